/*
 * Tests the wallpaper helpers directly on solid-colour bitmaps and also through Show's
 * set-wallpaper button, checking sizes and chosen pixels against the 320x470 target. One test
 * installs a WallpaperManager shadow whose setBitmap throws, to check the failure toast and the
 * log. Another opens Show with an unknown name to check that nothing is set.
 */
package com.obneza.yellowbirdwallpapershd;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Under Robolectric the WallpaperManager wishes no size, so the wallpaper is the 320x470 screen. */
@RunWith(RobolectricTestRunner.class)
public class LibraryWallpaperBitmapsTest {

	final LibraryWallpaperBitmaps wallBits = new LibraryWallpaperBitmaps();
	/**
	 * Robolectric's manager records the bitmap each set call receives, which
	 * shadowOf(...).getBitmap(FLAG_SYSTEM) reads back.
	 */
	final WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

	static Bitmap solid(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	static void assertSize(int width, int height, Bitmap bitmap) {
		assertEquals(width, bitmap.getWidth());
		assertEquals(height, bitmap.getHeight());
	}

	@Test
	public void tappingSetWallpaperSetsTheChosenImageAtTheScreensSize() {
		Show show = AppTest.open(3).get();
		((Spinner) show.findViewById(R.id.spinner)).setSelection(2);
		((Spinner) show.findViewById(R.id.spinner2)).setSelection(1);
		// Index 2 of the first spinner is Sepia and index 1 of the second is Auto fill, so the
		// click sets a filtered covering image, which must still come out at exactly 320x470.
		show.findViewById(R.id.imageView25).performClick();

		assertEquals("wallpaper have been set", ShadowToast.getTextOfLatestToast());
		Bitmap set = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertSize(320, 470, set);
	}

	@Implements(WallpaperManager.class)
	public static class FullStorageWallpaperManager extends ShadowWallpaperManager {
		/**
		 * Only setBitmap(Bitmap) is replaced, so each set fails as if storage were full while
		 * other calls keep Robolectric's behaviour.
		 */
		@Implementation
		protected void setBitmap(Bitmap bitmap) throws IOException {
			throw new IOException("No space left on device");
		}
	}

	@Test
	@Config(shadows = FullStorageWallpaperManager.class)
	public void aFailedSetTellsTheUserAndLogsNoChange() {
		AppTest.open(3).get().findViewById(R.id.imageView25).performClick();
		assertEquals("wallpaper could not be set", ShadowToast.getTextOfLatestToast());
		// After a failed set, no LibWallBitLog line may claim that the wallpaper changed.
		assertFalse(ShadowLog.getLogsForTag("LibWallBitLog").stream().anyMatch(log -> log.msg.contains("changed")));
	}

	@Test
	public void unknownNameKeepsTheDefaultImageAndSetsNothing() {
		// Built directly with "m27", a name past the 26 images, so the default preview must stay
		// in place.
		Show show = Robolectric.buildActivity(Show.class,
				new Intent().putExtra("image_name", "m27")).setup().get();
		int preview = BitmapFactory.decodeResource(show.getResources(), R.drawable.preview_default).getPixel(0, 0);
		assertEquals(preview, AppTest.colorOf(show.findViewById(R.id.imageView24)));

		show.findViewById(R.id.imageView25).performClick();
		// Clicking set must then raise no toast and set no bitmap, and must leave only the
		// LibWallBitLog error line.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Bitmap Example: Error setting wallpaper (bMap): ", ShadowLog.getLogsForTag("LibWallBitLog").get(0).msg);
	}

	@Test
	public void grayscaleIsGreyAndSepiaIsWarm() {
		// With luminance weights 0.213, 0.715 and 0.072, rgb(40,200,90) turns to a grey of about
		// 158, between 40 and 200. Sepia scales that grey to about 158, 141 and 112, so red is
		// greater than green and green greater than blue.
		Bitmap colored = solid(3, 2, Color.rgb(40, 200, 90));
		int grey = wallBits.ConvertToGrayscale(colored).getPixel(1, 1);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
		assertTrue(Color.red(grey) > 40 && Color.red(grey) < 200);

		Bitmap sepia = wallBits.ConvertToSepia(colored);
		assertSize(3, 2, sepia);
		int warm = sepia.getPixel(1, 1);
		assertTrue(Color.red(warm) > Color.green(warm) && Color.green(warm) > Color.blue(warm));
	}

	@Test
	public void fitModesKeepProportions() {
		Bitmap tall = solid(100, 200, Color.RED);
		// For 100x200 against 320x470 the width factor is 3.2 and the height factor 2.35. Autofit
		// and height take 2.35 and give 235x470, while autofill and width take 3.2 and give
		// 320x640.
		assertSize(235, 470, wallBits.scaleBitmap(tall, "autofit", wallpaperManager));
		assertSize(320, 640, wallBits.scaleBitmap(tall, "autofill", wallpaperManager));
		assertSize(320, 640, wallBits.scaleBitmap(tall, "width", wallpaperManager));
		assertSize(235, 470, wallBits.scaleBitmap(tall, "height", wallpaperManager));
	}

	@Test
	public void prepareCentresWithBlackPaddingOrCropsEqually() {
		// A 100x100 image lands at ((320-100)/2, (470-100)/2) = (110,185), so columns 110 to 209
		// and rows 185 to 284 are red and the pixels just outside them are black.
		Bitmap padded = wallBits.prepareBitmap(solid(100, 100, Color.RED), wallpaperManager);
		assertSize(320, 470, padded);
		assertEquals(Color.BLACK, padded.getPixel(109, 185));
		assertEquals(Color.RED, padded.getPixel(110, 185));
		assertEquals(Color.RED, padded.getPixel(209, 284));
		assertEquals(Color.BLACK, padded.getPixel(210, 285));

		// 40 red columns on each side of a 400 wide image stick out of the 320 wide wallpaper
		Bitmap wide = solid(400, 470, Color.RED);
		Canvas middle = new Canvas(wide);
		middle.clipRect(40, 0, 360, 470);
		middle.drawColor(Color.GREEN);
		// The offset (320-400)/2 = -40 pushes the left 40 red columns off the edge and the right
		// 40 past column 319, leaving only green inside.
		Bitmap cropped = wallBits.prepareBitmap(wide, wallpaperManager);
		assertEquals(Color.GREEN, cropped.getPixel(0, 0));
		assertEquals(Color.GREEN, cropped.getPixel(319, 469));
	}

	@Test
	public void sampleSizeKeepsTheDecodeAtLeastTheWallpapersSize() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.m1, options);
		assertEquals(1440, options.outWidth);
		// For width 1440 against 320 the loop goes 1440/2=720 and 1440/4=360, both at least 320,
		// then stops at 1440/8=180, so the result is 4.
		assertEquals(4, wallBits.calculateInSampleSize(options, wallpaperManager));

		BitmapFactory.Options failed = new BitmapFactory.Options();
		failed.inJustDecodeBounds = true;
		assertNull(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), 0, failed));
		// A failed decode leaves no usable bounds, so the first halving test already fails and the
		// factor stays 1.
		assertEquals(1, wallBits.calculateInSampleSize(failed, wallpaperManager));
	}
}
