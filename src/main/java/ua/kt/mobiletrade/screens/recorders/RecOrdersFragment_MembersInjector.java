/*
 * Sets the mViewModelFactory field of a RecOrdersFragment. injectMembers pulls a ViewModelFactory
 * from the stored provider on each call and delegates to the static injectMViewModelFactory, which
 * can also be called with a factory already at hand.
 */
package ua.kt.mobiletrade.screens.recorders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RecOrdersFragment_MembersInjector implements MembersInjector<RecOrdersFragment> {
    private final Provider<ViewModelFactory> mViewModelFactoryProvider;

    public RecOrdersFragment_MembersInjector(Provider<ViewModelFactory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<RecOrdersFragment> create(
            Provider<ViewModelFactory> mViewModelFactoryProvider) {
        return new RecOrdersFragment_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(RecOrdersFragment instance) {
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(
            RecOrdersFragment instance, ViewModelFactory mViewModelFactory) {
        // The assignment is direct, so the fragment's field cannot be private.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
