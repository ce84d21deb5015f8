/*
 * Retrofit interface for filter data; every call takes its full address through @Url and attaches
 * a TraceOperation to the request as a tag. saveSelectedValues PUTs a string-keyed map of selected
 * values and yields a Completable.
 */
package myfilter.api;

import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel;
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel;

import java.util.List;
import java.util.Map;

import app.tracing.TraceOperation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Tag;
import retrofit2.http.Url;
import io.reactivex.Completable;
import app.rx.ApiCall;

public interface MyFilterApi2 {
    @PUT
    Completable saveSelectedValues(@Url String url, @Body Map<String, MyFilterSelectedValuesDataModel> map, @Tag TraceOperation traceOperation);

    /**
     * Reads the same map type that saveSelectedValues sends, wrapped in ApiCall rather than
     * Completable.
     */
    @GET
    ApiCall<Map<String, MyFilterSelectedValuesDataModel>> getSelectedValues(@Url String url, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<List<MyFilterMappingDataModel>> getFilterMappings(@Url String url, @Tag TraceOperation traceOperation);
}
