/*
 * Builds RepairRepository objects for Dagger's Factory interface, taking a FirebaseDb from the
 * held provider each time get() runs and passing it to the constructor.
 */
package ua.kt.mobiletrade.screens.repair.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.db.firebase.FirebaseDb;

public final class RepairRepository_Factory implements Factory<RepairRepository> {
    private final Provider<FirebaseDb> firebaseDbProvider;

    public RepairRepository_Factory(Provider<FirebaseDb> firebaseDbProvider) {
        this.firebaseDbProvider = firebaseDbProvider;
    }

    @Override
    public RepairRepository get() {
        // The factory keeps no instance, so each call builds a new repository.
        return new RepairRepository(firebaseDbProvider.get());
    }

    public static RepairRepository_Factory create(Provider<FirebaseDb> firebaseDbProvider) {
        return new RepairRepository_Factory(firebaseDbProvider);
    }
}
