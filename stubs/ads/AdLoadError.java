// Stand-in for the ad network's SDK.
package ads;

public class AdLoadError extends Exception {}
