/*
 * Supplies Dagger with CartConfirmViewModel instances, each built from a CartConfirmRepository and
 * a SharedHelper taken from their providers. The static create method only stores the providers,
 * and construction happens in get.
 */
package ua.kt.mobiletrade.screens.cartconfirm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class CartConfirmViewModel_Factory implements Factory<CartConfirmViewModel> {
  private final Provider<CartConfirmRepository> repositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public CartConfirmViewModel_Factory(Provider<CartConfirmRepository> repositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CartConfirmViewModel get() {
    // Every call returns a new view model. Whether its repository is new or shared depends on the
    // provider behind repositoryProvider.
    return new CartConfirmViewModel(repositoryProvider.get(), sharedHelperProvider.get());
  }

  public static CartConfirmViewModel_Factory create(
      Provider<CartConfirmRepository> repositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new CartConfirmViewModel_Factory(repositoryProvider, sharedHelperProvider);
  }
}
