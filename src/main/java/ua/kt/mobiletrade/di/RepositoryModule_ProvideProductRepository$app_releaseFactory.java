/*
 * Supplies the IProductRepository by feeding a KtDb, a FirebaseDb and a SharedHelper into the
 * module's provideProductRepository$app_release method. get() resolves the providers held since
 * construction, while the static proxy uses values the caller passes. On either path a null from
 * the module raises a NullPointerException carrying the fixed message.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.assortment.product.IProductRepository;

/**
 * Returns an implementation of {@link IProductRepository}.
 */
public final class RepositoryModule_ProvideProductRepository$app_releaseFactory implements Factory<IProductRepository> {
  /**
   * Module whose provide method builds each repository; the factory only forwards to it.
   */
  private final RepositoryModule module;

  /**
   * Resolved inside get(), once per call, along with the other two providers.
   */
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RepositoryModule_ProvideProductRepository$app_releaseFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public IProductRepository get() {
    // Evaluation runs KtDb, then FirebaseDb, then SharedHelper, then the module call, then the
    // null check. Each get() repeats all of these steps.
    return Preconditions.checkNotNull(
        module.provideProductRepository$app_release(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideProductRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new RepositoryModule_ProvideProductRepository$app_releaseFactory(module, dbProvider, firebaseDbProvider, sharedHelperProvider);
  }

  public static IProductRepository proxyProvideProductRepository$app_release(
      RepositoryModule instance, KtDb db, FirebaseDb firebaseDb, SharedHelper sharedHelper) {
    // Skips the providers entirely; the caller must pass plain values in the module method's
    // parameter order.
    return Preconditions.checkNotNull(
        instance.provideProductRepository$app_release(db, firebaseDb, sharedHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
