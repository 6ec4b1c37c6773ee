/*
 * Gets IImageHelper objects from the module's provideImageHelper method and rejects null. get()
 * uses the stored module, and the static proxy method uses a module passed to it.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.tools.IImageHelper;

public final class HelpersInterfaceImplModule_ProvideImageHelperFactory implements Factory<IImageHelper> {
  private final HelpersInterfaceImplModule module;

  public HelpersInterfaceImplModule_ProvideImageHelperFactory(HelpersInterfaceImplModule module) {
    this.module = module;
  }

  @Override
  public IImageHelper get() {
    // Each call asks the module again, so whether the same helper comes back depends only on the
    // module. A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideImageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpersInterfaceImplModule_ProvideImageHelperFactory create(
      HelpersInterfaceImplModule module) {
    return new HelpersInterfaceImplModule_ProvideImageHelperFactory(module);
  }

  /**
   * Static path for callers that already hold the module; it applies the same null check.
   */
  public static IImageHelper proxyProvideImageHelper(HelpersInterfaceImplModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
