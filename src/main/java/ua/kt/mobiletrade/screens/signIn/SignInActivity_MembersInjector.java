/*
 * Fills a SignInActivity's viewModelFactory field, either through injectMembers or through the
 * static injectViewModelFactory. The Provider is held unread and is asked for a factory only when
 * injectMembers runs.
 */
package ua.kt.mobiletrade.screens.signIn;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SignInActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SignInActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new SignInActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SignInActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SignInActivity instance, ViewModelFactory viewModelFactory) {
        // Assigns the field directly, so SignInActivity must keep viewModelFactory non-private for
        // this class to reach it.
        instance.viewModelFactory = viewModelFactory;
    }
}
