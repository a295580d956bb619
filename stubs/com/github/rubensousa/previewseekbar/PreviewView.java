// Stand-in for the preview seek bar library's preview view interface (com.github.rubensousa.previewseekbar): scrub listeners.
package com.github.rubensousa.previewseekbar;

/**
 * A time bar that reports scrubs to its listeners.
 */
public interface PreviewView {

    /** Adds a listener for the scrubs of this time bar. */
    void addOnPreviewChangeListener(OnPreviewChangeListener listener);

    /** Told where a scrub started, moved and stopped, in milliseconds. */
    interface OnPreviewChangeListener {
        /** The scrub stopped at position. */
        void onStopPreview(PreviewView previewView, int position);

        /** The scrub moved to position. */
        void onPreview(PreviewView previewView, int position, boolean fromUser);

        /** The scrub started at position. */
        void onStartPreview(PreviewView previewView, int position);
    }
}
