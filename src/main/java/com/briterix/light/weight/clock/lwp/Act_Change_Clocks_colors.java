/*
 * Lets the user pick a colour with a ColorPicker view and saves it as an opaque RGB int under
 * "clockcolor" in the "clock_position" preferences. Ads and navigation follow the clock chooser:
 * onCreate loads two banners, and a save, a refused exit, a back press or a restart each run
 * loadAds, which shows a ready interstitial and requests another. The saved flag stops back from
 * leaving without the dialog until the first save.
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

public class Act_Change_Clocks_colors extends Activity {

    /**
     * Picker view from the color_dialog layout; only its getColor result is read, at click time.
     */
    private ColorPicker colorPicker;
    private Button button;
    /**
     * Set true by the first save and never cleared, so later back presses skip the dialog.
     */
    Boolean saved = false;
    InterstitialAd interstitialAds;
    
    @Override
	protected void onCreate(final Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The name-colour screen uses the same layout, and both look up mainLayout1, mainLayout2,
        // colorPicker and button in it.
        setContentView(R.layout.color_dialog);
        
        interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		
		AdView mAdView = new AdView(getApplicationContext());
		mAdView.setAdUnitId(Global.bannerid1);
		mAdView.setAdSize(AdSize.BANNER);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout1);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		AdView mAdView1 = new AdView(getApplicationContext());
		mAdView1.setAdUnitId(Global.bannerid2);
		mAdView1.setAdSize(AdSize.BANNER);
		
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.mainLayout2);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView1, params1);
		
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		
		
        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
        button =(Button) findViewById(R.id.button);
        
        button.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				saved = true;
				// Read on each click, so each save stores whatever colour is showing at that
				// moment.
				int color = colorPicker.getColor();
			
				int RED = Color.red(color);
				int GREEN = Color.green(color);
				int BLUE = Color.blue(color);
				// Splitting the colour and rebuilding it with Color.rgb forces full alpha: a pick
				// of 0x80FF0000 gives red 255, green 0, blue 0 and is stored as 0xFFFF0000.
				int RGB = Color.rgb(RED, GREEN, BLUE);
				
				// The same file holds the clock index, name and name colour under separate keys,
				// so saving here leaves those values unchanged.
				SharedPreferences sp_clock = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp_clock.edit();
				editor.putInt("clockcolor", RGB);
				editor.commit();
				Toast.makeText(getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
				loadAds();
			}
        });
    }
      
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Back is consumed only while nothing has been saved, which keeps the screen open behind
        // the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    		
        	if(saved==false)
        	{
        		Exitdialog_message("Do you want to back without change color ?");
        		return true;
        	}
        }
        // After a save, back falls through to default handling and so to onBackPressed.
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Yes finishes without saving; No closes the dialog and calls loadAds.
     */
    public void Exitdialog_message(String Message){
		final AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Clocks_colors.this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(Message);
		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				finish();

			}
		});
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				alertDialog.dismiss();
				loadAds();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    loadAds();
	}
	
	/**
	 * Shows the interstitial only when a previous request has finished, then requests again, so
	 * each call shows at most one ad and prepares the next.
	 */
	public void loadAds()
	{
		if(interstitialAds.isLoaded())
		{
			interstitialAds.show();
		}
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
		
	}
	
	/**
	 * Returning from a stopped state counts as another chance to show an ad.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();
	}
}
