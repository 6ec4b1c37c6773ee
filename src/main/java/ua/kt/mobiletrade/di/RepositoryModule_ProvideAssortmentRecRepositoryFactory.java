/*
 * Creates the IAssortmentRecRepository from a KtDb, a FirebaseDb and a SharedHelper, each taken
 * from its own provider. get() resolves the providers in that order and passes the values to
 * provideAssortmentRecRepository on the module. proxyProvideAssortmentRecRepository accepts values
 * that are already built. On either path a null repository becomes a NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.recorders.assortmen.IAssortmentRecRepository;

public final class RepositoryModule_ProvideAssortmentRecRepositoryFactory implements Factory<IAssortmentRecRepository> {
  /**
   * Module holding the provide method; kept for the factory's lifetime.
   */
  private final RepositoryModule module;

  /**
   * The providers are stored rather than their values, so resolution waits until get() runs.
   */
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RepositoryModule_ProvideAssortmentRecRepositoryFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IAssortmentRecRepository get() {
    // Java evaluates arguments left to right, so the KtDb is obtained before the FirebaseDb and
    // the SharedHelper. This order must match the module method's parameters.
    return Preconditions.checkNotNull(
        module.provideAssortmentRecRepository(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideAssortmentRecRepositoryFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new RepositoryModule_ProvideAssortmentRecRepositoryFactory(module, dbProvider, firebaseDbProvider, sharedHelperProvider);
  }

  /**
   * Bypasses the providers; the caller supplies each dependency.
   */
  public static IAssortmentRecRepository proxyProvideAssortmentRecRepository(
      RepositoryModule instance, KtDb db, FirebaseDb firebaseDb, SharedHelper sharedHelper) {
    return Preconditions.checkNotNull(
        instance.provideAssortmentRecRepository(db, firebaseDb, sharedHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
