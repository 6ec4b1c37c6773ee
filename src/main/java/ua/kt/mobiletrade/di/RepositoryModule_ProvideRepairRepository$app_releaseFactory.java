/*
 * Supplies an IRepairRepository to Dagger from
 * RepositoryModule.provideRepairRepository$app_release, whose only input is a FirebaseDb. create
 * wires the module and the FirebaseDb provider into a factory whose get resolves the database and
 * calls the module. The static proxy method does the same with a FirebaseDb already in hand.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.screens.repair.repository.IRepairRepository;

public final class RepositoryModule_ProvideRepairRepository$app_releaseFactory implements Factory<IRepairRepository> {
  private final RepositoryModule module;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public RepositoryModule_ProvideRepairRepository$app_releaseFactory(RepositoryModule module,
      Provider<FirebaseDb> firebaseDbProvider) {
    this.module = module;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  /**
   * The provider is queried afresh on each call, and a null repository from the module is turned
   * into a NullPointerException rather than returned.
   */
  @Override
  public IRepairRepository get() {
    return Preconditions.checkNotNull(
        module.provideRepairRepository$app_release(firebaseDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideRepairRepository$app_releaseFactory create(
      RepositoryModule module, Provider<FirebaseDb> firebaseDbProvider) {
    return new RepositoryModule_ProvideRepairRepository$app_releaseFactory(module, firebaseDbProvider);
  }

  public static IRepairRepository proxyProvideRepairRepository$app_release(RepositoryModule instance,
      FirebaseDb firebaseDb) {
    return Preconditions.checkNotNull(
        instance.provideRepairRepository$app_release(firebaseDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
