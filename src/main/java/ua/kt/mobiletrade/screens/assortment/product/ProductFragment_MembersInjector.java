/*
 * Gives a ProductFragment its view model factory. injectMembers asks the stored provider for a
 * ViewModelFactory and passes it to the static injectViewModelFactory, which writes the fragment's
 * package-visible viewModelFactory field.
 */
package ua.kt.mobiletrade.screens.assortment.product;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ProductFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ProductFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can set the field without building an
   * injector; it does no null check on either argument.
   */
  public static void injectViewModelFactory(ProductFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
