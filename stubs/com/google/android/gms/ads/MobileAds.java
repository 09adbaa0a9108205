// Stand-in for the Google Mobile Ads SDK's MobileAds (ad services are not rebuilt): initialising only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void initialize(Context context, String applicationCode) {
		Log.i("MobileAds", "initialized " + applicationCode);
	}
}
