/*
 * Supplies PartnersRepository objects built from a KtDb, a SharedHelper and a FirebaseDb, each
 * held as a provider. Every get call asks each provider once and passes the results to the
 * repository constructor. create builds the same factory from the three providers.
 */
package ua.kt.mobiletrade.screens.partnerList;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

@SuppressWarnings("WeakerAccess") public final class PartnersRepository_Factory
    implements Factory<PartnersRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public PartnersRepository_Factory(Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    this.dbProvider = dbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public PartnersRepository get() {
    // The order here is KtDb, SharedHelper, FirebaseDb, which differs from the order
    // EditOrderRepository's factory uses, because each call follows its own constructor's
    // parameter order.
    return new PartnersRepository(dbProvider.get(), sharedHelperProvider.get(), firebaseDbProvider.get());
  }

  public static PartnersRepository_Factory create(Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    return new PartnersRepository_Factory(dbProvider, sharedHelperProvider, firebaseDbProvider);
  }
}
