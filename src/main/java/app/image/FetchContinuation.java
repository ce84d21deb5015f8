/*
 * Holds the resumption state of ImageSizeMeasurePolicy.resolve. When resumed, invokeSuspend stores
 * the incoming result, sets the sign bit of labelBits and re-enters resolve with this object as
 * its continuation.
 */
package app.image;

import coroutines2.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
    public /* synthetic */ Object result;
    public final /* synthetic */ ImageSizeMeasurePolicy owner;
    public int labelBits;
    public FetchContinuation(ImageSizeMeasurePolicy imageSizeMeasurePolicy, ContinuationBase continuation) {
        super(continuation);
        this.owner = imageSizeMeasurePolicy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.resolve(this);
    }
}
