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
	InterstitialAd interstitialAds;
    LinearLayout rect;
    MyCustomPanel view;
    int width, height,name_lengh,progress1;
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
        DisplayMetrics metrics= getApplication().getResources().getDisplayMetrics();
        width=metrics.widthPixels;
        height=metrics.heightPixels;
        rect=(LinearLayout)findViewById(R.id.rect);
        try{
        	view = new MyCustomPanel(getApplicationContext());
            rect.addView(view);
        }
        catch(Exception e){}
        mEdit   = (EditText)findViewById(R.id.editTextname); 
        ok=(Button)findViewById(R.id.ok);
        SeekBar seek=(SeekBar)findViewById(R.id.seekBar_name);
        SharedPreferences prefs1 = this.getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE); 
        myname = prefs1.getString("myname", "MY_NAME");
        name_lengh=myname.length();
        Global.clock_position = prefs1.getInt("clock_position", 1); 
        int size=prefs1.getInt("name_size", 10);
        seek.setProgress(size);
        // longer names get a smaller maximum text size
        if(name_lengh==1)seek.setMax(80);
        else if(name_lengh==2)seek.setMax(75);
        else if(name_lengh==3)seek.setMax(75);
        else if(name_lengh==4)seek.setMax(70);
        else if(name_lengh==5)seek.setMax(65);
        else if(name_lengh==6)seek.setMax(60);
        else if(name_lengh==7)seek.setMax(55);
        else if(name_lengh==8)seek.setMax(50);
        else if(name_lengh==9)seek.setMax(45);
        else if(name_lengh==10)seek.setMax(40);
        else if(name_lengh==11)seek.setMax(35);
        else if(name_lengh==12)seek.setMax(34);
        else if(name_lengh==13)seek.setMax(33);
        else if(name_lengh==14)seek.setMax(32);
        else if(name_lengh==15)seek.setMax(30);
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
        	    		
        		SharedPreferences hc = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE);
        		SharedPreferences.Editor edt = hc.edit();
        		edt.putInt("name_size", progress);
        		edt.commit();
        		progress1=progress;
        		try{
        			rect.removeAllViews();
				    view = new MyCustomPanel(getApplicationContext());
				    rect.addView(view);
				}catch(Exception e){}				  
        	}
        });
    }
    @Override
    public void onBackPressed() {
		super.onBackPressed();
		loadAds();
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
   		    float mHeight=width*0.6f;
            int mLength=(int)mHeight;
            int large= mLength/2;
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE); 
            int clock_color = prefs.getInt("clockcolor", Color.WHITE); 
            String myname = prefs.getString("myname", "MY_NAME");
            int name_color= prefs.getInt("namecolor", Color.WHITE);
            int size=prefs.getInt("name_size", 20);
            boolean name=prefs.getBoolean("my_name", true);
            paint.setColor(clock_color);
            canvas.drawCircle(cx, cy, 5, paint);
            Paint mtitlePaint = new Paint();
			mtitlePaint.setTextSize(size);
			mtitlePaint.setTextAlign(Paint.Align.CENTER);
			mtitlePaint.setColor(name_color);	
			if(name){
	 			  canvas.drawText(myname, cx, cy+(large/2), mtitlePaint);
		 		}
			SharedPreferences prefs1 = getApplicationContext().getSharedPreferences("clock_position", Activity.MODE_PRIVATE); 
			Global.clock_position = prefs1.getInt("clock_position", 1); 
			if(Global.clock_position==0){
	   			  canvas.drawCircle(cx, cy, large, paint);
			}
			else if(Global.clock_position==1){
		   			  canvas.drawRect((cx-large),(cy-large),(cx+large),(cy+large),paint);	 
		   	}
		   	else if(Global.clock_position==2){
			   			  canvas.drawRect((cx-large),(cy-(large/1.5f)),(cx+large),((large/1.5f)+cy),paint);	 
			}
			else if(Global.clock_position==3){
		   		 canvas.drawRect((cx-(large/1.5f)),(cy-large),((large/1.5f)+cx),(cy+large),paint);	 
		   	}
			else if(Global.clock_position==4){
			     Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.c5);
			     canvas.drawBitmap(b,(cx-large+myname.length()),(cy-large),null);
		   	}
			else if(Global.clock_position==5){
		   		     RectF rect = new RectF((cx-large), (cy-(large/1.5f)), (cx+large), (cy+(large/1.5f)));
		   			 canvas.drawRoundRect(rect, cx, cy, paint);
		   		     }
			else if(Global.clock_position==6){
		   			 RectF rect1 = new RectF((cx-(large/1.5f)), (cy-large), (cx+(large/1.5f)), (cy+large));
		   			 canvas.drawRoundRect(rect1, cx, cy, paint);
		   		     }
			else if(Global.clock_position==7){
		  		    int radius=large;
		  		    int m_radius=60;
		  		    Point[] p1=new Point[3];
					p1[0]=new Point(cx-radius, cy+radius-m_radius);
					p1[1]=new Point(cx,cy-radius);
					p1[2]=new Point(cx+radius,cy+radius-m_radius);
				                			
					
						Path path1 = new Path();
						path1.moveTo(p1[0].x, p1[0].y);
						
						int pointsCount1 = p1.length;
						for (int i = 0; i < pointsCount1; ++i) {
						    path1.lineTo(p1[i].x, p1[i].y);
						}
						path1.lineTo(p1[0].x, p1[0].y);
						canvas.drawPath(path1, paint);
				}
			else if(Global.clock_position==8){
	  		    int radius=large;
	  		    Point[] p11=new Point[4];
				p11[0]=new Point(cx-radius, cy);
				p11[1]=new Point(cx,cy-radius);
				p11[2]=new Point(cx+radius,cy);
				p11[3]=new Point(cx,cy+radius);
						
				Path path11 = new Path();
				path11.moveTo(p11[0].x, p11[0].y);
				
				int pointsCount11 = p11.length;
				for (int i = 0; i < pointsCount11; ++i) {
				    path11.lineTo(p11[i].x, p11[i].y);
				}
				path11.lineTo(p11[0].x, p11[0].y);
				canvas.drawPath(path11, paint);
			}
			else if(Global.clock_position==9){
	  		    int radius=large;
	  		    Point[] p12=new Point[5];
				p12[0]=new Point(cx-radius, (int) (cy+(radius/1.5)));
				p12[1]=new Point(cx-radius,(cy-radius/2));
				p12[2]=new Point(cx,cy-radius);
				p12[3]=new Point(cx+radius,(cy-radius/2));
				p12[4]=new Point(cx+radius, (int) (cy+(radius/1.5)));
						
				Path path12 = new Path();
				path12.moveTo(p12[0].x, p12[0].y);
				
				int pointsCount12 = p12.length;
				for (int i = 0; i < pointsCount12; ++i) {
				    path12.lineTo(p12[i].x, p12[i].y);
				}
				path12.lineTo(p12[0].x, p12[0].y);
				canvas.drawPath(path12, paint);
			}
			else{
		   		 canvas.drawCircle(cx, cy, large-100, paint);
		   	} 
           
        } 
   }
}
