/*
 * Sets the viewModelFactory field of a DetailOrderFragment for Dagger. injectMembers pulls one
 * factory from the provider per call and passes it to the static injectViewModelFactory. That
 * static method can also be called on its own when a factory is already in hand.
 */
package ua.kt.mobiletrade.screens.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class DetailOrderFragment_MembersInjector implements MembersInjector<DetailOrderFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DetailOrderFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailOrderFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DetailOrderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailOrderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DetailOrderFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field write, so the field cannot be private. Calling it again replaces the
    // previous factory.
    instance.viewModelFactory = viewModelFactory;
  }

}
