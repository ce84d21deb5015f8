package de.fenrorel.lounge.solnomex.tracing.network.operations;

import app.support2.AppHelpers;

import app.tracing.TraceOperation;

import enums.EnumEntries;

public enum SolnoMexTraceOp implements TraceOperation {
    GET_BEST_DEALS("get-best-deals", "/best-deals"),
    GET_TOP_PICKS_CATALOG("get-top-picks-catalog", "/top-picks"),
    GET_SEMANTIC_ARTICLES("get-semantic-articles", "/semantic");

    /**
     * Built once at class init from values().
     */
    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String group;
    private final String operationName;

    /**
     * The arguments are operation name then group, the reverse of the field order. For
     * GET_BEST_DEALS this gives the name "get-best-deals" and the group "/best-deals".
     */
    private SolnoMexTraceOp(String operationName, String group) {
        this.operationName = operationName;
        this.group = group;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getGroup() {
        return this.group;
    }

    @Override
    public String getOperationName() {
        return this.operationName;
    }
}
