/*
 * Holds suspension state for RecentArticleImages.loadFirstImage, which reads label and result. On
 * resumption, invokeSuspend saves the delivered value and re-enters loadFirstImage with this
 * object.
 */
package app.recent;

import coroutines2.ContinuationBase;

public final class CartFetchContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final RecentArticleImages images;
    
    public CartFetchContinuation(RecentArticleImages images, ContinuationBase completion) {
        super(completion);
        this.images = images;
    }

    @Override  // coroutines2.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.images.loadFirstImage(this);
    }
}
