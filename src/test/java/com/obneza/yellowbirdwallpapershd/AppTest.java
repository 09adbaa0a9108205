/*
 * Robolectric tests that drive the app from its launcher. start resolves the launch intent and
 * builds MainActivity. open taps a grid cell and builds Show from the intent that MainActivity
 * fired. The tests then check the grid and the manifest permission, Show's image and spinners, how
 * the two interstitial flags on MyApplication pass between the screens, the options menu, and the
 * app indexing calls. Ad and indexing calls are checked through their ShadowLog entries by tag.
 */
package com.obneza.yellowbirdwallpapershd;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static MainActivity start() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher is not MainActivity, so every test starts where a
		// user would.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Opens Show the way the launcher screen does: by tapping the Nth preview. */
	static ActivityController<Show> open(int n) {
		MainActivity main = start();
		GridView grid = main.findViewById(R.id.grid);
		// The click listener ignores the view, so a null view still works; index n-1 is the cell
		// for image n.
		grid.performItemClick(null, n - 1, n - 1);
		// Robolectric records the intent passed to startActivity without launching it, so Show is
		// built from that intent by hand on the next lines.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Show.class.getName(), intent.getComponent().getClassName());
		assertEquals("m" + n, intent.getStringExtra("image_name"));
		return Robolectric.buildActivity(Show.class, intent).setup();
	}

	static int colorOf(ImageView view) {
		// Only the top-left pixel is compared, which is enough to tell two drawables apart when
		// they differ at that corner.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	static List<String> items(Spinner spinner) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			items.add(spinner.getAdapter().getItem(i).toString());
		}
		return items;
	}

	@Test
	public void startShowsTheTwentySixPreviews() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);
		GridView grid = start().findViewById(R.id.grid);
		assertEquals(26, grid.getAdapter().getCount());
		assertEquals(R.drawable.m1t, grid.getAdapter().getItem(0));
		assertEquals(R.drawable.m26t, grid.getAdapter().getItem(25));

		// Manifest here is the app's own generated class, so this checks that the app declares its
		// C2D_MESSAGE permission with signature protection and also requests it.
		PermissionInfo c2d = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, c2d.getProtection());
		String[] requested = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}

	@Test
	public void tappingAPreviewShowsItWithBothSpinnersFilled() {
		Show show = open(5).get();
		// Decoding m5t straight from resources gives the corner colour that preview 5 must show in
		// Show.
		int m5t = BitmapFactory.decodeResource(show.getResources(), R.drawable.m5t).getPixel(0, 0);
		assertEquals(m5t, colorOf(show.findViewById(R.id.imageView24)));
		assertEquals(Arrays.asList("Original", "Grayscale", "Sepia"), items(show.findViewById(R.id.spinner)));
		assertEquals(Arrays.asList("Auto fit", "Auto fill", "Width", "Height"),
				items(show.findViewById(R.id.spinner2)));
	}

	@Test
	public void interstitialGatesPassBetweenTheTwoScreens() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		InterstitialAd firstShowAd = app.getShowAd();
		ActivityController<Show> show = open(1);
		// the start's own resume used the main gate; Show's first resume uses show and re-arms main
		assertEquals(0, app.getShow());
		assertEquals(1, app.getMain());
		// Show's first resume replaces the show ad it used, and the replacement must already be
		// loaded.
		assertNotSame(firstShowAd, app.getShowAd());
		assertTrue(app.getShowAd().isLoaded());
		assertEquals("loaded", ShadowLog.getLogsForTag("AdView").get(0).msg);
		assertEquals("loaded placeholder-mopub-banner", ShadowLog.getLogsForTag("MoPubView").get(0).msg);

		InterstitialAd secondShowAd = app.getShowAd();
		// The show flag is now 0, so a second resume must leave the ad alone.
		show.pause().resume();
		assertSame(secondShowAd, app.getShowAd());

		InterstitialAd mainAd = app.getMainAd();
		// A new MainActivity sets the show flag again and uses up the main flag, replacing the
		// main ad it showed.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, app.getShow());
		assertEquals(0, app.getMain());
		assertNotSame(mainAd, app.getMainAd());
		// With its flag set again, Show's next resume uses the loaded ad and replaces it.
		show.pause().resume();
		assertNotSame(secondShowAd, app.getShowAd());
	}

	@Test
	public void settingsMenuItemIsHandled() {
		Show show = open(1).get();
		RoboMenu menu = new RoboMenu(show);
		// The menu must inflate with a Settings item, and clicking that item must report it as
		// handled.
		assertTrue(show.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
		assertTrue(shadowOf(show).clickMenuItem(R.id.action_settings));
	}

	@Test
	public void appIndexingRunsWhileTheClientIsConnected() {
		// Stopping right after setup must log exactly one start and one end, neither with the
		// not-connected suffix, so the client stays connected from start to stop.
		open(2).stop();
		List<String> logs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppIndex")) {
			logs.add(item.msg);
		}
		assertArrayEquals(new String[] { "start view Show Page http://[ENTER-YOUR-URL-HERE] completed",
				"end view Show Page http://[ENTER-YOUR-URL-HERE] completed" }, logs.toArray());
	}
}
