/*
 * Builds a SimpleAssortmentRepository from a KtDb provider and a FirebaseDb provider, which the
 * constructor stores. Each get call asks both providers and returns a new repository.
 */
package ua.kt.mobiletrade.screens.assortment.simple;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;

public final class SimpleAssortmentRepository_Factory
    implements Factory<SimpleAssortmentRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public SimpleAssortmentRepository_Factory(Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public SimpleAssortmentRepository get() {
    // The database goes first and the Firebase database second, matching the repository
    // constructor's parameter order.
    return new SimpleAssortmentRepository(dbProvider.get(), firebaseDbProvider.get());
  }

  public static SimpleAssortmentRepository_Factory create(Provider<KtDb> dbProvider,
      Provider<FirebaseDb> firebaseDbProvider) {
    return new SimpleAssortmentRepository_Factory(dbProvider, firebaseDbProvider);
  }
}
