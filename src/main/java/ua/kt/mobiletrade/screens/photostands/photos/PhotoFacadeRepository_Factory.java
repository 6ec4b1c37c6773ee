/*
 * Supplies PhotoFacadeRepository objects. The repository takes no dependencies, so one shared
 * factory object serves every caller.
 */
package ua.kt.mobiletrade.screens.photostands.photos;

import dagger.internal.Factory;

public final class PhotoFacadeRepository_Factory implements Factory<PhotoFacadeRepository> {
  private static final PhotoFacadeRepository_Factory INSTANCE = new PhotoFacadeRepository_Factory();

  @Override
  public PhotoFacadeRepository get() {
    // A new repository is built on each call. This factory itself does not cache it.
    return new PhotoFacadeRepository();
  }

  public static PhotoFacadeRepository_Factory create() {
    return INSTANCE;
  }
}
