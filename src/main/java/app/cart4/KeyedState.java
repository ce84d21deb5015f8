/*
 * Holds the suspended progress of the static BrandArticlesFetcher.fetchBrandArticles for one
 * owner; key is a String slot kept while suspended, and invokeSuspend re-enters the method with
 * three nulls and this object.
 */
package app.cart4;

import coroutines2.ContinuationBase;

public final class KeyedState extends ContinuationBase {
    public String key;
    public final BrandArticlesFetcher owner;
    public int label;
    public Object result;

    public KeyedState(BrandArticlesFetcher brandArticlesFetcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = brandArticlesFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return BrandArticlesFetcher.fetchBrandArticles(this.owner, null, null, null, this);
    }
}
