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

/**
 * Every call takes the full URL from the caller. The TraceOperation tag travels with the request
 * so interceptors can read it.
 */
public interface MyFilterApi2 {
    @PUT
    gi.a_2 saveSelectedValues(@Url String url, @Body Map<String, MyFilterSelectedValuesDataModel> map, @Tag TraceOperation traceOperation);

    @GET
    gi.r_2<Map<String, MyFilterSelectedValuesDataModel>> getSelectedValues(@Url String url, @Tag TraceOperation traceOperation);

    @GET
    gi.r_2<List<MyFilterMappingDataModel>> getFilterMappings(@Url String url, @Tag TraceOperation traceOperation);
}
