/*
 * Creates the IOrderRepository from a single FirebaseDb dependency. get() resolves the FirebaseDb
 * provider and passes the value to the module's provideOrderRepository$app_release method. The
 * static proxy accepts a FirebaseDb directly. In both cases a null repository is rejected with a
 * NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.screens.orders.repository.IOrderRepository;

/**
 * Returns an implementation of {@link IOrderRepository}.
 */
public final class RepositoryModule_ProvideOrderRepository$app_releaseFactory implements Factory<IOrderRepository> {
  private final RepositoryModule module;

  /**
   * The only dependency of this repository; resolved on each get() call, never at construction.
   */
  private final Provider<FirebaseDb> firebaseDbProvider;

  public RepositoryModule_ProvideOrderRepository$app_releaseFactory(RepositoryModule module,
      Provider<FirebaseDb> firebaseDbProvider) {
    this.module = module;
    this.firebaseDbProvider = firebaseDbProvider;
  }

  @Override
  public IOrderRepository get() {
    // The module method runs on every get(), so this factory never reuses an earlier result.
    return Preconditions.checkNotNull(
        module.provideOrderRepository$app_release(firebaseDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideOrderRepository$app_releaseFactory create(
      RepositoryModule module, Provider<FirebaseDb> firebaseDbProvider) {
    return new RepositoryModule_ProvideOrderRepository$app_releaseFactory(module, firebaseDbProvider);
  }

  /**
   * For callers that already hold a FirebaseDb; skips the provider.
   */
  public static IOrderRepository proxyProvideOrderRepository$app_release(RepositoryModule instance,
      FirebaseDb firebaseDb) {
    return Preconditions.checkNotNull(
        instance.provideOrderRepository$app_release(firebaseDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
