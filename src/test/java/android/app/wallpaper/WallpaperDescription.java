package android.app.wallpaper;

// Empty on purpose: Robolectric 4.18.1's wallpaper shadow refers to this class, which SDK 35 lacks.
public class WallpaperDescription {
}
