// Stand-in for the maker's UI module (base.common.ui): a font list's selection callback.
package base.common.ui.listeners;

public interface FontSelectListener {
    void onFontSelected(int position);
}
