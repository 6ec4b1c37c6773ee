/*
 * Dagger Factory that produces the KtDb from AppModule.provideKtDb and rejects a null result with
 * NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.db.room.KtDb;

public final class AppModule_ProvideKtDbFactory implements Factory<KtDb> {
  private final AppModule module;
  public AppModule_ProvideKtDbFactory(AppModule module) {
    this.module = module;
  }
  
  /**
   * Every call reaches the module; whether the same KtDb comes back depends on provideKtDb.
   */
  @Override
  public KtDb get() {
    return Preconditions.checkNotNull(module.provideKtDb(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AppModule_ProvideKtDbFactory create(AppModule module) {
    return new AppModule_ProvideKtDbFactory(module);
  }
  
  /**
   * Calls the given module directly with the same null check.
   */
  public static KtDb proxyProvideKtDb(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideKtDb(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
