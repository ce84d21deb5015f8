/*
 * Parses a MetricsReport from an input stream and extension registry by calling its parsing
 * constructor, and returns the result as Object.
 */
package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class KeyValueParser extends g_2 {
    @Override
    public final Object parsePartialFrom(u_2 input, h0_2 extensionRegistry) {
        return new MetricsReport(input, extensionRegistry);
    }
}
