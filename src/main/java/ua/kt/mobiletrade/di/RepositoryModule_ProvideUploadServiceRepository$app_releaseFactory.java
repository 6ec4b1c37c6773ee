/*
 * Supplies an UploadServiceRepository to Dagger from
 * RepositoryModule.provideUploadServiceRepository$app_release, which takes no arguments, so the
 * factory holds only the module.
 */
package ua.kt.mobiletrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.kt.mobiletrade.model.service.uploadphoto.UploadServiceRepository;

public final class RepositoryModule_ProvideUploadServiceRepository$app_releaseFactory implements Factory<UploadServiceRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideUploadServiceRepository$app_releaseFactory(
      RepositoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module afresh on every request and throws a NullPointerException with the given
   * message when it returns null. The static proxy method below does the same for a module
   * instance passed in.
   */
  @Override
  public UploadServiceRepository get() {
    return Preconditions.checkNotNull(
        module.provideUploadServiceRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideUploadServiceRepository$app_releaseFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideUploadServiceRepository$app_releaseFactory(module);
  }

  public static UploadServiceRepository proxyProvideUploadServiceRepository$app_release(
      RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUploadServiceRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
