// Stand-in for the ad service's listener (an ad service is not rebuilt here): no ad ever loads or
// closes, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
