// Stand-in for the maker's ads module (app.common.ads): called when a screen's ad or consent flow ends.
package app.common.ads.callback;

public interface OnCompleteListener {
    void onComplete();
}
