/*
 * Builds a CartConfirmRepository for Dagger from three providers: KtDb, FirebaseDb and
 * SharedHelper. The create method only wraps the providers, and nothing is built until get is
 * called.
 */
package ua.kt.mobiletrade.screens.cartconfirm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class CartConfirmRepository_Factory implements Factory<CartConfirmRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public CartConfirmRepository_Factory(Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CartConfirmRepository get() {
    // Each call queries all three providers and makes a new repository, so whether repositories
    // share their dependencies depends on how those providers are scoped. The argument order must
    // match the repository constructor's.
    return new CartConfirmRepository(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get());
  }

  public static CartConfirmRepository_Factory create(Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new CartConfirmRepository_Factory(dbProvider, firebaseDbProvider, sharedHelperProvider);
  }
}
