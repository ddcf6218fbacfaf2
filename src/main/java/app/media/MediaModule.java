/*
 * Holds the module that u.b_2.i builds around MediaModuleDefinition, whose b declares the media
 * entries.
 */
package app.media;

public final class MediaModule {
    public static final yd.a_2 mediaModule = u.b_2.i(false, false, MediaModuleDefinition.INSTANCE, 3);
}
