/*
 * Produces an AssortmentViewModel from an AssortmentRepository and a SharedHelper. Both come
 * through providers that are queried each time get() runs, so the view model gets whatever those
 * bindings supply at that moment.
 */
package ua.kt.mobiletrade.screens.assortment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class AssortmentViewModel_Factory implements Factory<AssortmentViewModel> {
  private final Provider<AssortmentRepository> mRepositoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public AssortmentViewModel_Factory(
      Provider<AssortmentRepository> mRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  @Override
  public AssortmentViewModel get() {
    // Repository first, helper second, matching the AssortmentViewModel constructor; a new view
    // model is returned on every call.
    return new AssortmentViewModel(mRepositoryProvider.get(), sharedHelperProvider.get());
  }

  public static AssortmentViewModel_Factory create(
      Provider<AssortmentRepository> mRepositoryProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new AssortmentViewModel_Factory(mRepositoryProvider, sharedHelperProvider);
  }
}
