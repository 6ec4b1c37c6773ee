/*
 * Dagger Factory that produces a ConnectivityUtil by passing the Context from contextProvider to
 * HelperModule.provideConnectivityUtil, and throws NullPointerException if the result is null.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.ConnectivityUtil;

public final class HelperModule_ProvideConnectivityUtilFactory implements Factory<ConnectivityUtil> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  public HelperModule_ProvideConnectivityUtilFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  /**
   * A Context is fetched from the provider on every call, before the module method runs, so each
   * get builds its argument afresh.
   */
  @Override
  public ConnectivityUtil get() {
    return Preconditions.checkNotNull(module.provideConnectivityUtil(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideConnectivityUtilFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideConnectivityUtilFactory(module, contextProvider);
  }
  
  /**
   * Takes the Context as an argument instead of a provider, then calls the module with the same
   * non-null check.
   */
  public static ConnectivityUtil proxyProvideConnectivityUtil(HelperModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideConnectivityUtil(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
