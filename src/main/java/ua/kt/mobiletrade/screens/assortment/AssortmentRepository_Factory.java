/*
 * Builds an AssortmentRepository from a KtDb, a SharedHelper and a FirebaseDb, each pulled from
 * its own provider only when get() is called. The constructor and create do the same wiring, and
 * neither one resolves a dependency.
 */
package ua.kt.mobiletrade.screens.assortment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class AssortmentRepository_Factory implements Factory<AssortmentRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public AssortmentRepository_Factory(
      Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    this.dbProvider = dbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public AssortmentRepository get() {
    // Arguments follow the constructor order of database, helper, then Firebase, and every call
    // produces a new repository.
    return new AssortmentRepository(
        dbProvider.get(), sharedHelperProvider.get(), firebaseDbProvider.get());
  }

  public static AssortmentRepository_Factory create(
      Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    return new AssortmentRepository_Factory(dbProvider, sharedHelperProvider, firebaseDbProvider);
  }
}
