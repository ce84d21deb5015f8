/*
 * Fixed trace labels for the config fetch: group /config and operation name get-configo-config,
 * shared through INSTANCE.
 */
package de.fenrorel.lounge.config.configo.data;

import app.tracing.TraceOperation;

final class GetConfig implements TraceOperation {
    public static final GetConfig INSTANCE = new GetConfig();

    public GetConfig() {

    }

    @Override
    public final String getGroup() {
        return "/config";
    }

    @Override
    public final String getOperationName() {
        return "get-configo-config";
    }
}
