/*
 * Builds PartnerPointInfoRepository instances for Dagger from three providers: a Room database, a
 * SharedHelper and a FirebaseDb. create and the constructor only store the providers. Nothing is
 * resolved until get(), which pulls one value from each provider and passes them to the repository
 * constructor.
 */
package ua.kt.mobiletrade.screens.partnerpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class PartnerPointInfoRepository_Factory implements Factory<PartnerPointInfoRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public PartnerPointInfoRepository_Factory(Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    this.dbProvider = dbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public PartnerPointInfoRepository get() {
    // The argument order must match the repository constructor: database, then shared helper, then
    // Firebase. Each get() call builds a new repository.
    return new PartnerPointInfoRepository(dbProvider.get(), sharedHelperProvider.get(), firebaseDbProvider.get());
  }

  public static PartnerPointInfoRepository_Factory create(Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    return new PartnerPointInfoRepository_Factory(dbProvider, sharedHelperProvider, firebaseDbProvider);
  }
}
