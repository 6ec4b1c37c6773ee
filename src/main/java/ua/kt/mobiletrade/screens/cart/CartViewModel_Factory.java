/*
 * Creates a CartViewModel on each get call from a CartRepository and a SharedHelper, both taken
 * from the providers kept by the constructor.
 */
package ua.kt.mobiletrade.screens.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartRepository> mRepositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public CartViewModel_Factory(
      Provider<CartRepository> mRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public CartViewModel get() {
    // Asks for the concrete CartRepository type rather than an interface, so whatever binds the
    // repository provider must supply that class.
    return new CartViewModel(mRepositoryProvider.get(), sharedHelperProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<CartRepository> mRepositoryProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new CartViewModel_Factory(mRepositoryProvider, sharedHelperProvider);
  }
}
