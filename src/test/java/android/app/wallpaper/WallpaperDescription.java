package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its fields and
 * methods, and android-all 15 lacks it, so without it WallpaperManager can't be loaded on SDK 35.
 */
public final class WallpaperDescription {
}
