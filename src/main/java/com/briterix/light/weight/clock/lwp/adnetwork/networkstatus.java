/*
 * Reports whether the device has an active Wi-Fi or mobile network, through one shared instance.
 * getInstance stores its context in a static field, but isOnline uses only its own argument.
 */
package com.briterix.light.weight.clock.lwp.adnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class networkstatus {

	private static networkstatus instance = new networkstatus();
	  static Context context;
	  ConnectivityManager connectivityManager;
	  boolean connected = false;
	  
	  public static networkstatus getInstance(Context ctx) {
	    context = ctx;
	    return instance;
	  }

	  public Boolean isOnline(Context con) {
		  
		  // Reset on each call, because the field is shared and would otherwise keep an earlier
		  // true.
		  connected = false;
		  try{
		  connectivityManager = (ConnectivityManager) con
	        .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    // Null means there is no active network. Other network types also leave the result false,
	    // as does any exception caught below.
	    if (networkInfo != null) {
	      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
	          && networkInfo.isConnectedOrConnecting()) {
	        connected = true;
	      }
	      if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
	          && networkInfo.isConnectedOrConnecting()) {
	        connected = true;
	      } 
	   }
	    }  catch (Exception e) {
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
	    
	    return connected;
	  }
	  
	 
		

}
