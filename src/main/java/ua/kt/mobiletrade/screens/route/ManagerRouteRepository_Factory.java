/*
 * Supplies ManagerRouteRepository objects from three providers, for KtDb, FirebaseDb and
 * SharedHelper. The providers are stored at construction and only asked for values when get() is
 * called, so creating the factory resolves none of them.
 */
package ua.kt.mobiletrade.screens.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;
import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class ManagerRouteRepository_Factory implements  Factory<ManagerRouteRepository>{
    private final Provider<KtDb> dbProvider;
    private final Provider<FirebaseDb> firebaseDbProvider;
    private final Provider<SharedHelper> sharedHelperProvider;

    public ManagerRouteRepository_Factory(Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider) {
        this.dbProvider = dbProvider;
        this.firebaseDbProvider = firebaseDbProvider;
        this.sharedHelperProvider = sharedHelperProvider;
    }

    @Override
    public ManagerRouteRepository get() {
        // Values are fetched in the constructor's parameter order: KtDb, then FirebaseDb, then
        // SharedHelper. Each provider is queried once per repository built.
        return new ManagerRouteRepository(dbProvider.get(),firebaseDbProvider.get(),sharedHelperProvider.get());
    }

    /**
     * Static entry point with no caching: two calls give two distinct factories that wrap the same
     * providers.
     */
    public static ManagerRouteRepository_Factory create(Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider, Provider<SharedHelper> sharedHelperProvider){
        return new ManagerRouteRepository_Factory(dbProvider,firebaseDbProvider,sharedHelperProvider);
    }
}
