/*
 * Forwards each Volley error to the sink held by a CacheWrapper. The error becomes a
 * VolleyErrorInfo, is wrapped as a UbError.UbHttpError, and is emitted as an ErrorResult with
 * false as its flag. The sink is cast to ErrorSink, so a sink of any other type throws
 * ClassCastException.
 */
package app.network;

import app.bridge.CacheWrapper;
import app.concurrent.ErrorResult;
import app.concurrent.ErrorSink;
import app.volley.ErrorCallback;

import com.android.volley.VolleyError;
import com.lorrovia.sdk.ubform.response.UbError;

public final class VolleyErrorListener implements ErrorCallback {
    public final CacheWrapper this_ErrorListener;

    public VolleyErrorListener(CacheWrapper errorSink) {
        this.this_ErrorListener = errorSink;
    }

    @Override
    public void onError(VolleyError error) {
        CacheWrapper wrapper = this.this_ErrorListener;
        VolleyErrorInfo info = new VolleyErrorInfo(error);
        UbError.UbHttpError httpError = new UbError.UbHttpError(info);
        ((ErrorSink) wrapper.sink).emit(new ErrorResult(httpError, false));
    }
}
