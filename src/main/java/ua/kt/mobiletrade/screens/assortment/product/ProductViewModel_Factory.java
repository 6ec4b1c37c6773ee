/*
 * Creates a new ProductViewModel on each get call from an IProductRepository and a SharedHelper,
 * both taken from the providers stored at construction.
 */
package ua.kt.mobiletrade.screens.assortment.product;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<IProductRepository> mRepoProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public ProductViewModel_Factory(
      Provider<IProductRepository> mRepoProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.mRepoProvider = mRepoProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public ProductViewModel get() {
    // Both providers are asked on every call, so whether two view models share one repository
    // depends on how the repository provider is scoped.
    return new ProductViewModel(mRepoProvider.get(), sharedHelperProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<IProductRepository> mRepoProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new ProductViewModel_Factory(mRepoProvider, sharedHelperProvider);
  }
}
