/*
 * Builds a CartRepository from three providers stored by the constructor: one for a KtDb, one for
 * a SharedHelper and one for a FirebaseDb. Each get call asks every provider once and returns a
 * new repository.
 */
package ua.kt.mobiletrade.screens.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public CartRepository_Factory(
      Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    this.dbProvider = dbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public CartRepository get() {
    // Unlike the product repository, the shared helper comes second and the Firebase database
    // third, to match CartRepository's constructor.
    return new CartRepository(dbProvider.get(), sharedHelperProvider.get(), firebaseDbProvider.get());
  }

  public static CartRepository_Factory create(
      Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    return new CartRepository_Factory(dbProvider, sharedHelperProvider, firebaseDbProvider);
  }
}
