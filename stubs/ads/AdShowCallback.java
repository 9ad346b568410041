// Stand-in for the ad network's SDK.
package ads;

public abstract class AdShowCallback {

    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdShowError adShowError) {}
}
