/*
 * Lets the user edit a display name and saves it under "myname" in the "clock_position"
 * preferences when OK is tapped. The field is filled from that key at start, so reopening the
 * screen shows the last saved text. Banner setup, interstitial handling through loadAds, and the
 * confirm dialog on back before a save work as in the other setting screens.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_Name extends Activity
{

	EditText mEdit;
	Button ok;
	/**
	 * Becomes true on the first OK and stays true, letting back leave without the dialog.
	 */
	Boolean saved = false;
	/**
	 * Opened once in onCreate and used by the click handler for both reading and writing.
	 */
	SharedPreferences sp_clock;
	InterstitialAd interstitialAds;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.myname);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		
		AdView mAdView = new AdView(getApplicationContext());
		mAdView.setAdUnitId(Global.bannerid1);
		mAdView.setAdSize(AdSize.BANNER);
		
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.mainLayout1);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView, params1);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		AdView mAdView1 = new AdView(getApplicationContext());
		mAdView1.setAdUnitId(Global.bannerid2);
		mAdView1.setAdSize(AdSize.BANNER);
		
		RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.mainLayout2);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout2.addView(mAdView1, params2);
		
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		
		
		sp_clock = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE);
		ok = (Button) findViewById(R.id.ok);
		mEdit = (EditText) findViewById(R.id.editTextname);
		// If no name has been saved, the field shows "MY_NAME"; a saved empty entry comes back as
		// an empty string, not the default.
		String name = sp_clock.getString("myname", "MY_NAME");
		mEdit.setText(name);
		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				saved = true;
				SharedPreferences.Editor editor = sp_clock.edit();
				// The text is stored exactly as typed, with no trimming or length check.
				editor.putString("myname", mEdit.getText().toString());
				editor.commit();
				Toast.makeText(getApplicationContext(), "Name Add Successfully",Toast.LENGTH_LONG).show();
				loadAds();
			}
		});
	}

	/**
	 * Back is consumed and the dialog shown only while nothing has been saved; otherwise the
	 * default handling runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (saved == false) {
				Exitdialog_message("Do you want to back without save ?");
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Yes finishes the activity and drops any unsaved edit.
	 */
	public void Exitdialog_message(String Message){
		final AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Name.this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(Message);
		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				finish();

			}
		});
		// AlertDialog closes the dialog after a button listener returns, so No only needs to call
		// loadAds.
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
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
	 * Shows the interstitial if one has loaded, then always requests a new one; onCreate makes no
	 * request, so the first call can only start loading.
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
		super.onRestart();
		loadAds();
	}
}
