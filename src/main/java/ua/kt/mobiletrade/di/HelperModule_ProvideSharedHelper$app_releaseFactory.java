/*
 * Dagger Factory that produces a SharedHelper by passing the Context from contextProvider to the
 * module method provideSharedHelper$app_release, and throws NullPointerException on a null result.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class HelperModule_ProvideSharedHelper$app_releaseFactory implements Factory<SharedHelper> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  public HelperModule_ProvideSharedHelper$app_releaseFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  /**
   * The Context is taken from the provider at call time, not at construction, so a fresh lookup
   * happens on each get.
   */
  @Override
  public SharedHelper get() {
    return Preconditions.checkNotNull(module.provideSharedHelper$app_release(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideSharedHelper$app_releaseFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideSharedHelper$app_releaseFactory(module, contextProvider);
  }
  
  /**
   * Takes an explicit Context instead of a provider and applies the same null check to the
   * module's result.
   */
  public static SharedHelper proxyProvideSharedHelper$app_release(HelperModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSharedHelper$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
