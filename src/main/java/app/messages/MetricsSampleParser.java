/*
 * Parser kept as MetricsSample.PARSER; each parsePartialFrom call reads one MetricsSample through
 * its parsing constructor.
 */
package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class MetricsSampleParser extends g_2 {
    @Override
    public final Object parsePartialFrom(u_2 input, h0_2 extensionRegistry) {
       return new MetricsSample(input, extensionRegistry);
    }
}
