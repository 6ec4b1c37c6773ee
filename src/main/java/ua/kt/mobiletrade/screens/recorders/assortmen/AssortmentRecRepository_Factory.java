/*
 * Builds AssortmentRecRepository instances for Dagger from three providers: KtDb, SharedHelper and
 * FirebaseDb. get resolves each provider at call time and passes the results straight to the
 * repository constructor. create is a static entry point that only wraps the three providers.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class AssortmentRecRepository_Factory implements Factory<AssortmentRecRepository> {
  private final Provider<KtDb> dbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public AssortmentRecRepository_Factory(Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    this.dbProvider = dbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public AssortmentRecRepository get() {
    // The providers are read in constructor order (db, sharedHelper, firebaseDb). Nothing is
    // cached here, so each get call constructs a new repository.
    return new AssortmentRecRepository(dbProvider.get(), sharedHelperProvider.get(), firebaseDbProvider.get());
  }

  public static AssortmentRecRepository_Factory create(Provider<KtDb> dbProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<FirebaseDb> firebaseDbProvider) {
    return new AssortmentRecRepository_Factory(dbProvider, sharedHelperProvider, firebaseDbProvider);
  }
}
