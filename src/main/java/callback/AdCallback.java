/*
 * Declares the four ad events a listener receives, none with arguments.
 */
package callback;

/**
 * What a banner or interstitial ad reports to the app.
 */
public interface AdCallback {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad();

    void onAdImpression();
}
