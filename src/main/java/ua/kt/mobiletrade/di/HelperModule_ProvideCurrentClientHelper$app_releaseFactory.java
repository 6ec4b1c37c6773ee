/*
 * Dagger Factory that produces a CurrentClientHelper from the module method
 * provideCurrentClientHelper$app_release, and throws NullPointerException if it returns null.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.model.tools.CurrentClientHelper;

public final class HelperModule_ProvideCurrentClientHelper$app_releaseFactory implements Factory<CurrentClientHelper> {
  private final HelperModule module;
  public HelperModule_ProvideCurrentClientHelper$app_releaseFactory(HelperModule module) {
    this.module = module;
  }
  
  /**
   * Calls the module method each time it is asked and stores nothing between calls.
   */
  @Override
  public CurrentClientHelper get() {
    return Preconditions.checkNotNull(module.provideCurrentClientHelper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideCurrentClientHelper$app_releaseFactory create(
      HelperModule module) {
    return new HelperModule_ProvideCurrentClientHelper$app_releaseFactory(module);
  }
  
  /**
   * Calls the same module method on an instance passed in directly, applying the same null check.
   */
  public static CurrentClientHelper proxyProvideCurrentClientHelper$app_release(HelperModule instance) {
    return Preconditions.checkNotNull(instance.provideCurrentClientHelper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
