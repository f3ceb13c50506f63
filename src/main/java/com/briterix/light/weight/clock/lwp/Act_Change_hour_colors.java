/*
 * Shows a colour picker between two banner ads; the button stores the picked colour as "hourcolor"
 * in the "clock_position" preferences. The saved flag set by that button decides what back does.
 * Before a save, the back key opens a Yes/No dialog whose Yes closes the screen; after a save,
 * back proceeds normally. loadAds runs after a save, on back, on restart and on No; it shows the
 * interstitial when loaded and requests another.
 */
package com.briterix.light.weight.clock.lwp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_hour_colors extends Activity {
	InterstitialAd interstitialAds;
	/**
	 * Only ever set to true, so after one save this instance stops asking for confirmation.
	 */
	Boolean saved=false;	
	private ColorPicker colorPicker;
	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.color_dialog);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		{
		   AdView mAdView = new AdView(this.getApplicationContext());
		   mAdView.setAdUnitId(Global.bannerid1);
		   mAdView.setAdSize(AdSize.BANNER);
		   RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout1);
		   RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	    
		   layout.addView(mAdView, params);
		   AdRequest mAdRequest = new AdRequest.Builder().build();
		   mAdView.loadAd(mAdRequest);
		   AdView mAdView1 = new AdView(this.getApplicationContext());
		   mAdView1.setAdUnitId(Global.bannerid2);
		   mAdView1.setAdSize(AdSize.BANNER);
		   RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.mainLayout2);
		   RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	    
		   layout1.addView(mAdView1, params1);
		   AdRequest mAdRequest1 = new AdRequest.Builder().build();
		   mAdView1.loadAd(mAdRequest1);	
		}

	    colorPicker=(ColorPicker)findViewById(R.id.colorPicker);
	    button=(Button)findViewById(R.id.button);
	    button.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {
	          saved = true;
	          // The colour is split into channels and rebuilt with Color.rgb, which forces alpha
	          // to 255. A half-transparent red 0x80FF0000 is therefore stored as 0xFFFF0000.
	          int color = colorPicker.getColor();
	          int r = Color.red(color);
	          int green=Color.green(color);
	          int blue=Color.blue(color);
	          int RGB=Color.rgb(r,green,blue);
	          SharedPreferences prefs = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE);
	          SharedPreferences.Editor edt = prefs.edit();
	          edt.putInt("hourcolor", RGB);
	          // commit writes synchronously, so the value is on disk before the toast and the ad
	          // appear.
	          edt.commit();
	          Toast.makeText(getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
	          loadAds();
	      }
	    });
	}
	public void loadAds() {
	    if (interstitialAds.isLoaded()) {
	      interstitialAds.show();
	    }
	    AdRequest adRequest1 = new AdRequest.Builder().build();
	    interstitialAds.loadAd(adRequest1);
	  }
	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes the back key-down, which keeps the default back handling and
		// onBackPressed from running until a colour is saved.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& !saved) {
			Exitdialog_message("Do you want to back without change color ?");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void Exitdialog_message(String msg) {
	    final AlertDialog alertbox = new AlertDialog.Builder(Act_Change_hour_colors.this).create();
	    alertbox.setTitle(getResources().getString(R.string.app_name));
	    alertbox.setMessage(msg);
	    alertbox.setButton("Yes", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	               alertbox.dismiss();
	               // Yes closes the screen without saving and without calling loadAds.
	               Act_Change_hour_colors.this.finish();
	        }
	    });

	    alertbox.setButton2("No", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	 alertbox.dismiss();
	        	 // No keeps the screen open, with nothing saved, and triggers the interstitial
	        	 // logic.
	        	 loadAds();
	        }
	    });
	    alertbox.show();
	}
	@Override
	public void onBackPressed() {
		// On the back-key path this is reached only after a save, because onKeyDown consumes back
		// until then.
		super.onBackPressed();
		loadAds();
	}
}
