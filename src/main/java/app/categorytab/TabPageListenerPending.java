package app.categorytab;

import android.view.View;

import articlecard.ui.ArticleCardViewHolder;
import cache.CacheMap;
import catalog.CatalogFragmentRef;
import catalog.event.SkuSelectedEvent;
import de.fenrorel.lounge.catalog.ui.CatalogFragment;

import java.util.HashMap;
import java.util.List;

// The kind of TabPageListener that no file constructs (SolnoMexFragment builds kind 0): kind 1, an
// article card's image pager, its constructor and its branch of onPageSelected moved text unchanged
// out of the build.
abstract class TabPageListenerPending {
    public boolean pendingSwipe;
    public int kind;
    public Object target;

    public TabPageListenerPending(ArticleCardViewHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public final void onPageSelected(int position) {
        switch (kind) {
            default:


                boolean swiped = this.pendingSwipe;
                final ArticleCardViewHolder holder = (ArticleCardViewHolder) this.target;

                // Remembers the shown image position for each SKU; a later selection overwrites
                // the earlier entry for the same SKU.
                if (holder.lastSku != null) {
                    CacheMap imagePositionCache = holder.imagePositionCache;
                    Integer storedPosition = position;
                    ((HashMap) imagePositionCache.map).put(holder.lastSku, storedPosition);
                }

                // Only swipes post a selection event; a page change without a drag sends nothing.
                if (swiped) {
                    CatalogFragmentRef model = holder.model;
                    if (model != null) {
                        String selectedSku = holder.lastSku;
                        ((CatalogFragment) model).getViewModel().postEvent(new SkuSelectedEvent(selectedSku));
                    }
                }

                View sizeSelectorView = holder.sizeSelectorView;

                // The size selector is shown once a page after the first is selected, and it is
                // never hidden here.
                if (sizeSelectorView.getVisibility() != View.VISIBLE && position > 0) {
                    sizeSelectorView.setVisibility(View.VISIBLE);
                }

                holder.updateNavigation(position, ((List) holder.imageAdapter.items).size());
                return;
        }
    }
}
