/*
 * Holds static fields shared across the app: preference handles, a context, the three hand paints
 * that AnalogClock rebuilds on every draw, the dial shape index, two drawable id arrays and
 * several strings for ads and links. Nothing here is synchronised or reset, so each reader sees
 * whatever the last writer stored.
 */
package com.briterix.light.weight.clock.lwp;

import android.content.Context;
import android.graphics.Paint;
import android.preference.Preference;

public class Global {
	public static Preference enternamePref, changecolorpref,
			changenamesizepref;
	public static Context c1;
	/**
	 * Null until AnalogClock draws with a non-null paint, then replaced on each frame.
	 */
	public static Paint paint_hour, paint_minute, paint_second;

	/**
	 * Shape index read by AnalogClock; it starts at 0, but the constructor and each draw overwrite
	 * it from preferences with default 1.
	 */
	public static int clock_position = 0;

	/**
	 * Each of the two arrays holds ten drawable ids.
	 */
	public static int[] clockId = { R.drawable.c1, R.drawable.c2, R.drawable.c3,
			R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7,
			R.drawable.c8, R.drawable.c9, R.drawable.c10, };

	public static int[] BgId_tinny = { R.drawable.a11, R.drawable.a22,
			R.drawable.a33, R.drawable.a44, R.drawable.a55, R.drawable.a66,
			R.drawable.a77, R.drawable.a88, R.drawable.a99, R.drawable.a1010, };

	public static String bannerid1 = "YOUR_BANNER_AD_UNIT_ID_1";
	public static String bannerid2 = "YOUR_BANNER_AD_UNIT_ID_2";
	public static String interid = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	public static String moreapplink = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static String applink = "000001003385";
	public static String isadornot = "0";
	public static String ExitURL = "http://clockapps.example/lockscreen/exit.xml";

	public static String HelptodeveloperURL = "http://clockapps.example/lockscreen/helptodev.xml";

	public static String TicktostartURL = "http://clockapps.example/lockscreen/ticktostart.xml";

	public static String link1 = "playstore.com";

	public static String link2 = "playstore.com";

	public static String link3 = "playstore.com";

	public static String link4 = "playstore.com";

	public static String link5 = "playstore.com";

}
