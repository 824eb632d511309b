package unnamed;

/**
 * Plain stand-in for the ads library's listener of an ad's loading.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
