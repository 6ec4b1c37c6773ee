/*
 * Supplies an ISimpleAssortmentRepository to Dagger through
 * RepositoryModule.provideSimpleAssortmentRepository$app_release, which takes a KtDb and a
 * FirebaseDb. create pairs the module with a provider for each input, and get resolves them and
 * delegates. The static proxy method makes the same delegation with ready instances.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.screens.assortment.simple.ISimpleAssortmentRepository;

public final class RepositoryModule_ProvideSimpleAssortmentRepository$app_releaseFactory implements Factory<ISimpleAssortmentRepository> {
  private final RepositoryModule module;

  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public RepositoryModule_ProvideSimpleAssortmentRepository$app_releaseFactory(
      RepositoryModule module, Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  /**
   * Providers are read on every call rather than cached here, so this factory keeps no repository
   * of its own. A null from the module fails fast with a NullPointerException instead of reaching
   * the caller.
   */
  @Override
  public ISimpleAssortmentRepository get() {
    return Preconditions.checkNotNull(
        module.provideSimpleAssortmentRepository$app_release(dbProvider.get(), firebaseDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideSimpleAssortmentRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider) {
    return new RepositoryModule_ProvideSimpleAssortmentRepository$app_releaseFactory(module, dbProvider, firebaseDbProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies.
   */
  public static ISimpleAssortmentRepository proxyProvideSimpleAssortmentRepository$app_release(
      RepositoryModule instance, KtDb db, FirebaseDb firebaseDb) {
    return Preconditions.checkNotNull(
        instance.provideSimpleAssortmentRepository$app_release(db, firebaseDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
