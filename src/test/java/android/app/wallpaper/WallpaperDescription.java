package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in a method signature, and
 * SDK 35's android-all lacks it, so WallpaperManager fails to load without it. Only its name is
 * needed.
 */
public final class WallpaperDescription {
}
