/*
 * Fills the viewModelFactory field of a CartConfirmFragment from a Dagger provider. On each call,
 * injectMembers asks the provider for a factory and hands it to the static injectViewModelFactory,
 * which writes the field directly. That direct write needs the field to be visible within this
 * package.
 */
package ua.kt.mobiletrade.screens.cartconfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class CartConfirmFragment_MembersInjector implements MembersInjector<CartConfirmFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CartConfirmFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartConfirmFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CartConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartConfirmFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CartConfirmFragment instance,
      ViewModelFactory viewModelFactory) {
    // Stores the given value as is, so a null factory is stored too, and a later call replaces any
    // earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

}
