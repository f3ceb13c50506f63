// Stand-in for the Google Mobile Ads SDK's AdSize: no registry serves the SDK here and its ad service can't be reached.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
