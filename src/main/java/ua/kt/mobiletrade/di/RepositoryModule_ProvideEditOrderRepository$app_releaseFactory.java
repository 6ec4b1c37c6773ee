/*
 * Builds the IEditOrderRepository from a KtDb, a FirebaseDb and a SharedHelper. get() fetches each
 * value from its provider, left to right, and calls provideEditOrderRepository$app_release on the
 * stored module. proxyProvideEditOrderRepository$app_release does the same with values the caller
 * already has. On either path a null return from the module raises a NullPointerException with the
 * fixed message.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.orders.repository.IEditOrderRepository;

/**
 * Returns an implementation of {@link IEditOrderRepository}.
 */
public final class RepositoryModule_ProvideEditOrderRepository$app_releaseFactory implements Factory<IEditOrderRepository> {
  /**
   * The module instance whose provide method does the actual construction.
   */
  private final RepositoryModule module;

  /**
   * The providers are resolved on each get(), so the factory itself holds no dependency values.
   */
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RepositoryModule_ProvideEditOrderRepository$app_releaseFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IEditOrderRepository get() {
    // Each get() makes a new provide call; this factory never reuses an earlier result.
    return Preconditions.checkNotNull(
        module.provideEditOrderRepository$app_release(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point; the argument order matches the constructor.
   */
  public static RepositoryModule_ProvideEditOrderRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new RepositoryModule_ProvideEditOrderRepository$app_releaseFactory(module, dbProvider, firebaseDbProvider, sharedHelperProvider);
  }

  public static IEditOrderRepository proxyProvideEditOrderRepository$app_release(
      RepositoryModule instance, KtDb db, FirebaseDb firebaseDb, SharedHelper sharedHelper) {
    return Preconditions.checkNotNull(
        instance.provideEditOrderRepository$app_release(db, firebaseDb, sharedHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
