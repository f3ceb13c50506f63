// Stand-in for the Google Mobile Ads SDK's AdRequest: no registry serves the SDK here and its ad service can't be reached.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
