/*
 * Lets the user pick a clock face from a gallery, preview it, and save its index to
 * Global.clock_position and to the "clock_position" key of the "clock_position" preferences.
 * onCreate puts banner ads in two layout slots and wires the gallery and the save button. A
 * gallery tap, a save, declining to leave, a back press or a return to the screen each run
 * loadAds, which shows a ready interstitial and requests the next one. The saved flag links saving
 * to back handling: until the first save, back opens a confirm dialog instead of leaving.
 */
package com.briterix.light.weight.clock.lwp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_Clocks extends Activity
{
	/**
	 * Preview that takes the background resource of the most recently tapped gallery item.
	 */
	ImageView selectedImage;
	/**
	 * Set true by the first save and never reset, so every later back press leaves without the
	 * dialog.
	 */
	Boolean saved = false;
	/**
	 * Index into Global.clockId; if the user saves without tapping an item, 0 is stored.
	 */
	int selectedPosition = 0;
	/**
	 * A single interstitial is kept for the activity's lifetime; loadAds both shows it and reloads
	 * it.
	 */
	InterstitialAd interstitialAds;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.act_change_clock);
		
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		
		AdView mAdView = new AdView(getApplicationContext());
		mAdView.setAdUnitId(Global.bannerid1);
		mAdView.setAdSize(AdSize.BANNER);
		
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.mainLayout1);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView, params2);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		AdView mAdView1 = new AdView(getApplicationContext());
		mAdView1.setAdUnitId(Global.bannerid2);
		mAdView1.setAdSize(AdSize.BANNER);
		
		RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.mainLayout2);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout2.addView(mAdView1, params1);
		
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		
		
		selectedImage = (ImageView) findViewById(R.id.imageView1);
		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setSpacing(10);
		// Gallery positions are used directly as indexes into Global.clockId, so the adapter's
		// order has to match that array.
		gallery.setAdapter(new ClockImageAdapter_main(this));

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				
				selectedPosition=position;
				// The preview changes right away, but nothing is stored until the save button is
				// pressed.
				selectedImage.setBackgroundResource(Global.clockId[position]);
				loadAds();
			}
			
		});
		
		Button btnwall = (Button)findViewById(R.id.btnwall);
		btnwall.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{	
				saved = true;
				Toast.makeText(getApplicationContext(), "Clock Change Successfully", Toast.LENGTH_LONG).show();
				// Updating Global keeps the running process in step with the value written to
				// preferences just below.
				Global.clock_position = selectedPosition;
				SharedPreferences sp_clock = getSharedPreferences("clock_position", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp_clock.edit();
				editor.putInt("clock_position", Global.clock_position);
				editor.commit();
				loadAds();
			}
		});
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Only the back key is intercepted, and only before a save; returning true consumes the
        // event, so the activity stays open while the dialog asks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    		
        	if(saved==false)
        	{
        		Exitdialog_message("Do you want to back without change clock ?");
        		return true;
        	}
        }
        // Other keys, and back after a save, go to default handling, which for back ends in
        // onBackPressed.
        return super.onKeyDown(keyCode, event);
    }
	

	/**
	 * Yes finishes the activity; No closes the dialog and gives the interstitial another chance
	 * through loadAds.
	 */
	public void Exitdialog_message(String Message){
		final AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Clocks.this).create();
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
	 * Shows the interstitial only if an earlier request has finished loading, then always starts a
	 * new request. onCreate makes no request, so the first call only begins loading: a first
	 * gallery tap shows nothing, and a later tap, once that load completes, shows the ad and
	 * queues another.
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
	
	@Override
	protected void onRestart() {
		// onRestart runs when the stopped activity comes back to the front, so an ad may appear
		// when the user returns.
		super.onRestart();
		loadAds();
	}
}
