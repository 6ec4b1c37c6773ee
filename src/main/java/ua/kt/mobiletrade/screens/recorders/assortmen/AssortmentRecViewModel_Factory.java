/*
 * Supplies AssortmentRecViewModel instances to Dagger, building each one with an
 * IAssortmentRecRepository taken from the provider when get is called.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssortmentRecViewModel_Factory implements Factory<AssortmentRecViewModel> {
  private final Provider<IAssortmentRecRepository> mRepositoryProvider;

  public AssortmentRecViewModel_Factory(
      Provider<IAssortmentRecRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AssortmentRecViewModel get() {
    // Each call constructs a new view model, and which repository it receives depends on the
    // provider's binding.
    return new AssortmentRecViewModel(mRepositoryProvider.get());
  }

  public static AssortmentRecViewModel_Factory create(
      Provider<IAssortmentRecRepository> mRepositoryProvider) {
    return new AssortmentRecViewModel_Factory(mRepositoryProvider);
  }
}
