/*
 * Gives an AssortmentFragment its ViewModelFactory from a provider. injectMembers is the
 * per-instance entry point, and injectViewModelFactory sets the field directly for callers that
 * already hold a factory.
 */
package ua.kt.mobiletrade.screens.assortment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class AssortmentFragment_MembersInjector implements MembersInjector<AssortmentFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AssortmentFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AssortmentFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AssortmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssortmentFragment instance) {
    // The provider is asked on every injection, so each fragment receives whatever the binding
    // returns at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AssortmentFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
