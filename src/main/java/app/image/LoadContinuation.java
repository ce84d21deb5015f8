/*
 * Resumption state for AsyncImagePainter.executeRequest. It keeps the pending request, the
 * ImageLoader and the current request in fields so they outlive a suspension.
 */
package app.image;

import app.imageloading.ImageLoader;
import coroutine.context.Continuation;
import coroutines2.ContinuationBase;

public final class LoadContinuation extends ContinuationBase {
    public /* synthetic */ Object result;
    public final /* synthetic */ AsyncImagePainter this$0;
    public ImageRequest2 pendingRequest;
    public ImageLoader imageLoader;
    public ImageRequest2 request;
    public int labelBits;
    public LoadContinuation(AsyncImagePainter asyncImagePainter, Continuation continuation) {
        super(continuation);
        this.this$0 = asyncImagePainter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, Integer.MIN_VALUE, on top of the existing label bits, and the call
        // below re-enters executeRequest with null and this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return AsyncImagePainter.executeRequest(this.this$0, null, this);
    }
}
