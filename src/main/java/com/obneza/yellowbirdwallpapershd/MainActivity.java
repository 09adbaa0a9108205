/*
 * Two flags kept on MyApplication and shared with Show decide when interstitials appear. Each
 * resume of this screen sets the show flag to 1. If the main flag is 1 and the main ad is loaded,
 * the resume clears that flag, shows the ad and asks the application for a new one, so the main ad
 * appears at most once each time the flag is set again. The grid adapter and the click listener
 * both index the same previews array.
 */
package com.obneza.yellowbirdwallpapershd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher screen: a grid of the 26 previews; tapping the Nth opens Show with "mN".
 */
public class MainActivity extends ActionBarActivity {

	/**
	 * Position i holds the preview of image m(i+1), and getCount, getItem and the tap's extra all
	 * index this array, so reordering it changes which name a tapped preview sends.
	 */
	static final int[] previews = { R.drawable.m1t, R.drawable.m2t, R.drawable.m3t, R.drawable.m4t,
			R.drawable.m5t, R.drawable.m6t, R.drawable.m7t, R.drawable.m8t, R.drawable.m9t, R.drawable.m10t,
			R.drawable.m11t, R.drawable.m12t, R.drawable.m13t, R.drawable.m14t, R.drawable.m15t,
			R.drawable.m16t, R.drawable.m17t, R.drawable.m18t, R.drawable.m19t, R.drawable.m20t,
			R.drawable.m21t, R.drawable.m22t, R.drawable.m23t, R.drawable.m24t, R.drawable.m25t,
			R.drawable.m26t };

	@Override
	public void onResume() {
		super.onResume();

		MyApplication app = (MyApplication) getApplication();
		// Re-arms Show's gate, and takes its own one-shot gate as Show does.
		app.setShow(1);
		if (app.getMain() == 1) {
			InterstitialAd mainad = app.getMainAd();
			// The flag is cleared only when an ad is really shown; if none is loaded yet it stays
			// 1 and the next resume tries again.
			if (mainad.isLoaded()) {
				app.setMain(0);
				mainad.show();
				// After show() the ad reports not loaded, so it is replaced here; the tests see
				// getMainAd return a different object afterwards.
				app.initMainad();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return previews.length;
			}

			@Override
			public Object getItem(int position) {
				return previews[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell can be cast straight to ImageView because this adapter makes no
				// other kind of view; adjustViewBounds keeps each preview's proportions.
				ImageView preview = convertView != null ? (ImageView) convertView : new ImageView(MainActivity.this);
				preview.setAdjustViewBounds(true);
				preview.setImageResource(previews[position]);
				return preview;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, Show.class);
				// Grid positions start at 0 while image names start at 1, so tapping position 4
				// sends "m5".
				intent.putExtra("image_name", "m" + (position + 1));
				startActivity(intent);
			}
		});
	}
}
