// Stand-in for the maker's ads module (app.common.ads): called when a consent fetch has a result.
package app.common.ads.callback;

public interface ConsentResultListener {
    void onConsentResult();
}
