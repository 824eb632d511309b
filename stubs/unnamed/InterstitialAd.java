package unnamed;

import android.content.Context;

/** Plain stand-in for the ads library's full-screen ad: it loads nothing, so it never shows. */
public class InterstitialAd {

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }
    public void loadAd(AdRequest request) { }
    public boolean isLoaded() { return false; }
    public void show() { }
    public void setAdListener(AdListener adListener) { }
}
