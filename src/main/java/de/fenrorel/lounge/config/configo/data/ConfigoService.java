/*
 * Retrofit interface whose single GET call takes its URL at call time and sends app id, device id,
 * consent status, app version, language, sales channel and distribution as request headers, with a
 * trace operation attached as a request tag.
 */
package de.fenrorel.lounge.config.configo.data;

import app.rx.ApiCall;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

public interface ConfigoService {
    @GET
    ApiCall<ConfigoResponse> fetchConfig(@Url String url,
                                         @Header("X-APPDOMAINID") int appId,
                                         @Header("X-Device-ID") String deviceId,
                                         @Header("X-Consent-Status") String consentStatus,
                                         @Header("X-App-Version") String appVersion,
                                         @Header("Accept-Language") String languageTag,
                                         @Header("X-Sales-Channel") String salesChannel,
                                         @Header("X-Distribution") String distribution,
                                         @Tag TraceOperation traceOperation);
}
