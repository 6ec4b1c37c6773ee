/*
 * Assembles the IBaseRepository from six dependencies: a KtDb, DeviceInfo, FirebaseDb, KtAuth,
 * SharedHelper and TradeApi. Each is held as a provider and resolved, in that order, only when
 * get() runs. The resolved values then go to provideIBaseRepository$app_release on the module. The
 * static proxy takes the six values directly. On both paths a null repository from the module
 * becomes a NullPointerException.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.kt.mobiletrade.auth.KtAuth;
import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.network.TradeApi;
import ua.kt.mobiletrade.screens.IBaseRepository;
import ua.kt.mobiletrade.tools.DeviceInfo;

/**
 * Returns an implementation of {@link IBaseRepository}.
 */
public final class RepositoryModule_ProvideIBaseRepository$app_releaseFactory implements Factory<IBaseRepository> {
  private final RepositoryModule module;

  /**
   * None of the six providers is called in the constructor, so building the factory creates no
   * dependencies.
   */
  private final Provider<KtDb> ktDbProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<KtAuth> ktAuthProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  /**
   * Supplies the TradeApi value; in the proxy method the same argument is named tradeApi.
   */
  private final Provider<TradeApi> erpApiProvider;

  public RepositoryModule_ProvideIBaseRepository$app_releaseFactory(RepositoryModule module,
      Provider<KtDb> ktDbProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<FirebaseDb> firebaseDbProvider, Provider<KtAuth> ktAuthProvider,
      Provider<SharedHelper> sharedHelperProvider, Provider<TradeApi> erpApiProvider) {
    this.module = module;
    this.ktDbProvider = ktDbProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.ktAuthProvider = ktAuthProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.erpApiProvider = erpApiProvider;
  }

  @Override
  public IBaseRepository get() {
    // Arguments are evaluated left to right, so ktDbProvider is resolved first and erpApiProvider
    // last. If an earlier provider throws, the later ones are not asked and the module method is
    // not called.
    return Preconditions.checkNotNull(
        module.provideIBaseRepository$app_release(ktDbProvider.get(), deviceInfoProvider.get(), firebaseDbProvider.get(), ktAuthProvider.get(), sharedHelperProvider.get(), erpApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same seven arguments as the constructor, in the same order.
   */
  public static RepositoryModule_ProvideIBaseRepository$app_releaseFactory create(
      RepositoryModule module, Provider<KtDb> ktDbProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<FirebaseDb> firebaseDbProvider,
      Provider<KtAuth> ktAuthProvider, Provider<SharedHelper> sharedHelperProvider,
      Provider<TradeApi> erpApiProvider) {
    return new RepositoryModule_ProvideIBaseRepository$app_releaseFactory(module, ktDbProvider, deviceInfoProvider, firebaseDbProvider, ktAuthProvider, sharedHelperProvider, erpApiProvider);
  }

  /**
   * Direct path in which the caller supplies all six dependencies in the module method's order.
   */
  public static IBaseRepository proxyProvideIBaseRepository$app_release(RepositoryModule instance,
      KtDb ktDb, DeviceInfo deviceInfo, FirebaseDb firebaseDb, KtAuth ktAuth,
      SharedHelper sharedHelper, TradeApi tradeApi) {
    return Preconditions.checkNotNull(
        instance.provideIBaseRepository$app_release(ktDb, deviceInfo, firebaseDb, ktAuth, sharedHelper, tradeApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
