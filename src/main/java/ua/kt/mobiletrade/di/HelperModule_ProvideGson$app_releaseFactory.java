/*
 * Dagger Factory that produces a Gson from the module method provideGson$app_release, and throws
 * NullPointerException if that method returns null.
 */
package ua.kt.mobiletrade.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final HelperModule module;
  public HelperModule_ProvideGson$app_releaseFactory(HelperModule module) {
    this.module = module;
  }
  
  /**
   * The module is asked on every call, so repeated gets return whatever the module method returns
   * each time.
   */
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static HelperModule_ProvideGson$app_releaseFactory create(HelperModule module) {
    return new HelperModule_ProvideGson$app_releaseFactory(module);
  }
  
  /**
   * Same null-checked call, applied to a module instance passed in directly.
   */
  public static Gson proxyProvideGson$app_release(HelperModule instance) {
    return Preconditions.checkNotNull(instance.provideGson$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
