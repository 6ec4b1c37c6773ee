/*
 * Fills the viewModelFactory field of a PhotoStandsFragment with a ViewModelFactory. injectMembers
 * asks the provider for a value on every call and passes it to the static injectViewModelFactory,
 * which callers can also use directly with a factory they already hold.
 */
package ua.kt.mobiletrade.screens.photostands.stands;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoStandsFragment_MembersInjector implements MembersInjector<PhotoStandsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PhotoStandsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhotoStandsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PhotoStandsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhotoStandsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PhotoStandsFragment instance, ViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
