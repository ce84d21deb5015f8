/*
 * Requests further pages for a grid list as it is scrolled near its end. Each scroll compares the
 * item count from the callback with the count last seen. Growth clears the loading flag, shrinking
 * restarts from page 0, and onLoadMore fires when the last visible position is within the
 * threshold of the end.
 */
package de.fenrorel.lounge.catalog.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private final GridLayoutManager layoutManager;
    private final EndlessScrollCallback callback;
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager, EndlessScrollCallback callback) {
        this.layoutManager = layoutManager;
        // The threshold counts rows, so with 2 spans it becomes 10 items.
        this.visibleThreshold *= layoutManager.getSpanCount();
        this.callback = callback;
    }

    public void reset() {
        loading = false;
        previousTotalItemCount = 0;
        currentPage = 0;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        final int totalItemCount = callback.getItemCount();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An emptied list waits for items before loading, while a shrunken but non-empty one
            // may request page 1 at once.
            if (totalItemCount == 0) {
                loading = true;
            } else {
                loading = false;
            }
        }

        if (totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example with a threshold of 10 and 40 items: last visible position 31 gives 41 > 40 and
        // requests the next page. Setting loading then blocks repeat requests until the count
        // grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            callback.onLoadMore(currentPage);
            loading = true;
        }
    }

    public interface EndlessScrollCallback {
        int getItemCount();

        void onLoadMore(int currentPage);
    }
}
