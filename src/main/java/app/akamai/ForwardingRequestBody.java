/*
 * Wraps another request body so that its bytes pass through a counting sink while they are
 * written. The content type comes from the wrapped body, and content length is left at OkHttp's
 * default of -1, meaning unknown.
 */
package app.akamai;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.buffer.BufferedSink;
import app.io.CountingSink;
import app.io.RealBufferedSink;
import app.ui.base.CommonUtils;

public final class ForwardingRequestBody extends RequestBody {
    public final RequestBody delegate;

    public ForwardingRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    // Writes the delegate's body through a wrapping sink
    @Override
    public void writeTo(BufferedSink sink) {
        RealBufferedSink wrapSink = CommonUtils.wrapSink(new CountingSink(sink));
        this.delegate.writeTo(wrapSink);
        wrapSink.close();
    }
}
