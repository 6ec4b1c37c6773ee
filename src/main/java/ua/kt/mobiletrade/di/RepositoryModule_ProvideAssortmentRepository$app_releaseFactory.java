/*
 * Supplies an IAssortmentRepository by combining a KtDb, a SharedHelper and a FirebaseDb through
 * the module's provideAssortmentRepository$app_release method. The providers are held from
 * construction and resolved only inside get(). The static proxy takes values that are already
 * resolved. A null module result is rejected with a NullPointerException on both paths.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.assortment.IAssortmentRepository;

/**
 * Returns an implementation of {@link IAssortmentRepository}.
 */
public final class RepositoryModule_ProvideAssortmentRepository$app_releaseFactory implements Factory<IAssortmentRepository> {
  private final RepositoryModule module;

  private final Provider<KtDb> dbProvider;

  /**
   * Here SharedHelper comes second and FirebaseDb third, unlike the neighbouring repository
   * factories, to match this module method's parameter list.
   */
  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public RepositoryModule_ProvideAssortmentRepository$app_releaseFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public IAssortmentRepository get() {
    // Arguments resolve left to right: KtDb, then SharedHelper, then FirebaseDb. Because the three
    // types differ, providers passed to the constructor in the wrong order fail type checking.
    return Preconditions.checkNotNull(
        module.provideAssortmentRepository$app_release(dbProvider.get(), sharedHelperProvider.get(), firebaseDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order mirrors the constructor, which differs from the order used by the other
   * repository factories in this package.
   */
  public static RepositoryModule_ProvideAssortmentRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    return new RepositoryModule_ProvideAssortmentRepository$app_releaseFactory(module, dbProvider, sharedHelperProvider, firebaseDbProvider);
  }

  /**
   * Direct path that takes already-built dependencies in the same order as get().
   */
  public static IAssortmentRepository proxyProvideAssortmentRepository$app_release(
      RepositoryModule instance, KtDb db, SharedHelper sharedHelper, FirebaseDb firebaseDb) {
    return Preconditions.checkNotNull(
        instance.provideAssortmentRepository$app_release(db, sharedHelper, firebaseDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
