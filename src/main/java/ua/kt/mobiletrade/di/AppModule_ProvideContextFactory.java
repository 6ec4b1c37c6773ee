/*
 * Hands out the application Context from AppModule.provideContext whenever a Context is requested,
 * and refuses to pass on a null.
 */
package ua.kt.mobiletrade.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;
  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }
  
  @Override
  public Context get() {
    // provideContext runs again on every get call. A null result throws a NullPointerException
    // with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
  
  /**
   * Does the same null-checked call on a given module, without needing a factory object.
   */
  public static Context proxyProvideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
