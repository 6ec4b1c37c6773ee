/*
 * Builds RecOrdersRepository objects from a KtDb provider and a FirebaseDb provider. Both
 * providers are stored at construction and queried on each get call, database first, so every call
 * returns a new repository wired to whatever the providers return at that time.
 */
package ua.kt.mobiletrade.screens.recorders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.db.room.KtDb;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RecOrdersRepository_Factory implements Factory<RecOrdersRepository> {
    private final Provider<KtDb> dbProvider;

    private final Provider<FirebaseDb> firebaseDbProvider;

    public RecOrdersRepository_Factory(
            Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider) {
        this.dbProvider = dbProvider;
        this.firebaseDbProvider = firebaseDbProvider;
    }

    @Override
    public RecOrdersRepository get() {
        return new RecOrdersRepository(dbProvider.get(), firebaseDbProvider.get());
    }

    public static RecOrdersRepository_Factory create(
            Provider<KtDb> dbProvider, Provider<FirebaseDb> firebaseDbProvider) {
        // Equivalent to the constructor; no factory is cached between calls.
        return new RecOrdersRepository_Factory(dbProvider, firebaseDbProvider);
    }
}
