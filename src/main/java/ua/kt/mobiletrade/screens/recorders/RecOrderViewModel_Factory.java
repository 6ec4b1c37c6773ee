/*
 * Creates RecOrderViewModel objects from an IRecOrdersRepository provider. The constructor or the
 * static create stores the provider, and it is queried only when get runs.
 */
package ua.kt.mobiletrade.screens.recorders;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RecOrderViewModel_Factory implements Factory<RecOrderViewModel> {
    private final Provider<IRecOrdersRepository> mRepositoryProvider;

    public RecOrderViewModel_Factory(Provider<IRecOrdersRepository> mRepositoryProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
    }

    @Override
    public RecOrderViewModel get() {
        // Each call returns a new view model, given whatever the provider returns at that moment.
        return new RecOrderViewModel(mRepositoryProvider.get());
    }

    public static RecOrderViewModel_Factory create(
            Provider<IRecOrdersRepository> mRepositoryProvider) {
        return new RecOrderViewModel_Factory(mRepositoryProvider);
    }
}
