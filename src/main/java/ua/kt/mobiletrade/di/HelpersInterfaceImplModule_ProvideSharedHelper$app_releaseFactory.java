/*
 * Builds an ISharedHelper by first getting a Context from the injected provider and then passing
 * it to the module's provideSharedHelper$app_release method. The provider is only asked at get()
 * time, not at construction, so the Context need not exist when the factory is created.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.ISharedHelper;

/**
 * Returns an implementation of {@link ISharedHelper}.
 */
public final class HelpersInterfaceImplModule_ProvideSharedHelper$app_releaseFactory implements Factory<ISharedHelper> {
  private final HelpersInterfaceImplModule module;

  /**
   * Source of the Context passed to the module; get() reads it once on each call.
   */
  private final Provider<Context> contextProvider;

  public HelpersInterfaceImplModule_ProvideSharedHelper$app_releaseFactory(
      HelpersInterfaceImplModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISharedHelper get() {
    // The steps run in this order: the Context is fetched, the module builds the helper, and a
    // null result raises a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideSharedHelper$app_release(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpersInterfaceImplModule_ProvideSharedHelper$app_releaseFactory create(
      HelpersInterfaceImplModule module, Provider<Context> contextProvider) {
    return new HelpersInterfaceImplModule_ProvideSharedHelper$app_releaseFactory(module, contextProvider);
  }

  /**
   * Takes a Context directly instead of a provider, for callers that already have one.
   */
  public static ISharedHelper proxyProvideSharedHelper$app_release(
      HelpersInterfaceImplModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedHelper$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
