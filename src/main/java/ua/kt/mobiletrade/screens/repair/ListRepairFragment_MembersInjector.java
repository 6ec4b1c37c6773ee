/*
 * Fills the mViewModelFactory field of a ListRepairFragment. injectMembers takes a
 * ViewModelFactory from the provider at call time and hands it to the static
 * injectMViewModelFactory, which assigns the field directly. The field is not private and remains
 * unset until injection has run.
 */
package ua.kt.mobiletrade.screens.repair;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class ListRepairFragment_MembersInjector implements MembersInjector<ListRepairFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public ListRepairFragment_MembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ListRepairFragment> create(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new ListRepairFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListRepairFragment instance) {
    // The provider is queried on each call, so sharing of the factory between fragments is decided
    // by its binding, not here.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ListRepairFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
