/*
 * Supplies EditOrderRepository objects built from a KtDb, a FirebaseDb and a SharedHelper, each
 * held as a provider. Every get call asks each provider once, in the order KtDb, FirebaseDb,
 * SharedHelper, and passes the results to the repository constructor in that order. create builds
 * the factory from the same three providers.
 */
package ua.kt.mobiletrade.screens.orders.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

@SuppressWarnings("WeakerAccess") public final class EditOrderRepository_Factory
    implements Factory<EditOrderRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public EditOrderRepository_Factory(Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public EditOrderRepository get() {
    // This repository takes the concrete SharedHelper, while OrdersViewModel takes the
    // ISharedHelper interface.
    return new EditOrderRepository(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get());
  }

  public static EditOrderRepository_Factory create(Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new EditOrderRepository_Factory(dbProvider, firebaseDbProvider, sharedHelperProvider);
  }
}
