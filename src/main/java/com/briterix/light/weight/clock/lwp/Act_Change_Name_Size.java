/*
 * Shows a live preview of the clock frame with the saved name, and lets a seek bar set the name's
 * text size, stored as "name_size" in the "clock_position" preferences. onCreate adds two banner
 * ads and reads the screen size for the preview. It also reads the saved name to cap the seek
 * bar's range. Each seek bar change commits the new size and replaces the preview with a fresh
 * MyCustomPanel. The panel rereads every setting from the same preferences on each draw, so the
 * stored values decide what it shows. Back and restart show the interstitial if one is loaded and
 * request another.
 */
package com.briterix.light.weight.clock.lwp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Change_Name_Size extends Activity {
	/**
	 * Gets its unit id in onCreate but no request there; the first loadAds call finds it unloaded
	 * and only starts a load.
	 */
	InterstitialAd interstitialAds;
    LinearLayout rect;
    MyCustomPanel view;
    /**
     * width and height are full display pixels, which MyCustomPanel uses to centre its drawing;
     * name_length comes from the saved name and picks the seek bar's cap.
     */
    int width, height,name_length,progress1;
    String myname;
    EditText mEdit;
    Button ok;
    Thread t;
    Handler mHandler = new Handler();
    @Override           
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.change_name_size);  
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
        // The screen size is used rather than the preview container's size, so the drawing centres
        // on the display's middle point.
        DisplayMetrics metrics= getApplication().getResources().getDisplayMetrics();
        width=metrics.widthPixels;
        height=metrics.heightPixels;
        rect=(LinearLayout)findViewById(R.id.rect);
        // If building or adding the panel throws, the exception is swallowed and the container
        // stays empty.
        try{
        	view = new MyCustomPanel(getApplicationContext());
            rect.addView(view);
        }
        catch(Exception e){}
        mEdit   = (EditText)findViewById(R.id.editTextname); 
        ok=(Button)findViewById(R.id.ok);
        SeekBar seek=(SeekBar)findViewById(R.id.seekBar_name);
        // "clock_position" is the preference file that the colour screens and the panel's draw
        // also use, with the same key names.
        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE); 
        myname = prefs.getString("myname", "MY_NAME");
        name_length=myname.length();
        Global.clock_position = prefs.getInt("clock_position", 1); 
        int size=prefs.getInt("name_size", 10);
        // Progress is set before the cap below, so a saved value above the cap is pulled down to
        // it. For example, a 10-character name caps the bar at 40, and a saved 60 shows as 40. An
        // empty name, or one over 15 characters, keeps the max the bar already had.
        seek.setProgress(size);
        // longer names get a smaller maximum text size
        if(name_length==1)seek.setMax(80);
        else if(name_length==2)seek.setMax(75);
        else if(name_length==3)seek.setMax(75);
        else if(name_length==4)seek.setMax(70);
        else if(name_length==5)seek.setMax(65);
        else if(name_length==6)seek.setMax(60);
        else if(name_length==7)seek.setMax(55);
        else if(name_length==8)seek.setMax(50);
        else if(name_length==9)seek.setMax(45);
        else if(name_length==10)seek.setMax(40);
        else if(name_length==11)seek.setMax(35);
        else if(name_length==12)seek.setMax(34);
        else if(name_length==13)seek.setMax(33);
        else if(name_length==14)seek.setMax(32);
        else if(name_length==15)seek.setMax(30);
        // The listener is attached only after the initial setProgress and setMax, so those changes
        // neither write preferences nor rebuild the preview.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {	
        	
        	@Override
        	public void onStartTrackingTouch(SeekBar seek) {
        	     
        	}
        	@Override
        	public void onStopTrackingTouch(SeekBar seek) {
           	      
        	}
       
          	@Override
          	public void onProgressChanged(SeekBar seek, int progress,
        			boolean fromUser) {
        	    		
        		// commit writes synchronously before the new panel is created, so that panel's
        		// first draw already reads the new size.
        		SharedPreferences.Editor edt = prefs.edit();
        		edt.putInt("name_size", progress);
        		edt.commit();
        		progress1=progress;
        		try{
        			// Clearing the container first keeps exactly one panel in it; without this,
        			// every seek step would append another preview.
        			rect.removeAllViews();
				    view = new MyCustomPanel(getApplicationContext());
				    rect.addView(view);
				}catch(Exception e){}				  
        	}
        });
    }
    @Override
    public void onBackPressed() {
		// super finishes the activity first; the interstitial is then shown over whatever screen
		// comes next, if one had loaded.
		super.onBackPressed();
		loadAds();
	}
    /**
     * Shows an ad only if an earlier request has completed, and then always requests a fresh one,
     * so every call also prepares the next.
     */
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
    /**
     * Keeps no drawing state of its own; each draw call rereads the preferences and
     * Global.clock_position.
     */
    private class MyCustomPanel extends View { 
        
        public MyCustomPanel(Context context) { 
             super(context); 
        } 
           
        
        @Override 
        public void draw(Canvas canvas) { 
           
            Paint paint = new Paint(); 
            paint.setColor(Color.GREEN); 
            paint.setAntiAlias(true); 
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);
            int cx=width/2;
   		    int cy=height/2;
   		    // Half of 60% of the screen width, truncated to int: a 1080-pixel-wide screen gives
   		    // (int)648/2 = 324.
   		    int radius=(int)(width*0.6f)/2;
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE); 
            int clock_color = prefs.getInt("clockcolor", Color.WHITE); 
            String myname = prefs.getString("myname", "MY_NAME");
            int name_color= prefs.getInt("namecolor", Color.WHITE);
            // The default here is 20, while the seek bar in onCreate defaults to 10; the two agree
            // once the seek bar has stored a value.
            int size=prefs.getInt("name_size", 20);
            // Turning the flag off hides only the name; the centre dot and the frame are still
            // drawn.
            boolean my_name=prefs.getBoolean("my_name", true);
            // The same stroke paint, now in the clock colour, draws the centre dot of radius 5 and
            // whichever frame is chosen below.
            paint.setColor(clock_color);
            canvas.drawCircle(cx, cy, 5, paint);
            Paint textPaint = new Paint();
			textPaint.setTextSize(size);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setColor(name_color);	
			if(my_name){
	 			  // The name is centred on cx with its baseline half a radius below centre: with
	 			  // cy 960 and radius 324, the baseline is at 1122.
	 			  canvas.drawText(myname, cx, cy+(radius/2), textPaint);
		 		}
			// Selects the frame shape from the stored value, defaulting to 1, the square of side
			// 2*radius.
			Global.clock_position = prefs.getInt("clock_position", 1); 
			if(Global.clock_position==0){
	   			  canvas.drawCircle(cx, cy, radius, paint);
			}
			else if(Global.clock_position==1){
		   			  canvas.drawRect((cx-radius),(cy-radius),(cx+radius),(cy+radius),paint);	 
		   	}
		   	else if(Global.clock_position==2){
			   			  // Wide rectangle: full width, half-height radius/1.5, so radius 324
			   			  // spans cy-216 to cy+216.
			   			  canvas.drawRect((cx-radius),(cy-(radius/1.5f)),(cx+radius),((radius/1.5f)+cy),paint);	 
			}
			else if(Global.clock_position==3){
		   		 // Tall rectangle: the same proportions as case 2, turned on its side.
		   		 canvas.drawRect((cx-(radius/1.5f)),(cy-radius),((radius/1.5f)+cx),(cy+radius),paint);	 
		   	}
			else if(Global.clock_position==4){
			     // The bitmap is decoded on every draw; its left edge is shifted right by as many
			     // pixels as the name has characters.
			     Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.c5);
			     canvas.drawBitmap(b,(cx-radius+myname.length()),(cy-radius),null);
		   	}
			else if(Global.clock_position==5){
		   		     RectF rect = new RectF((cx-radius), (cy-(radius/1.5f)), (cx+radius), (cy+(radius/1.5f)));
		   			 // cx and cy are passed as the x and y corner radii of the rounded rectangle.
		   			 canvas.drawRoundRect(rect, cx, cy, paint);
		   		     }
			else if(Global.clock_position==6){
		   			 RectF rect = new RectF((cx-(radius/1.5f)), (cy-radius), (cx+(radius/1.5f)), (cy+radius));
		   			 canvas.drawRoundRect(rect, cx, cy, paint);
		   		     }
			else if(Global.clock_position==7){
		  		    // Triangle with its apex at top centre and its base corners raised 60 pixels
		  		    // above the square's bottom edge.
		  		    int m_radius=60;
		  		    Point[] points=new Point[3];
					points[0]=new Point(cx-radius, cy+radius-m_radius);
					points[1]=new Point(cx,cy-radius);
					points[2]=new Point(cx+radius,cy+radius-m_radius);
				                			
					
						Path path = new Path();
						// The loop's first lineTo goes back to the start point, and the final
						// lineTo closes the outline.
						path.moveTo(points[0].x, points[0].y);
						
						int pointsCount = points.length;
						for (int i = 0; i < pointsCount; ++i) {
						    path.lineTo(points[i].x, points[i].y);
						}
						path.lineTo(points[0].x, points[0].y);
						canvas.drawPath(path, paint);
				}
			else if(Global.clock_position==8){
	  		    Point[] points=new Point[4];
				// Diamond whose four corners touch the midpoints of the square's sides.
				points[0]=new Point(cx-radius, cy);
				points[1]=new Point(cx,cy-radius);
				points[2]=new Point(cx+radius,cy);
				points[3]=new Point(cx,cy+radius);
						
				Path path = new Path();
				path.moveTo(points[0].x, points[0].y);
				
				int pointsCount = points.length;
				for (int i = 0; i < pointsCount; ++i) {
				    path.lineTo(points[i].x, points[i].y);
				}
				path.lineTo(points[0].x, points[0].y);
				canvas.drawPath(path, paint);
			}
			else if(Global.clock_position==9){
	  		    Point[] points=new Point[5];
				// Five-point outline with its peak at top centre, shoulders at cy-radius/2 and
				// feet at cy+radius/1.5. With radius 324, the shoulders are at cy-162 and the feet
				// at cy+216.
				points[0]=new Point(cx-radius, (int) (cy+(radius/1.5)));
				points[1]=new Point(cx-radius,(cy-radius/2));
				points[2]=new Point(cx,cy-radius);
				points[3]=new Point(cx+radius,(cy-radius/2));
				points[4]=new Point(cx+radius, (int) (cy+(radius/1.5)));
						
				Path path = new Path();
				path.moveTo(points[0].x, points[0].y);
				
				int pointsCount = points.length;
				for (int i = 0; i < pointsCount; ++i) {
				    path.lineTo(points[i].x, points[i].y);
				}
				path.lineTo(points[0].x, points[0].y);
				canvas.drawPath(path, paint);
			}
			else{
		   		 // Any other stored value draws a circle shrunk by 100 pixels: radius 324 becomes
		   		 // 224.
		   		 canvas.drawCircle(cx, cy, radius-100, paint);
		   	} 
           
        } 
   }
}
