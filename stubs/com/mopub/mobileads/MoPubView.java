// Stand-in for the MoPub SDK's banner MoPubView (ad services are not rebuilt): a plain view from the
// layout whose loading only logs.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
	private String adUnitId;

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		Log.i("MoPubView", "loaded " + adUnitId);
	}
}
