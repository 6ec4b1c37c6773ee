/*
 * Creates a PhotoFacadeViewModel on each get call, giving it a repository taken from the provider
 * at that moment.
 */
package ua.kt.mobiletrade.screens.photostands.photos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoFacadeViewModel_Factory implements Factory<PhotoFacadeViewModel> {
  private final Provider<PhotoFacadeRepository> repositoryProvider;

  public PhotoFacadeViewModel_Factory(Provider<PhotoFacadeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoFacadeViewModel get() {
    // The new view model is returned without being stored, so this factory keeps no reference to
    // it.
    return new PhotoFacadeViewModel(repositoryProvider.get());
  }

  public static PhotoFacadeViewModel_Factory create(
      Provider<PhotoFacadeRepository> repositoryProvider) {
    return new PhotoFacadeViewModel_Factory(repositoryProvider);
  }
}
