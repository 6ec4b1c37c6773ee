/*
 * Produces an IUploadServiceHelper from a Context. get() resolves the Context provider and passes
 * the value to the module's provideUploadServiceHelper$app_release. The static proxy takes the
 * Context as an argument instead. On both paths a null helper ends in a NullPointerException
 * rather than being returned.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.IUploadServiceHelper;

/**
 * Returns an implementation of {@link IUploadServiceHelper}.
 */
public final class HelpersInterfaceImplModule_ProvideUploadServiceHelper$app_releaseFactory implements Factory<IUploadServiceHelper> {
  private final HelpersInterfaceImplModule module;

  /**
   * Queried inside get() on each call, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public HelpersInterfaceImplModule_ProvideUploadServiceHelper$app_releaseFactory(
      HelpersInterfaceImplModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IUploadServiceHelper get() {
    // Each get() call invokes the module again; this factory stores no built helper.
    return Preconditions.checkNotNull(
        module.provideUploadServiceHelper$app_release(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same module-then-provider argument order.
   */
  public static HelpersInterfaceImplModule_ProvideUploadServiceHelper$app_releaseFactory create(
      HelpersInterfaceImplModule module, Provider<Context> contextProvider) {
    return new HelpersInterfaceImplModule_ProvideUploadServiceHelper$app_releaseFactory(module, contextProvider);
  }

  public static IUploadServiceHelper proxyProvideUploadServiceHelper$app_release(
      HelpersInterfaceImplModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUploadServiceHelper$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
