/*
 * Labels the filter network calls for tracing. Each constant pairs an operation name with a group,
 * served through TraceOperation.
 */
package de.fenrorel.lounge.tracing.network.operations;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

import app.tracing.TraceOperation;

public enum FiltersTraceOp implements TraceOperation {
    /**
     * The first three constants share get-filters and differ only by group, and the last three
     * share /myfilter. The pair of both fields is still unique to each constant.
     */
    GET_FILTERS("get-filters", "/filter-counts"),
    GET_CROSS_CAMPAIGNS_FILTERS("get-filters", "/cross-campaign"),
    GET_SEARCH_FILTERS("get-filters", "/search"),
    GET_MY_FILTERS_MAPPINGS("get-mappings", "/myfilter"),
    GET_MY_FILTER("get-myfilter", "/myfilter"),
    UPDATE_MY_FILTER("update-myfilter", "/myfilter");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String group;
    private final String operationName;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * The operation name comes first and the group second, matching the constant arguments.
     */
    private FiltersTraceOp(String operationName, String group) {
        this.operationName = operationName;
        this.group = group;
    }

    @Override // app.tracing.TraceOperation
    public String getGroup() {
        return this.group;
    }

    @Override // app.tracing.TraceOperation
    public String getOperationName() {
        return this.operationName;
    }
}
