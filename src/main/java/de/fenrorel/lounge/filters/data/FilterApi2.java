package de.fenrorel.lounge.filters.data;

import gi.r_2;

import java.util.Map;

import kk.f_2;
import kk.u_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

/**
 * The path is supplied on each call, so one method serves every filter request.
 */
public interface FilterApi2 {

    @f_2
    r_2<FilterResponse> fetchFilters(
            @y_2 String path,
            @u_2(encoded = true) Map<String, String> params,
            @x_2 TraceOperation traceOperation);
}
