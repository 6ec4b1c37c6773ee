/*
 * Gives an EditOrderFragment its viewModelFactory through Dagger's MembersInjector contract. The
 * provider is stored at construction and queried afresh on each injectMembers call. The static
 * injectViewModelFactory writes the result and can be used directly when a factory is already at
 * hand.
 */
package ua.kt.mobiletrade.screens.orders.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class EditOrderFragment_MembersInjector implements MembersInjector<EditOrderFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditOrderFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditOrderFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditOrderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditOrderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditOrderFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field as given, with no null check, so a second injection replaces the first
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }

}
