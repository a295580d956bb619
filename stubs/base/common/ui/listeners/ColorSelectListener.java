// Stand-in for the maker's UI module (base.common.ui): a colour list's selection callback.
package base.common.ui.listeners;

public interface ColorSelectListener {
    void onColorSelected(int position);
}
