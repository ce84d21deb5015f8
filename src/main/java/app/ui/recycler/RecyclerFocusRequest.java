package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout change listener that, once the layout changes, focuses the item at
 * the given position, or else the view below the fallback holder.
 */
public final class RecyclerFocusRequest implements View.OnLayoutChangeListener {
    public final RecyclerView recyclerView;
    public final int position;
    public final RecyclerView.ViewHolder fallbackHolder;

    public RecyclerFocusRequest(RecyclerView recyclerView, int position, RecyclerView.ViewHolder fallbackHolder) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.fallbackHolder = fallbackHolder;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the request runs once; later layouts will not move focus again.
        view.removeOnLayoutChangeListener(this);
        int pos = this.position;
        RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(pos);
        if (holder != null && holder.itemView != null && holder.itemView.requestFocus()) {
            // Successfully focused target position.
            return;
        }
        // The target could not take focus, so fall back to the view below fallbackHolder.
        if (this.fallbackHolder == null || this.fallbackHolder.itemView == null) {
            // No fallback holder to search from.
            return;
        }
        View next = this.fallbackHolder.itemView.focusSearch(View.FOCUS_DOWN);
        // If no view is found below, focus is left where it was.
        if (next != null) next.requestFocus();
    }
}
