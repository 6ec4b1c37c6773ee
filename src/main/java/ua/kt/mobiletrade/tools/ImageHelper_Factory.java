/*
 * Hands out new ImageHelper objects. The factory needs no dependencies, so create() always returns
 * the one shared INSTANCE.
 */
package ua.kt.mobiletrade.tools;

import dagger.internal.Factory;

public final class ImageHelper_Factory implements Factory<ImageHelper> {
    private static final ImageHelper_Factory INSTANCE = new ImageHelper_Factory();

    @Override
    public ImageHelper get() {
        return new ImageHelper();
    }

    public static ImageHelper_Factory create() {
        return INSTANCE;
    }
}
