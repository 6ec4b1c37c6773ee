/*
 * Dagger Factory that produces an AuthApi from HelperModule.provideAuthAPI and throws
 * NullPointerException if that method returns null.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.network.auth.AuthApi;

public final class HelperModule_ProvideAuthAPIFactory implements Factory<AuthApi> {
  private final HelperModule module;
  public HelperModule_ProvideAuthAPIFactory(HelperModule module) {
    this.module = module;
  }
  
  /**
   * Delegates to the module on each call and keeps no reference to earlier results.
   */
  @Override
  public AuthApi get() {
    return Preconditions.checkNotNull(module.provideAuthAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideAuthAPIFactory create(HelperModule module) {
    return new HelperModule_ProvideAuthAPIFactory(module);
  }
  
  /**
   * Applies the same call and null check to a module instance passed in directly.
   */
  public static AuthApi proxyProvideAuthAPI(HelperModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
