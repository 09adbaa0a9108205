// Stand-in for the Google Mobile Ads SDK's banner AdView (ad services are not rebuilt): a plain view
// from the layout whose loading only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The listener is dropped, so callbacks never fire.
	 */
	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "loaded");
	}
}
