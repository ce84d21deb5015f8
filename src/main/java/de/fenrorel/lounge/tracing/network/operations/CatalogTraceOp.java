/*
 * Labels the catalog network calls for tracing, giving each an operation name and a group through
 * TraceOperation.
 */
package de.fenrorel.lounge.tracing.network.operations;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

import app.tracing.TraceOperation;

public enum CatalogTraceOp implements TraceOperation {
    /**
     * GET_CATALOG and GET_CURSOR_CATALOG share the /catalog/articles group and differ only by
     * operation name.
     */
    GET_CATALOG("get-catalog", "/catalog/articles"),
    GET_CURSOR_CATALOG("get-cursor-catalog", "/catalog/articles"),
    GET_CROSS_CAMPAIGNS_CURSOR_CATALOG("get-cross-campaign-cursor-catalog", "/cross-campaign");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String group;
    private final String operationName;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * The operation name comes first and the group second; the constants rely on this order.
     */
    private CatalogTraceOp(String operationName, String group) {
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
