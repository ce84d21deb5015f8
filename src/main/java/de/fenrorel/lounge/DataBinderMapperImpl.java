/*
 * Resolves an inflated view to its generated binding for the single layout registered in
 * layoutIds, and names two further mappers as dependencies. The binding is chosen by the view's
 * tag alone.
 */
package de.fenrorel.lounge;

import android.util.SparseIntArray;
import android.view.View;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import cart.CartRecentArticleItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to the case numbers used in b. It holds one entry,
     * cart_recent_article_item with value 1.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.cart_recent_article_item, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.fenrorel.lounge.uibase.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(View view) {
        // A key missing from layoutIds would give 0 and fall straight to the null return. Here the
        // value is 1.
        int localizedLayoutId = layoutIds.get(R.layout.cart_recent_article_item);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag is an error here rather than a miss, so callers get an
            // exception instead of null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag is accepted. Other tags of this layout throw; tags of
                    // other layouts are left to the other mappers.
                    if("layout/cart_recent_article_item_0".equals(tag)) {
                        return new CartRecentArticleItemBinding(view);
                    }
                    if(String.valueOf(tag).startsWith("layout/cart_recent_article_item_")) {
                        throw new IllegalArgumentException("The tag for cart_recent_article_item is invalid. Received: " + tag);
                    }
                    return null;
                }
            }
        }
        return null;
    }
}
