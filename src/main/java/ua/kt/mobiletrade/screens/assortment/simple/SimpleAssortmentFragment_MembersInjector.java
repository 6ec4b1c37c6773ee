/*
 * Gives a SimpleAssortmentFragment its view model factory. injectMembers fetches a
 * ViewModelFactory from the stored provider and passes it to the static injectViewModelFactory,
 * which sets the fragment's viewModelFactory field.
 */
package ua.kt.mobiletrade.screens.assortment.simple;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class SimpleAssortmentFragment_MembersInjector
    implements MembersInjector<SimpleAssortmentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SimpleAssortmentFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SimpleAssortmentFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SimpleAssortmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SimpleAssortmentFragment instance) {
    // The provider is asked once per call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SimpleAssortmentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
