/*
 * Names the tracing operation for product detail carousels. Its one constant pairs an operation
 * name with a group path, and the TraceOperation getters return both. The entries list is built
 * once from values() when the enum class loads.
 */
package de.fenrorel.lounge.pdp.data.network;

import com.google.common.util.concurrent.EnumEntryLists;

import app.tracing.TraceOperation;

public enum PdpCarouselsTraceOp implements TraceOperation {
    GET_SIMILAR_ARTICLES_CAROUSEL("get-pdp-similar-articles-carousel", "/similar");

    /**
     * This static initializer runs after the enum constants are created, so values() already holds
     * every constant at this point.
     */
    private static final enums.EnumEntryList entries = EnumEntryLists.of(values());
    private final String operationName;
    private final String group;

    PdpCarouselsTraceOp(String operationName, String group) {
        this.operationName = operationName;
        this.group = group;
    }

    public static enums.EnumEntryList getEntries() {
        return entries;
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
