/*
 * Supplies PhotoStandsRepository objects, which take no dependencies. create therefore returns one
 * shared factory, while each get call still constructs a new repository.
 */
package ua.kt.mobiletrade.screens.photostands.stands.repository;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PhotoStandsRepository_Factory implements Factory<PhotoStandsRepository> {
    private static final PhotoStandsRepository_Factory INSTANCE = new PhotoStandsRepository_Factory();

    @Override
    public PhotoStandsRepository get() {
        return new PhotoStandsRepository();
    }

    public static PhotoStandsRepository_Factory create() {
        return INSTANCE;
    }
}
