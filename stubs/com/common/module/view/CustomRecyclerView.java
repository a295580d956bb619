// Stand-in for the maker's common module (com.common.module): a RecyclerView that shows an empty view while its adapter is empty.
package com.common.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerView extends RecyclerView {

    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    /** The view shown instead of the list while the adapter has no items. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Fills the empty view: its first TextView gets the title and its last the text (an empty
     * string hides a TextView), its ImageView the image; while loading its ProgressBar shows
     * instead of the image.
     */
    public void setEmptyData(String title, String text, int imageResId, boolean loading) {
        if (emptyView == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        collect(emptyView, views);
        List<TextView> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView) {
                texts.add((TextView) v);
            } else if (v instanceof ImageView) {
                ((ImageView) v).setImageResource(imageResId);
                v.setVisibility(loading ? GONE : VISIBLE);
            } else if (v instanceof ProgressBar) {
                v.setVisibility(loading ? VISIBLE : GONE);
            }
        }
        if (texts.size() > 1) {
            setText(texts.get(0), title);
        }
        if (!texts.isEmpty()) {
            setText(texts.get(texts.size() - 1), text);
        }
        updateEmptyView();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
