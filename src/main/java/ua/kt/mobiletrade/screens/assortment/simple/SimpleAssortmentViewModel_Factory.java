/*
 * Creates a SimpleAssortmentViewModel on each get call from an ISimpleAssortmentRepository and a
 * SharedHelper. Both come from providers kept in fields by the constructor.
 */
package ua.kt.mobiletrade.screens.assortment.simple;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class SimpleAssortmentViewModel_Factory implements Factory<SimpleAssortmentViewModel> {
  private final Provider<ISimpleAssortmentRepository> mRepoProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public SimpleAssortmentViewModel_Factory(
      Provider<ISimpleAssortmentRepository> mRepoProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.mRepoProvider = mRepoProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public SimpleAssortmentViewModel get() {
    // Asks each provider anew on every call, so any sharing of the repository or helper between
    // view models comes from the providers' scope.
    return new SimpleAssortmentViewModel(mRepoProvider.get(), sharedHelperProvider.get());
  }

  public static SimpleAssortmentViewModel_Factory create(
      Provider<ISimpleAssortmentRepository> mRepoProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new SimpleAssortmentViewModel_Factory(mRepoProvider, sharedHelperProvider);
  }
}
