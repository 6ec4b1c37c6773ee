/*
 * Constructs a BaseRepository from six dependencies (KtDb, SharedHelper, FirebaseDb, KtAuth,
 * DeviceInfo and TradeApi), each pulled from its own provider. The factory stores only providers,
 * so no dependency is resolved until get() runs. Each get() call yields a new repository. The
 * constructor and create take the same parameters in the same order.
 */
package ua.kt.mobiletrade.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.auth.KtAuth;
import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.network.TradeApi;
import ua.kt.mobiletrade.tools.DeviceInfo;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  private final Provider<KtDb> ktDbProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<FirebaseDb> firebaseDbProvider;

  private final Provider<KtAuth> ktAuthProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The TradeApi provider is kept under the erpApi name and supplies the sixth and last
   * constructor argument.
   */
  private final Provider<TradeApi> erpApiProvider;

  public BaseRepository_Factory(
      Provider<KtDb> ktDbProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider,
      Provider<KtAuth> ktAuthProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<TradeApi> erpApiProvider) {
    this.ktDbProvider = ktDbProvider;
    this.sharedHelperProvider = sharedHelperProvider;
    this.firebaseDbProvider = firebaseDbProvider;
    this.ktAuthProvider = ktAuthProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.erpApiProvider = erpApiProvider;
  }

  @Override
  public BaseRepository get() {
    // Providers are queried left to right in constructor-parameter order. If one throws, no
    // repository is built and the providers after it are not asked.
    return new BaseRepository(
        ktDbProvider.get(),
        sharedHelperProvider.get(),
        firebaseDbProvider.get(),
        ktAuthProvider.get(),
        deviceInfoProvider.get(),
        erpApiProvider.get());
  }

  public static BaseRepository_Factory create(
      Provider<KtDb> ktDbProvider,
      Provider<SharedHelper> sharedHelperProvider,
      Provider<FirebaseDb> firebaseDbProvider,
      Provider<KtAuth> ktAuthProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<TradeApi> erpApiProvider) {
    return new BaseRepository_Factory(
        ktDbProvider,
        sharedHelperProvider,
        firebaseDbProvider,
        ktAuthProvider,
        deviceInfoProvider,
        erpApiProvider);
  }
}
