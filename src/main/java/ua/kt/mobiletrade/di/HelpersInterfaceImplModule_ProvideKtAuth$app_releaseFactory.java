/*
 * Supplies an IKtAuth through the module's provideKtAuth$app_release method. get() uses the module
 * given at construction, and proxyProvideKtAuth$app_release uses one supplied on each call. Both
 * turn a null result into a NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.auth.IKtAuth;

/**
 * Returns an implementation of {@link IKtAuth}.
 */
public final class HelpersInterfaceImplModule_ProvideKtAuth$app_releaseFactory implements Factory<IKtAuth> {
  private final HelpersInterfaceImplModule module;

  public HelpersInterfaceImplModule_ProvideKtAuth$app_releaseFactory(
      HelpersInterfaceImplModule module) {
    this.module = module;
  }

  @Override
  public IKtAuth get() {
    // Nothing is cached here, so every get() runs the module method again.
    return Preconditions.checkNotNull(
        module.provideKtAuth$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point, equivalent to the constructor.
   */
  public static HelpersInterfaceImplModule_ProvideKtAuth$app_releaseFactory create(
      HelpersInterfaceImplModule module) {
    return new HelpersInterfaceImplModule_ProvideKtAuth$app_releaseFactory(module);
  }

  public static IKtAuth proxyProvideKtAuth$app_release(HelpersInterfaceImplModule instance) {
    return Preconditions.checkNotNull(
        instance.provideKtAuth$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
