/*
 * Fills three fields of an UploadService that something other than this class has already
 * constructed, taking each value from a provider. create only wraps the three providers and
 * resolves nothing. injectMembers asks each provider for a value in a fixed order (SharedHelper,
 * UploadServiceRepository, UploadServiceSharedHelper) and passes each to its matching static
 * setter. The static inject methods can also be called on their own to set a single field on an
 * existing instance.
 */
package ua.kt.mobiletrade.model.service.uploadphoto;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.SharedHelper;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<SharedHelper> sharedHelperProvider;

  private final Provider<UploadServiceRepository> uploadServiceRepositoryProvider;

  private final Provider<UploadServiceSharedHelper> uploadServiceSharedHelperProvider;

  public UploadService_MembersInjector(
      Provider<SharedHelper> sharedHelperProvider,
      Provider<UploadServiceRepository> uploadServiceRepositoryProvider,
      Provider<UploadServiceSharedHelper> uploadServiceSharedHelperProvider) {
    this.sharedHelperProvider = sharedHelperProvider;
    this.uploadServiceRepositoryProvider = uploadServiceRepositoryProvider;
    this.uploadServiceSharedHelperProvider = uploadServiceSharedHelperProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<SharedHelper> sharedHelperProvider,
      Provider<UploadServiceRepository> uploadServiceRepositoryProvider,
      Provider<UploadServiceSharedHelper> uploadServiceSharedHelperProvider) {
    return new UploadService_MembersInjector(
        sharedHelperProvider, uploadServiceRepositoryProvider, uploadServiceSharedHelperProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // Each get() call goes back to the provider, so whether the service shares an instance with
    // other consumers depends on how that provider is bound, not on this class.
    injectSharedHelper(instance, sharedHelperProvider.get());
    injectUploadServiceRepository(instance, uploadServiceRepositoryProvider.get());
    injectUploadServiceSharedHelper(instance, uploadServiceSharedHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private in UploadService; a null argument
   * is stored as given, without a check.
   */
  public static void injectSharedHelper(UploadService instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }

  public static void injectUploadServiceRepository(UploadService instance, UploadServiceRepository uploadServiceRepository) {
    instance.uploadServiceRepository = uploadServiceRepository;
  }

  public static void injectUploadServiceSharedHelper(UploadService instance, UploadServiceSharedHelper uploadServiceSharedHelper) {
    instance.uploadServiceSharedHelper = uploadServiceSharedHelper;
  }
}
