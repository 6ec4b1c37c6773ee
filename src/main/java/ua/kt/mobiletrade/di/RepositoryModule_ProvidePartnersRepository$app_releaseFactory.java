/*
 * Builds the IPartnersRepository from a KtDb, a FirebaseDb and a SharedHelper. get() resolves the
 * three providers left to right and passes the values to providePartnersRepository$app_release on
 * the module. proxyProvidePartnersRepository$app_release takes resolved values instead. Both paths
 * turn a null module result into a NullPointerException, so callers never see null.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.partnerList.IPartnersRepository;

/**
 * Returns an implementation of {@link IPartnersRepository}.
 */
public final class RepositoryModule_ProvidePartnersRepository$app_releaseFactory implements Factory<IPartnersRepository> {
  private final RepositoryModule module;

  /**
   * The providers are stored unresolved, so dependency objects are requested only when a
   * repository is asked for.
   */
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RepositoryModule_ProvidePartnersRepository$app_releaseFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IPartnersRepository get() {
    // If any provider throws, the exception propagates out of get() and the module method is not
    // called.
    return Preconditions.checkNotNull(
        module.providePartnersRepository$app_release(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point whose argument order matches the constructor.
   */
  public static RepositoryModule_ProvidePartnersRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new RepositoryModule_ProvidePartnersRepository$app_releaseFactory(module, dbProvider, firebaseDbProvider, sharedHelperProvider);
  }

  public static IPartnersRepository proxyProvidePartnersRepository$app_release(
      RepositoryModule instance, KtDb db, FirebaseDb firebaseDb, SharedHelper sharedHelper) {
    // Applies the same null check as get() to values supplied by the caller.
    return Preconditions.checkNotNull(
        instance.providePartnersRepository$app_release(db, firebaseDb, sharedHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
