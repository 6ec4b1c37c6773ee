/*
 * Supplies OrderListRepository objects built around one FirebaseDb. Each get call takes a
 * FirebaseDb from the held provider and passes it to the repository constructor, and create builds
 * the factory from that provider as a static call.
 */
package ua.kt.mobiletrade.screens.orders.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;

@SuppressWarnings("WeakerAccess") public final class OrderListRepository_Factory
    implements Factory<OrderListRepository> {
  private final Provider<FirebaseDb> firebaseDbProvider;

  public OrderListRepository_Factory(Provider<FirebaseDb> firebaseDbProvider) {
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public OrderListRepository get() {
    return new OrderListRepository(firebaseDbProvider.get());
  }

  public static OrderListRepository_Factory create(Provider<FirebaseDb> firebaseDbProvider) {
    return new OrderListRepository_Factory(firebaseDbProvider);
  }
}
