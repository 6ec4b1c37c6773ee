/*
 * Gives a PartnerPointsFragment its ViewModelFactory through Dagger's MembersInjector contract.
 * injectMembers takes a factory from the held provider and passes it to the static
 * injectViewModelFactory, which assigns the fragment's viewModelFactory field directly. That field
 * must therefore be reachable from this package.
 */
package ua.kt.mobiletrade.screens.partnerList;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

@SuppressWarnings("WeakerAccess") public final class PartnerPointsFragment_MembersInjector
    implements MembersInjector<PartnerPointsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PartnerPointsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PartnerPointsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PartnerPointsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PartnerPointsFragment instance) {
    // Nothing is kept between calls: each injection asks the provider again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PartnerPointsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
