/*
 * Dagger Factory that produces a FeatureToggle from HelperModule.provideFeatureToggle and rejects
 * a null return with NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.tools.FeatureToggle;

public final class HelperModule_ProvideFeatureToggleFactory implements Factory<FeatureToggle> {
  private final HelperModule module;
  public HelperModule_ProvideFeatureToggleFactory(HelperModule module) {
    this.module = module;
  }
  
  /**
   * Each get call invokes the module method again; this class holds only the module reference.
   */
  @Override
  public FeatureToggle get() {
    return Preconditions.checkNotNull(module.provideFeatureToggle(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideFeatureToggleFactory create(HelperModule module) {
    return new HelperModule_ProvideFeatureToggleFactory(module);
  }
  
  /**
   * Calls the given module directly with the same non-null requirement.
   */
  public static FeatureToggle proxyProvideFeatureToggle(HelperModule instance) {
    return Preconditions.checkNotNull(instance.provideFeatureToggle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
