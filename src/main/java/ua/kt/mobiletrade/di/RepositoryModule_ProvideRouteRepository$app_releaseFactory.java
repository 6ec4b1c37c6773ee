/*
 * Supplies an IManagerRouteRepository to Dagger by passing a KtDb, a FirebaseDb and a SharedHelper
 * to RepositoryModule.provideRouteRepository$app_release. create stores the module with one
 * provider per input. get resolves all three and calls the module, while the static proxy method
 * takes the three values directly. The argument order must match the module method: database,
 * Firebase, then the shared helper.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.route.IManagerRouteRepository;

public final class RepositoryModule_ProvideRouteRepository$app_releaseFactory implements Factory<IManagerRouteRepository> {
  private final RepositoryModule module;

  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public RepositoryModule_ProvideRouteRepository$app_releaseFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  /**
   * Each call pulls a value from every provider in argument order, so whether the same repository
   * comes back twice depends on the module and on the providers' scoping. A null result throws a
   * NullPointerException with the message shown.
   */
  @Override
  public IManagerRouteRepository get() {
    return Preconditions.checkNotNull(
        module.provideRouteRepository$app_release(dbProvider.get(), firebaseDbProvider.get(), sharedHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideRouteRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new RepositoryModule_ProvideRouteRepository$app_releaseFactory(module, dbProvider, firebaseDbProvider, sharedHelperProvider);
  }

  public static IManagerRouteRepository proxyProvideRouteRepository$app_release(
      RepositoryModule instance, KtDb db, FirebaseDb firebaseDb, SharedHelper sharedHelper) {
    return Preconditions.checkNotNull(
        instance.provideRouteRepository$app_release(db, firebaseDb, sharedHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
