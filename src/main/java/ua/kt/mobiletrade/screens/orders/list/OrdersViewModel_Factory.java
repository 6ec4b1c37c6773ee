/*
 * Builds OrdersViewModel objects for Dagger from an IOrderRepository and an ISharedHelper, each
 * supplied by its own provider. Every get call asks both providers and passes their results
 * straight to the view model constructor, repository first. The static create method builds the
 * same factory from the same two providers.
 */
package ua.kt.mobiletrade.screens.orders.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.ISharedHelper;
import ua.kt.mobiletrade.screens.orders.repository.IOrderRepository;

@SuppressWarnings("WeakerAccess") public final class OrdersViewModel_Factory
    implements Factory<OrdersViewModel> {
  private final Provider<IOrderRepository> mRepositoryProvider;

  private final Provider<ISharedHelper> sharedHelperProvider;

  public OrdersViewModel_Factory(Provider<IOrderRepository> mRepositoryProvider,
      Provider<ISharedHelper> sharedHelperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public OrdersViewModel get() {
    return new OrdersViewModel(mRepositoryProvider.get(), sharedHelperProvider.get());
  }

  public static OrdersViewModel_Factory create(
      Provider<IOrderRepository> mRepositoryProvider,
      Provider<ISharedHelper> sharedHelperProvider) {
    return new OrdersViewModel_Factory(mRepositoryProvider, sharedHelperProvider);
  }
}
