/*
 * Labels two unrelated network calls for tracing, each pairing an operation name with a group
 * through TraceOperation.
 */
package de.fenrorel.lounge.tracing.network.operations;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

import app.tracing.TraceOperation;

public enum SingleTraceOp implements TraceOperation {
    BATCH_EVENTS("send-batch", "/pseudonymization/batch"),
    GET_TOP_SELLERS("get-top-sellers", "/topseller");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String group;
    private final String operationName;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * The operation name comes first and the group second; for example, BATCH_EVENTS yields
     * send-batch and /pseudonymization/batch.
     */
    private SingleTraceOp(String operationName, String group) {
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
