/*
 * Fills the viewModelFactory field of a RouteFragment, using a ViewModelFactory taken from the
 * provider on each injectMembers call. The field is assigned directly, so it must be visible from
 * this package and is only set once injection has run.
 */
package ua.kt.mobiletrade.screens.route;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public RouteFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<RouteFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new RouteFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(RouteFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static, so a component can inject a ViewModelFactory it already holds without going through
     * a provider.
     */
    public static void injectViewModelFactory(RouteFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
