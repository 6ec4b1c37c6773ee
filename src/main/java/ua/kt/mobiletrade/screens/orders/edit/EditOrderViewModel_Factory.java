/*
 * Creates EditOrderViewModel instances for Dagger, handing each one whatever IEditOrderRepository
 * implementation the provider returns. The view model therefore depends on the interface rather
 * than on a concrete repository.
 */
package ua.kt.mobiletrade.screens.orders.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.screens.orders.repository.IEditOrderRepository;

public final class EditOrderViewModel_Factory implements Factory<EditOrderViewModel> {
  private final Provider<IEditOrderRepository> mRepositoryProvider;

  public EditOrderViewModel_Factory(Provider<IEditOrderRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public EditOrderViewModel get() {
    // The provider is asked on every call, so each view model may get its own repository or a
    // shared one.
    return new EditOrderViewModel(mRepositoryProvider.get());
  }

  public static EditOrderViewModel_Factory create(
      Provider<IEditOrderRepository> mRepositoryProvider) {
    return new EditOrderViewModel_Factory(mRepositoryProvider);
  }
}
