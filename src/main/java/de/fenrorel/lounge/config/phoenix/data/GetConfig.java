/*
 * Supplies a TracedOperation whose group and operation name are fixed constants, so every
 * instance, including the shared INSTANCE, reports the same pair wherever a TracedOperation is
 * needed.
 */
package de.fenrorel.lounge.config.phoenix.data;

import de.fenrorel.lounge.tracing.TracedOperation;

final class GetConfig implements TracedOperation {

    public static final GetConfig INSTANCE = new GetConfig();
    private static final String group = "/config";
    private static final String operationName = "get-phoenix-config";

    public GetConfig() {
    }

    @Override // de.fenrorel.lounge.tracing.TracedOperation
    public final String getGroup() {
        return group;
    }

    @Override // de.fenrorel.lounge.tracing.TracedOperation
    public final String getOperationName() {
        return operationName;
    }
}
