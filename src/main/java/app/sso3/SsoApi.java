/*
 * Retrofit POST to a caller-supplied URL, tagged with a TraceOperation. The Completable reports
 * only completion.
 */
package app.sso3;

import app.tracing.TraceOperation;
import io.reactivex.Completable;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface SsoApi {
    @Headers("akamai-protected: ")
    @POST
    Completable fetch(@Url String path, @Tag TraceOperation opName);
}
