/*
 * Keeps two interstitial ads and several int flags at application scope, so every activity reaches
 * the same instances through getApplication(). Each init method builds a new ad with its unit id
 * from string resources and starts loading it, and onCreate runs both once. Screens fetch the
 * current ad through getShowAd or getMainAd, show it when it is loaded, and call the matching init
 * method to swap in a fresh, loading ad, as Show does. The flags start at 1 and change only
 * through their setters.
 */
package com.obneza.yellowbirdwallpapershd;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {
	InterstitialAd mInterstitialAd;
	InterstitialAd mInterstitialAdMain;
	/**
	 * All five flags start at 1; Show sets main to 1 on each resume and clears show to 0 when it
	 * displays the interstitial.
	 */
	private int someVariable = 1, someVariable2 = 1, main = 1, show = 1, ft = 1;

	/**
	 * Starts loading both interstitials, so they exist before any screen resumes and reads them.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		initShowad();
		initMainad();
	}

	private void requestNewInterstitial(){
		AdRequest adRequest = new AdRequest.Builder()
		    .build();
		mInterstitialAd.loadAd(adRequest);
		}
	private void requestNewInterstitialMain(){
		AdRequest adRequest = new AdRequest.Builder()
		    .build();
		mInterstitialAdMain.loadAd(adRequest);
		}
	/**
	 * Replaces the reference with a new ad rather than reloading the old one, so callers must
	 * fetch it again through getShowAd after calling this.
	 */
	public void initShowad() {
		mInterstitialAd = new InterstitialAd(getApplicationContext());
		mInterstitialAd.setAdUnitId(getString(R.string.show_unit_int));
		requestNewInterstitial();
	   
	    }
	public InterstitialAd  getShowAd(){
		return mInterstitialAd;	    
	    }
	public void initMainad() {
		mInterstitialAdMain = new InterstitialAd(getApplicationContext());
		mInterstitialAdMain.setAdUnitId(getString(R.string.main_unit_int));
		requestNewInterstitialMain();
	   
	    }
	public void setFt(int ft) {
		this.ft = ft;
	}
	public int getFt() {
		return ft;
	}
	public InterstitialAd  getMainAd(){
		return mInterstitialAdMain;	    
	    }
    public int getSomeVariable() {
      return someVariable;
    }

    public void setSomeVariable(int someVariable) {
      this.someVariable = someVariable;
    }
    
    public int getSomeVariable2() {
        return someVariable2;
      }

      public void setSomeVariable2(int someVariable2) {
        this.someVariable2 = someVariable2;
      }
      
    public void setMain(int main) {
        this.main = main;
      }
      
    public void setShow(int show) {
        this.show = show;
      }
      public int getMain() {
          return main;
        }
      public int getShow() {
          return show;
        }
  }
