/*
 * Fills the viewModelFactory field of an AssortmentRecOrdersFragment from a Dagger provider.
 * injectMembers asks the provider for a ViewModelFactory at call time and passes it to the static
 * injectViewModelFactory, which writes the field directly. The field is therefore not private and
 * stays unset until injection runs.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class AssortmentRecOrdersFragment_MembersInjector implements MembersInjector<AssortmentRecOrdersFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AssortmentRecOrdersFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AssortmentRecOrdersFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AssortmentRecOrdersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssortmentRecOrdersFragment instance) {
    // The provider is asked on every call, so whether the fragment receives a shared or a new
    // factory depends on the provider's binding, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssortmentRecOrdersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
