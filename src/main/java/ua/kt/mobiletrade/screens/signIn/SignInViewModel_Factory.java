/*
 * Supplies SignInViewModel instances, each built from a SignInRepository taken from the provider
 * when get() runs.
 */
package ua.kt.mobiletrade.screens.signIn;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.screens.signIn.repository.SignInRepository;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
    private final Provider<SignInRepository> mRepositoryProvider;

    public SignInViewModel_Factory(Provider<SignInRepository> mRepositoryProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
    }

    @Override
    public SignInViewModel get() {
        // Nothing is cached, so repeated get() calls yield separate view models.
        return new SignInViewModel(mRepositoryProvider.get());
    }

    public static SignInViewModel_Factory create(Provider<SignInRepository> mRepositoryProvider) {
        return new SignInViewModel_Factory(mRepositoryProvider);
    }
}
