/*
 * Creates ManagerRouteViewModel instances from an IManagerRouteRepository and a FeatureToggle,
 * each taken from its provider at the moment get() runs.
 */
package ua.kt.mobiletrade.screens.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.FeatureToggle;

public final class ManagerRouteViewModel_Factory implements Factory<ManagerRouteViewModel> {
    /**
     * Typed by the interface, so the view model receives whatever implementation the component
     * binds to IManagerRouteRepository.
     */
    private final Provider<IManagerRouteRepository> mRepositoryProvider;
    private final Provider<FeatureToggle> featureToggleProvider;

    public ManagerRouteViewModel_Factory(Provider<IManagerRouteRepository> mRepositoryProvider, Provider<FeatureToggle> featureToggleProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    @Override
    public ManagerRouteViewModel get() {
        return new ManagerRouteViewModel(mRepositoryProvider.get(),featureToggleProvider.get());
    }

    public static ManagerRouteViewModel_Factory create(Provider<IManagerRouteRepository> mRepositoryProvider, Provider<FeatureToggle> featureToggleProvider){
        return new ManagerRouteViewModel_Factory(mRepositoryProvider,featureToggleProvider);
    }
}
