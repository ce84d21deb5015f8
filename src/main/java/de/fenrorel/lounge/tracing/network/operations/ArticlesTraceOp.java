/*
 * Labels the article-related network calls for tracing. Each constant supplies an operation name
 * and a path-like group through TraceOperation, and the entries are cached once from values().
 */
package de.fenrorel.lounge.tracing.network.operations;

import entries.EnumEntryList;
import com.google.common.util.concurrent.EnumEntryLists;

import app.tracing.TraceOperation;

public enum ArticlesTraceOp implements TraceOperation {
    GET_GLOBAL_ARTICLES("get-global-articles", "/global/articles"),
    GET_ARTICLE_DETAIL("get-detail", "/article"),
    GET_RECOMMENDATIONS("get-recommendations", "/recommendations"),
    GET_SIMILAR_ARTICLES("get-similar-articles", "/similar"),
    GET_SIZE_ADVICE("get-size-advice", "/sizing-advice"),
    /**
     * This and the neighbouring size-advice constants share the /sizing-advice group, so only the
     * operation name tells these three apart.
     */
    GET_ONBOARDING_CONTEXT("get-onboarding-context", "/sizing-advice"),
    PUT_REFERENCE_SIZES("put-reference-sizes", "/sizing-advice");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String group;
    private final String operationName;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Constants list the operation name first and the group second, matching this parameter order;
     * swapping them would mislabel traces.
     */
    private ArticlesTraceOp(String operationName, String group) {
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
