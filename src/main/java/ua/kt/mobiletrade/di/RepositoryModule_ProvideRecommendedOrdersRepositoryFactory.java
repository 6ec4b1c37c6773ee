/*
 * Supplies an IRecOrdersRepository to Dagger by handing a KtDb and a FirebaseDb to
 * RepositoryModule.provideRecommendedOrdersRepository. The graph builds one factory through create
 * with the module and two providers, then calls get whenever the repository is needed. The static
 * proxy method makes the same module call with instances that are already resolved.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.screens.recorders.IRecOrdersRepository;

public final class RepositoryModule_ProvideRecommendedOrdersRepositoryFactory implements Factory<IRecOrdersRepository> {
  private final RepositoryModule module;

  private final Provider<KtDb> dbProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  public RepositoryModule_ProvideRecommendedOrdersRepositoryFactory(RepositoryModule module,
      Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  /**
   * Asks both providers for a value on every call, the database first and then Firebase, so any
   * scoping or caching is up to the providers and the module. A null from the module becomes a
   * NullPointerException carrying the given message.
   */
  @Override
  public IRecOrdersRepository get() {
    return Preconditions.checkNotNull(
        module.provideRecommendedOrdersRepository(dbProvider.get(), firebaseDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideRecommendedOrdersRepositoryFactory create(
      RepositoryModule module, Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider) {
    return new RepositoryModule_ProvideRecommendedOrdersRepositoryFactory(module, dbProvider, firebaseDbProvider);
  }

  public static IRecOrdersRepository proxyProvideRecommendedOrdersRepository(RepositoryModule instance,
      KtDb db, FirebaseDb firebaseDb) {
    return Preconditions.checkNotNull(
        instance.provideRecommendedOrdersRepository(db, firebaseDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
