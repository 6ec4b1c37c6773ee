/*
 * Dagger Factory that produces a DateUtil from the module method
 * provideLegacyDateUtil$app_release, and throws NullPointerException if the module returns null.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.tools.DateUtil;

public final class HelperModule_ProvideLegacyDateUtil$app_releaseFactory implements Factory<DateUtil> {
  private final HelperModule module;
  public HelperModule_ProvideLegacyDateUtil$app_releaseFactory(HelperModule module) {
    this.module = module;
  }
  
  /**
   * Every call delegates to the module method; no DateUtil is cached in this factory.
   */
  @Override
  public DateUtil get() {
    return Preconditions.checkNotNull(module.provideLegacyDateUtil$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideLegacyDateUtil$app_releaseFactory create(HelperModule module) {
    return new HelperModule_ProvideLegacyDateUtil$app_releaseFactory(module);
  }
  
  /**
   * Calls the module method directly on the given instance, with the same null check.
   */
  public static DateUtil proxyProvideLegacyDateUtil$app_release(HelperModule instance) {
    return Preconditions.checkNotNull(instance.provideLegacyDateUtil$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
