/*
 * Sets PhotoGeneralActivity's two injected public fields from providers given at construction. On
 * each call, injectMembers asks each provider for a value, the factory first and then the helper,
 * and writes both through the static setters. Those setters can also be called on their own.
 */
package ua.kt.mobiletrade.screens.photostands.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

public final class PhotoGeneralActivity_MembersInjector implements MembersInjector<PhotoGeneralActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public PhotoGeneralActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SharedHelper> sharedHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<PhotoGeneralActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SharedHelper> sharedHelperProvider) {
    return new PhotoGeneralActivity_MembersInjector(viewModelFactoryProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(PhotoGeneralActivity instance) {
    // Calls get on the providers each time, so every activity injected receives whatever the
    // providers return at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  public static void injectViewModelFactory(PhotoGeneralActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct assignment from this class works because the target field in PhotoGeneralActivity is
    // public.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedHelper(PhotoGeneralActivity instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
