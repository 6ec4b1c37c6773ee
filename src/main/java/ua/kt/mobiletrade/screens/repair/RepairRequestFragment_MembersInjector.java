/*
 * Fills the mViewModelFactory field of a RepairRequestFragment. injectMembers gets a
 * ViewModelFactory from the provider when called and passes it to the static
 * injectMViewModelFactory, which writes the field directly. The field is not private, and it stays
 * unset until injection runs.
 */
package ua.kt.mobiletrade.screens.repair;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class RepairRequestFragment_MembersInjector implements MembersInjector<RepairRequestFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public RepairRequestFragment_MembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<RepairRequestFragment> create(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new RepairRequestFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RepairRequestFragment instance) {
    // The provider is asked afresh on each injection, so whether fragments share one factory
    // depends on the provider's binding.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(RepairRequestFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
