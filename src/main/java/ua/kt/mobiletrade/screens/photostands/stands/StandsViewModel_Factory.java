/*
 * Builds StandsViewModel instances from five providers: a photo stands repository, a date utility,
 * an image helper, a shared helper and an upload service helper. The constructor and the static
 * create only store the providers, and nothing is resolved until get is called.
 */
package ua.kt.mobiletrade.screens.photostands.stands;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.kt.mobiletrade.model.tools.ISharedHelper;
import ua.kt.mobiletrade.model.tools.IUploadServiceHelper;
import ua.kt.mobiletrade.screens.photostands.stands.repository.IPhotoStandsRepository;
import ua.kt.mobiletrade.tools.IDateUtil;
import ua.kt.mobiletrade.tools.IImageHelper;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StandsViewModel_Factory implements Factory<StandsViewModel> {
    // These are kept as providers rather than values so that each dependency is looked up when get
    // runs, not when the factory is constructed.
    private final Provider<IPhotoStandsRepository> mRepositoryProvider;

    private final Provider<IDateUtil> dateUtilProvider;

    private final Provider<IImageHelper> imageHelperProvider;

    private final Provider<ISharedHelper> sharedHelperProvider;

    private final Provider<IUploadServiceHelper> uploadServiceHelperProvider;

    public StandsViewModel_Factory(
            Provider<IPhotoStandsRepository> mRepositoryProvider,
            Provider<IDateUtil> dateUtilProvider,
            Provider<IImageHelper> imageHelperProvider,
            Provider<ISharedHelper> sharedHelperProvider,
            Provider<IUploadServiceHelper> uploadServiceHelperProvider) {
        this.mRepositoryProvider = mRepositoryProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.imageHelperProvider = imageHelperProvider;
        this.sharedHelperProvider = sharedHelperProvider;
        this.uploadServiceHelperProvider = uploadServiceHelperProvider;
    }

    @Override
    public StandsViewModel get() {
        // Each call creates a new StandsViewModel and asks every provider for a value. The
        // arguments follow the constructor's parameter order: repository, date utility, image
        // helper, shared helper, upload service helper.
        return new StandsViewModel(
                mRepositoryProvider.get(),
                dateUtilProvider.get(),
                imageHelperProvider.get(),
                sharedHelperProvider.get(),
                uploadServiceHelperProvider.get());
    }

    // This is the same as calling the constructor and keeps no cache, so two calls return two
    // distinct factories.
    public static StandsViewModel_Factory create(
            Provider<IPhotoStandsRepository> mRepositoryProvider,
            Provider<IDateUtil> dateUtilProvider,
            Provider<IImageHelper> imageHelperProvider,
            Provider<ISharedHelper> sharedHelperProvider,
            Provider<IUploadServiceHelper> uploadServiceHelperProvider) {
        return new StandsViewModel_Factory(
                mRepositoryProvider,
                dateUtilProvider,
                imageHelperProvider,
                sharedHelperProvider,
                uploadServiceHelperProvider);
    }
}
