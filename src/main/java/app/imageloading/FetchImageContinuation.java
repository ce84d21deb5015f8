/*
 * Resumes ImageLoader.fetchImage. The pending and request fields carry the ImageRequest2 and
 * ImageRequestCallback for that method to read back. invokeSuspend stores the delivered result,
 * sets label's sign bit and re-enters fetchImage with itself.
 */
package app.imageloading;

import coroutines2.ContinuationBase;
import app.image.ImageRequest2;
import app.image.ImageRequestCallback;

public final class FetchImageContinuation extends ContinuationBase {

    public final ImageLoader owner;
    public ImageRequest2 pending;
    public ImageRequestCallback request;
    public Object result;
    public int label;

    public FetchImageContinuation(ImageLoader owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchImage(null, this);
    }
}
