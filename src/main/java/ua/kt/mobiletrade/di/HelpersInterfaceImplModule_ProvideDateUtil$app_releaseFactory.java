/*
 * Supplies an IDateUtil by calling the module's provideDateUtil$app_release method and refusing a
 * null result. get() uses the module stored at construction. The static proxy uses a module that
 * the caller passes in. Both paths make the same module call.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.tools.IDateUtil;

/**
 * Returns an implementation of {@link IDateUtil}.
 */
public final class HelpersInterfaceImplModule_ProvideDateUtil$app_releaseFactory implements Factory<IDateUtil> {
  /**
   * The factory calls this module's provide method on every get() and keeps no result of its own.
   */
  private final HelpersInterfaceImplModule module;

  public HelpersInterfaceImplModule_ProvideDateUtil$app_releaseFactory(
      HelpersInterfaceImplModule module) {
    this.module = module;
  }

  @Override
  public IDateUtil get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideDateUtil$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpersInterfaceImplModule_ProvideDateUtil$app_releaseFactory create(
      HelpersInterfaceImplModule module) {
    return new HelpersInterfaceImplModule_ProvideDateUtil$app_releaseFactory(module);
  }

  public static IDateUtil proxyProvideDateUtil$app_release(
      HelpersInterfaceImplModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDateUtil$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
