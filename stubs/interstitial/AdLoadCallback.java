// Stand-in for the ad network's SDK.
package interstitial;

import ads.AdLoadError;

public abstract class AdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {}

    public void onAdFailedToLoad(AdLoadError adError) {}
}
