/*
 * Dagger Factory that produces a KtAuth from AppModule.provideKtAuth and throws
 * NullPointerException if the module returns null.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.auth.KtAuth;

public final class AppModule_ProvideKtAuthFactory implements Factory<KtAuth> {
  private final AppModule module;
  public AppModule_ProvideKtAuthFactory(AppModule module) {
    this.module = module;
  }
  
  /**
   * The module method runs again on each get call; nothing is stored here.
   */
  @Override
  public KtAuth get() {
    return Preconditions.checkNotNull(module.provideKtAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AppModule_ProvideKtAuthFactory create(AppModule module) {
    return new AppModule_ProvideKtAuthFactory(module);
  }
  
  /**
   * Static entry that calls the given module without building a factory.
   */
  public static KtAuth proxyProvideKtAuth(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideKtAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
