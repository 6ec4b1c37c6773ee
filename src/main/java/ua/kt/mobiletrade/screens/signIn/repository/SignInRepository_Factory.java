/*
 * Builds SignInRepository objects from three dependencies, KtAuth, AuthApi and ConnectivityUtil.
 * They are held as providers and resolved only inside get(), so constructing the factory touches
 * none of them.
 */
package ua.kt.mobiletrade.screens.signIn.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.auth.KtAuth;
import ua.kt.mobiletrade.network.auth.AuthApi;
import ua.kt.mobiletrade.tools.ConnectivityUtil;

public final class SignInRepository_Factory implements Factory<SignInRepository> {
    private final Provider<KtAuth> authHelperProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<ConnectivityUtil> connectivityUtilProvider;

    public SignInRepository_Factory(Provider<KtAuth> authHelperProvider, Provider<AuthApi> authApiProvider,
            Provider<ConnectivityUtil> connectivityUtilProvider) {
        this.authHelperProvider = authHelperProvider;
        this.authApiProvider = authApiProvider;
        this.connectivityUtilProvider = connectivityUtilProvider;
    }

    @Override
    public SignInRepository get() {
        // Arguments follow the constructor's order: KtAuth, then AuthApi, then ConnectivityUtil.
        // Each provider is queried once per repository built.
        return new SignInRepository(
                authHelperProvider.get(), authApiProvider.get(), connectivityUtilProvider.get());
    }

    /**
     * Creates a new factory around the given providers on each call, with nothing shared between
     * calls.
     */
    public static SignInRepository_Factory create(Provider<KtAuth> authHelperProvider,
            Provider<AuthApi> authApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
        return new SignInRepository_Factory(authHelperProvider, authApiProvider, connectivityUtilProvider);
    }
}
