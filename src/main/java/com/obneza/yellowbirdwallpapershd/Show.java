/*
 * Shows one of 26 wallpaper previews chosen by the image_name extra, with two banner views, and
 * sets the matching full image as the device wallpaper when the set image is tapped. The tap
 * handler maps the name to a drawable and reads the color and aspect spinners. It decodes the
 * drawable at a reduced sample size through loadBitmap, runs it through LibraryWallpaperBitmaps
 * and hands the result to WallpaperManager. Each resume may show the application-wide interstitial
 * once, using flags held in MyApplication. App indexing view actions start in onStart and end in
 * onStop.
 */
package com.obneza.yellowbirdwallpapershd;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mopub.mobileads.MoPubView;

import java.io.IOException;

public class Show extends ActionBarActivity  {
	
	CountDownTimer ads;
	int done;
	public InterstitialAd showad;
	private MoPubView moPubView;
    private GoogleApiClient client;
	InterstitialAd mInterstitialAd;
	Context act = this;
	/**
	 * Set in onCreate, which runs before onResume, so onResume can reach MyApplication through it.
	 */
	Activity thisact;
	Bundle extras;
    String imgname;
	ImageView mainWall;
	/**
	 * Only adsenable1 is read, holding the show flag copied from MyApplication in onResume.
	 */
	public int adstime, adsenable1;
	private void requestNewInterstitial(){
		AdRequest adRequest = new AdRequest.Builder()
		    .build();
		mInterstitialAd.loadAd(adRequest);
		}

	
/**
 * Marks main as 1, then shows the shared interstitial only if the show flag is 1 and the ad has
 * finished loading; otherwise nothing else happens and a later resume checks again.
 */
@Override
public void onResume() 
{
    super.onResume(); 


    ((MyApplication) thisact.getApplication()).setMain(1);   

	   adsenable1 = ((MyApplication) thisact.getApplication()).getShow();
		
		if (adsenable1 == 1) {
			showad = ((MyApplication) thisact.getApplication()).getShowAd();
			if (showad.isLoaded()) {
				((MyApplication) thisact.getApplication()).setShow(0);
				// The flag was cleared just before showing, so later resumes skip this branch
				// unless it is set back to 1; initShowad then swaps in a new ad that starts
				// loading, while showad still refers to the one just shown.
				showad.show(); 
				((MyApplication) thisact.getApplication()).initShowad();
			 
			   }
		}

}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show);
		
		 // The ad SDK is initialized with the app id before the banner request on the following
		 // lines.
		 MobileAds.initialize(getApplicationContext(), getString(R.string.admobappid));
			AdView mAdView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			thisact = this;
			 // Every callback is empty, so banner loads, failures and clicks have no effect on
			 // this screen.
			 mAdView.setAdListener(new AdListener() {
		            @Override
		            public void onAdLoaded() {
		            }

		            @Override
		            public void onAdFailedToLoad(int errorCode) {
		            }

		            @Override
		            public void onAdOpened() {
		            }

		            @Override
		            public void onAdLeftApplication() {
		            }

		            @Override
		            public void onAdClosed() {
		            }
		        });
			// The second banner takes its unit id from a string resource and loads independently
			// of the first.
			moPubView = findViewById(R.id.adview);
	         moPubView.setAdUnitId(getString(R.string.mopubad2));
		     moPubView.loadAd();
		   final Spinner spinner, spinner2;
	      // Both spinners are filled from string-array resources; the tap handler later compares
	      // their selected text with fixed English labels, so the array entries must match those
	      // labels exactly for a choice to take effect.
	      ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
		     R.array.colors_array, android.R.layout.simple_spinner_item);	
		     adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		     spinner = findViewById(R.id.spinner);
			 spinner.setAdapter(adapter);
			 
			  ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
				     R.array.modes_array, android.R.layout.simple_spinner_item);	
				     adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				     spinner2 = findViewById(R.id.spinner2);
					 spinner2.setAdapter(adapter2);
			 
		
		 // image_name is read without checks, and the same name drives both the preview here and
		 // the full image picked on tap.
		 extras = getIntent().getExtras();
		 imgname = extras.getString("image_name");
		 mainWall = findViewById(R.id.imageView24);
		 // Each name from m1 to m26 shows the drawable with that name plus a t suffix; any other
		 // name leaves the image set by the layout.
		 if (imgname.equals("m1")) {
			 mainWall.setImageResource(R.drawable.m1t);
	         
		
	      } else if (imgname.equals("m2")) {
	    	  mainWall.setImageResource(R.drawable.m2t);
	    	 
	      } else if (imgname.equals("m3")) {
	    	  mainWall.setImageResource(R.drawable.m3t);
	    	 
	      }  else if (imgname.equals("m4")) {
	    	  mainWall.setImageResource(R.drawable.m4t);
	        
	      }  else if (imgname.equals("m5")) {
	    	  mainWall.setImageResource(R.drawable.m5t);
	         
	      }  else if (imgname.equals("m6")) {
	    	  mainWall.setImageResource(R.drawable.m6t);
	        
	      }  else if (imgname.equals("m7")) {
	    	  mainWall.setImageResource(R.drawable.m7t);
	    	  
	      }   else if (imgname.equals("m8")) {
	    	  mainWall.setImageResource(R.drawable.m8t);
	        
	          }  else if (imgname.equals("m9")) {
	        	  mainWall.setImageResource(R.drawable.m9t);
      } else if (imgname.equals("m10")) {
    	  mainWall.setImageResource(R.drawable.m10t);
          
          }  else if (imgname.equals("m11")) {
        	  mainWall.setImageResource(R.drawable.m11t);
        	 
      }  else if (imgname.equals("m12")) {
    	  mainWall.setImageResource(R.drawable.m12t);
        
    }  else if (imgname.equals("m13")) {
  	  mainWall.setImageResource(R.drawable.m13t);
      
  }   else if (imgname.equals("m14")) {
	  mainWall.setImageResource(R.drawable.m14t);
	         }  
  else if (imgname.equals("m15")) {
  	  mainWall.setImageResource(R.drawable.m15t);
      		 }  else if (imgname.equals("m16")) {
  	  mainWall.setImageResource(R.drawable.m16t);
          
    }  else if (imgname.equals("m17")) {
	  mainWall.setImageResource(R.drawable.m17t);
      
 }  else if (imgname.equals("m18")) {
  	  mainWall.setImageResource(R.drawable.m18t);
      
   }   else if (imgname.equals("m19")) {
	  mainWall.setImageResource(R.drawable.m19t);
	         }  
else if (imgname.equals("m20")) {
	  mainWall.setImageResource(R.drawable.m20t);
	    		 }  else if (imgname.equals("m21")) {
	  mainWall.setImageResource(R.drawable.m21t);
     
}  else if (imgname.equals("m22")) {
	  mainWall.setImageResource(R.drawable.m22t);
     
}  else if (imgname.equals("m23")) {
	  mainWall.setImageResource(R.drawable.m23t);
    
}   else if (imgname.equals("m24")) {
	  mainWall.setImageResource(R.drawable.m24t);
      }  
else if (imgname.equals("m25")) {
	  mainWall.setImageResource(R.drawable.m25t);
    		 }         else if (imgname.equals("m26")) {
	  mainWall.setImageResource(R.drawable.m26t);
              }
		 
		 // Tapping this image runs the whole wallpaper job inside the click handler on the main
		 // thread: decode, filter, scale, set and recycle.
		 ImageView wall = findViewById(R.id.imageView25);
		 wall.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View view) {
					final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
					
					
			    	
			    	final LibraryWallpaperBitmaps wallBits = new LibraryWallpaperBitmaps();
			    	// Stays 0 when the name matches none of m1 to m26, and the decode below then
			    	// runs with that id.
			    	int marker = 0;
					 if (imgname.equals("m1")) {
				    	 marker = R.drawable.m1;
				      } else if (imgname.equals("m2")) {
				    	  marker = R.drawable.m2;
				      } else if (imgname.equals("m3")) {
				    	  marker = R.drawable.m3;
				      }  else if (imgname.equals("m4")) {
				    	  marker = R.drawable.m4;
				      }  
				      else if (imgname.equals("m5")) {
				    	  marker = R.drawable.m5;
				      }  
				      else if (imgname.equals("m6")) {
				    	  marker = R.drawable.m6;
				      }  
				      
				      
				      else if (imgname.equals("m7")) {
				    	  marker = R.drawable.m7;
				    	  
				      }   else if (imgname.equals("m8")) {
				    	  marker = R.drawable.m8;
				    	    }  
					          else if (imgname.equals("m9")) {
					        	  marker = R.drawable.m9;
				      }
					          else if (imgname.equals("m10")) {
					    	  marker = R.drawable.m10;
				              }  
					          else if (imgname.equals("m11")) {
					        	  marker = R.drawable.m11;
					        	 
				      }  
					          else if (imgname.equals("m12")) {
					    	  marker = R.drawable.m12;
					        
				    }  
					          else if (imgname.equals("m13")) {
						    	  marker = R.drawable.m13;
						         	    }   
					          else if (imgname.equals("m14")) {
					   	  marker = R.drawable.m14;
					    		 }  
					          else if (imgname.equals("m15")) {
						    	  marker = R.drawable.m15;
						         	    }   
					          else if (imgname.equals("m16")) {
					    	  marker = R.drawable.m16;
					         }  
					          else if (imgname.equals("m17")) {
					    	  marker = R.drawable.m17;
					          
				 }  
					          else if (imgname.equals("m18")) {
					    	  marker = R.drawable.m18;
					          
				   }
					          else if (imgname.equals("m19")) {
					   	  marker = R.drawable.m19;
					      		 }  
					          else if (imgname.equals("m20")) {
					    	  marker = R.drawable.m20;
					    	    }
					          else if (imgname.equals("m21")) {
					    	  marker = R.drawable.m21;
					         
				}
					          else if (imgname.equals("m22")) {
						    	  marker = R.drawable.m22;
						         
					}
					          else if (imgname.equals("m23")) {
						    	  marker = R.drawable.m23;
						        
					}
					          else if (imgname.equals("m24")) {
						   	  marker = R.drawable.m24;
					    		 }  
					          else if (imgname.equals("m25")) {
						    	  marker = R.drawable.m25;
						         }
					          else if (imgname.equals("m26")) {
						    	  marker = R.drawable.m26;
					               }
					          
					          // Selected text maps to a lower-case key, for example Sepia gives
					          // sepia; text matching no label keeps the default original, so no
					          // color conversion runs.
					          Spinner s = findViewById(R.id.spinner); 
					          String color_sel = s.getSelectedItem().toString();
					          String color_value = "original";
					          if(color_sel.equals("Original")) {
					          	color_value = "original";
					          }
					          else if(color_sel.equals("Grayscale")) {
					          	color_value = "grayscale";
					          }
					          else if(color_sel.equals("Sepia")) {
					          	color_value = "sepia";
					          }		 
					          
					          Spinner s2 = findViewById(R.id.spinner2); 
					          String aspect_sel = s2.getSelectedItem().toString();
					          // Aspect text maps the same way and defaults to autofit; for example
					          // Auto fill becomes autofill, which is passed to scaleBitmap.
					          String aspect_value = "autofit";
					          if(aspect_sel.equals("Auto fit")) {
					        	  aspect_value = "autofit";
					          }
					          else if(aspect_sel.equals("Auto fill")) {
					        	  aspect_value = "autofill";
					          }
					          else if(aspect_sel.equals("Width")) {
					        	  aspect_value = "width";
					          }
					          else if(aspect_sel.equals("Height")) {
					        	  aspect_value = "height";
					          }
					          
				        		// loadBitmap chooses a sample size from the image bounds and the
				        		// wallpaper manager, so the decoded size depends on what
				        		// calculateInSampleSize returns.
				        		Bitmap bMap = loadBitmap(marker, wallpaperManager);
					    	if (bMap != null && !(bMap.isRecycled())) {
					    	// Apply the selected color filter
					    	if (color_value.equals("grayscale")) {
					    	bMap = wallBits.ConvertToGrayscale(bMap);
					    	}
					    	if (color_value.equals("sepia")) {
					    	bMap = wallBits.ConvertToSepia(bMap);
					    	}
					    	// Scaling with the aspect key runs before prepareBitmap; each call may
					    	// return a different bitmap, so bMap is reassigned each time and
					    	// checked again before it is set.
					    	bMap = wallBits.scaleBitmap(bMap, aspect_value, wallpaperManager);
					    	bMap = wallBits.prepareBitmap(bMap, wallpaperManager);
					    	if (bMap != null && !(bMap.isRecycled())) {
					    		try {
					    			// setBitmap can throw IOException; both outcomes are reported
					    			// with a toast, and a failure also prints the stack trace.
					    			wallpaperManager.setBitmap(bMap);
									
									Toast.makeText(getApplicationContext(),"wallpaper have been set", Toast.LENGTH_LONG).show();
					    	Log.i("LibWallBitLog", "Bitmap Example: Wallpaper changed to "
					    	+ " with aspect " + aspect_value);
									} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(getApplicationContext(),"wallpaper could not be set", Toast.LENGTH_LONG).show();
									}
					    	} else {
					    	Log.e("LibWallBitLog", "Bitmap Example: Error setting recycled paddedWallpaper");
					    	}
					    	}
					    	else if (bMap == null) {
					    	// These branches run only when the first load gave no usable bitmap,
					    	// and they tell a null decode apart from a recycled one.
					    	Log.e("LibWallBitLog", "Bitmap Example: Error setting wallpaper (bMap): ");
					    	} else if (bMap.isRecycled()){
					    	Log.e("LibWallBitLog", "Bitmap Example: Error setting recycled bMap");
					    	}
					    	// Reached on every path, after setting or after a failure; recycling
					    	// frees the pixel memory of the last bitmap, and the guard skips null
					    	// or already recycled ones.
					    	if (bMap != null && !(bMap.isRecycled())) {
					    	bMap.recycle();
					    	 }
					    	
					    	
					
		    	
		    	
		 	
		    }
			});
		
		// Built in onCreate so it exists before onStart connects it.
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
			
	}


	/**
	 * Returning true lets the inflated menu_show items appear in the action bar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_show, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action, and every other item goes to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
	 * without allocating pixels, so calculateInSampleSize can pick a divisor, and the second
	 * decodes a mutable bitmap at that size. For example, a sample size of 2 turns a 2000 by 1000
	 * image into 1000 by 500.
	 */
	public Bitmap loadBitmap(int drawableId, WallpaperManager wallpaperManager) {
		LibraryWallpaperBitmaps wallBits2 = new LibraryWallpaperBitmaps();
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inJustDecodeBounds = true;
    	Context context = getApplicationContext();
    	// First pass reads only the image bounds to pick a sample size
    	BitmapFactory.decodeResource(context.getResources(), drawableId, options);
    	options.inSampleSize = wallBits2.calculateInSampleSize(options, wallpaperManager);
    	options.inPreferQualityOverSpeed = true;
    	options.inJustDecodeBounds = false;
    	options.inMutable = true;
    	return BitmapFactory.decodeResource(context.getResources(), drawableId, options);
    	}
	
	/**
	 * Builds the completed view action for app indexing under the name Show Page; onStart and
	 * onStop each build a fresh one.
	 */
	public Action getIndexApiAction() {
	    Thing object = new Thing.Builder()
	        .setName("Show Page")
	        .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
	        .build();
	    return new Action.Builder(Action.TYPE_VIEW)
	        .setObject(object)
	        .setActionStatus(Action.STATUS_TYPE_COMPLETED)
	        .build();
	}

	/**
	 * Connects the client first, because the start call that follows uses it.
	 */
	@Override
	public void onStart() {
	    super.onStart();

	    client.connect();
	    AppIndex.AppIndexApi.start(client, getIndexApiAction());
	}

	/**
	 * Ends the view action before disconnecting, the reverse of the order in onStart.
	 */
	@Override
	public void onStop() {
	    super.onStop();

	    AppIndex.AppIndexApi.end(client, getIndexApiAction());
	    client.disconnect();
	}
	
	
	
	
}
