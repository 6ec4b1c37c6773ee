/*
 * Fills the injected fields of a PhotoFacadeActivity with a ViewModelFactory and a SharedHelper,
 * each taken from its Provider at injection time. injectMembers calls the two static injectors one
 * after the other. The static methods can also be called directly with values already in hand,
 * bypassing the providers.
 */
package ua.kt.mobiletrade.screens.photostands.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class PhotoFacadeActivity_MembersInjector implements MembersInjector<PhotoFacadeActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public PhotoFacadeActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<PhotoFacadeActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new PhotoFacadeActivity_MembersInjector(viewModelFactoryProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(PhotoFacadeActivity instance) {
    // get is called again on every injection, so whether two activities share an object depends on
    // the provider, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  public static void injectViewModelFactory(PhotoFacadeActivity instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly, so viewModelFactory has to be reachable from this package on
    // PhotoFacadeActivity or a superclass.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedHelper(PhotoFacadeActivity instance, SharedHelper sharedHelper) {
    // sharedHelper is written the same way and has the same access requirement.
    instance.sharedHelper = sharedHelper;
  }
}
