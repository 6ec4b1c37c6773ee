// Stand-in for Anko (org.jetbrains.anko.AnkoLogger): the log tag is the class's simple name cut to 23 characters.
package org.jetbrains.anko;

public interface AnkoLogger {
    default String getLoggerTag() {
        String tag = getClass().getSimpleName();
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
