/*
 * Holds public static, non-final string settings: store links, remote XML addresses and a flag.
 * Any code can read or reassign them, and every reader sees the latest value.
 */
package com.briterix.light.weight.clock.lwp.adnetwork;

public class Global {


	public static String moreapplink="https://play.google.com/store/apps/developer?id=Example+Developer"; 
	
	
	public static String applink="YOUR_APP_ID";
	/**
	 * Kept as the text "0" rather than a boolean, so callers must compare it as a string.
	 */
	public static String isadornot ="0";
	public static String ExitURL="http://content.example/lockscreen/exit.xml";
	public static String HelptodeveloperURL="http://content.example/lockscreen/helptodev.xml";
	public static String TicktostartURL="http://content.example/lockscreen/ticktostart.xml";

	
	public static String link1="playstore.com";
	public static String link2="playstore.com";
	public static String link3="playstore.com";
	public static String link4="playstore.com";
	public static String link5="playstore.com";
}
