/*
 * Dagger Factory that produces a FirebaseDb from AppModule.provideFirebaseDb and rejects a null
 * result with NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;

public final class AppModule_ProvideFirebaseDbFactory implements Factory<FirebaseDb> {
  private final AppModule module;
  public AppModule_ProvideFirebaseDbFactory(AppModule module) {
    this.module = module;
  }
  
  /**
   * Calls the module method on every request; this class keeps no instance of its own.
   */
  @Override
  public FirebaseDb get() {
    return Preconditions.checkNotNull(module.provideFirebaseDb(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AppModule_ProvideFirebaseDbFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseDbFactory(module);
  }
  
  /**
   * Same non-null check applied to a module instance passed in directly.
   */
  public static FirebaseDb proxyProvideFirebaseDb(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseDb(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
