/*
 * Supplies an IPhotoStandsRepository straight from the module's
 * provideIPhotoStandsRepository$app_release method, which takes no dependencies. get() uses the
 * module stored at construction, and the static proxy uses one passed in. Both reject a null
 * result.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.screens.photostands.stands.repository.IPhotoStandsRepository;

/**
 * Returns an implementation of {@link IPhotoStandsRepository}.
 */
public final class RepositoryModule_ProvideIPhotoStandsRepository$app_releaseFactory implements Factory<IPhotoStandsRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideIPhotoStandsRepository$app_releaseFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IPhotoStandsRepository get() {
    // No providers are involved, so the only failure here is a null result, which checkNotNull
    // turns into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideIPhotoStandsRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static RepositoryModule_ProvideIPhotoStandsRepository$app_releaseFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideIPhotoStandsRepository$app_releaseFactory(module);
  }

  public static IPhotoStandsRepository proxyProvideIPhotoStandsRepository$app_release(
      RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIPhotoStandsRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
