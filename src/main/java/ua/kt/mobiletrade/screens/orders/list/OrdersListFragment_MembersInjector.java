/*
 * Gives an OrdersListFragment its ViewModelFactory through Dagger's MembersInjector contract.
 * injectMembers takes a factory from the provider it holds and passes it to the static
 * injectViewModelFactory, which assigns the fragment's viewModelFactory field directly. That field
 * must therefore be reachable from this package.
 */
package ua.kt.mobiletrade.screens.orders.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

@SuppressWarnings("WeakerAccess") public final class OrdersListFragment_MembersInjector
    implements MembersInjector<OrdersListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OrdersListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrdersListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OrdersListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrdersListFragment instance) {
    // Nothing is kept here: each injection asks the provider again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OrdersListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
