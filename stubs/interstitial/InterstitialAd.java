// Stand-in for the ad network's SDK: loads while a network is active; a shown ad closes at once.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import ads.AdLoadError;
import ads.AdRequest;
import ads.AdShowCallback;

public class InterstitialAd {

    private AdShowCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            callback.onAdFailedToLoad(new AdLoadError("No active network"));
        } else {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(AdShowCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
