/*
 * Fills the viewModelFactory field of a PartnerPointInfoFragment from a Dagger provider.
 * injectMembers fetches a factory from the provider and hands it to the static
 * injectViewModelFactory. That method writes the field directly, so the field must be reachable
 * from this package.
 */
package ua.kt.mobiletrade.screens.partnerpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class PartnerPointInfoFragment_MembersInjector implements MembersInjector<PartnerPointInfoFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PartnerPointInfoFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PartnerPointInfoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PartnerPointInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PartnerPointInfoFragment instance) {
    // Calls the provider once per injection; whether it returns a shared factory depends on the
    // provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PartnerPointInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
