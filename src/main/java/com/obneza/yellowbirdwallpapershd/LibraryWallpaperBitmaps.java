package com.obneza.yellowbirdwallpapershd;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;

/**
 * Sizes and filters a decoded image for the wallpaper. The wallpaper's size is the one the
 * WallpaperManager wishes for, or the screen's where it wishes none.
 */
public class LibraryWallpaperBitmaps {

	private int[] wallpaperSize(WallpaperManager wallpaperManager) {
		int width = wallpaperManager.getDesiredMinimumWidth();
		int height = wallpaperManager.getDesiredMinimumHeight();
		// Both sides always come from one source: a non-positive side on either one makes both the
		// screen's.
		if (width <= 0 || height <= 0) {
			DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		}
		return new int[] { width, height };
	}

	/**
	 * The largest power of two that still decodes the image (bounds read into options) at least
	 * as large as the wallpaper both ways; 1 where the bounds are unknown.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, WallpaperManager wallpaperManager) {
		int[] size = wallpaperSize(wallpaperManager);
		int inSampleSize = 1;
		// Each step halves both sides. A 1440 wide image on a 320 wide wallpaper passes at 720 and
		// 360 but not at 180, giving 4. An outWidth of 0 or -1 never passes, so unknown bounds
		// give 1.
		while (options.outWidth / (inSampleSize * 2) >= size[0]
				&& options.outHeight / (inSampleSize * 2) >= size[1]) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	private Bitmap filter(Bitmap bitmap, ColorMatrix matrix) {
		// Always ARGB_8888 at the source's size; the source is only drawn from, never changed.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	public Bitmap ConvertToGrayscale(Bitmap bitmap) {
		ColorMatrix grey = new ColorMatrix();
		grey.setSaturation(0);
		return filter(bitmap, grey);
	}

	/** Grey by luminance, then tinted warm brown: red kept, green and blue lowered. */
	public Bitmap ConvertToSepia(Bitmap bitmap) {
		ColorMatrix sepia = new ColorMatrix();
		sepia.setSaturation(0);
		ColorMatrix tint = new ColorMatrix();
		tint.setScale(1f, 0.89f, 0.71f, 1f);
		// postConcat runs the tint after the greying. Tinting first would have the tint greyed
		// away.
		sepia.postConcat(tint);
		return filter(bitmap, sepia);
	}

	/**
	 * Scales keeping proportions: "autofit" fits the whole image inside the wallpaper, "autofill"
	 * covers it, "width" and "height" match that side.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, String aspect, WallpaperManager wallpaperManager) {
		int[] size = wallpaperSize(wallpaperManager);
		float scaleWidth = (float) size[0] / bitmap.getWidth();
		float scaleHeight = (float) size[1] / bitmap.getHeight();
		float scale;
		// Any other aspect, "autofit" included, takes the smaller scale; a null aspect throws. For
		// 100x200 on 320x470, width gives 3.2 and height 2.35, so fit is 235x470 and fill is
		// 320x640.
		if (aspect.equals("autofill")) {
			scale = Math.max(scaleWidth, scaleHeight);
		} else if (aspect.equals("width")) {
			scale = scaleWidth;
		} else if (aspect.equals("height")) {
			scale = scaleHeight;
		} else {
			scale = Math.min(scaleWidth, scaleHeight);
		}
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/** Centres the image on a black bitmap of the wallpaper's size, cutting off what sticks out. */
	public Bitmap prepareBitmap(Bitmap bitmap, WallpaperManager wallpaperManager) {
		int[] size = wallpaperSize(wallpaperManager);
		Bitmap result = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.BLACK);
		// Integer halves: a 100x100 image lands at (110, 185). A 400 wide image starts at -40,
		// which cuts 40 columns off each side.
		canvas.drawBitmap(bitmap, (size[0] - bitmap.getWidth()) / 2, (size[1] - bitmap.getHeight()) / 2, null);
		return result;
	}
}
