/*
 * Builds a ProductRepository from three providers kept by the constructor: one for a KtDb, one for
 * a FirebaseDb and one for a SharedHelper. Each get call asks every provider once and passes the
 * results to the repository constructor, so each call returns a new repository.
 */
package ua.kt.mobiletrade.screens.assortment.product;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ProductRepository_Factory(
      Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ProductRepository get() {
    // The argument order must match the repository constructor: local database, then Firebase
    // database, then shared helper.
    return new ProductRepository(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get());
  }

  /**
   * Static shortcut to the constructor that adds no caching of its own.
   */
  public static ProductRepository_Factory create(
      Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new ProductRepository_Factory(dbProvider, firebaseDbProvider, sharedHelperProvider);
  }
}
