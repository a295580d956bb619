// Stand-in for the preview seek bar library's preview loader (com.github.rubensousa.previewseekbar).
package com.github.rubensousa.previewseekbar;

/** Loads the preview for a position while the user scrubs. */
public interface PreviewLoader {
    void loadPreview(long position);
}
