// Stand-in for the ad network's SDK.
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
        if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
            callback.onAdFailedToLoad(new AdLoadError());
        } else {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(AdShowCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing and reports dismissal at once; the SDK waits for the user.
     */
    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
