/*
 * Parser whose parsePartialFrom reads one ReportEnvelope from the input by calling that class's
 * parsing constructor.
 */
package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class ReportParser2 extends g_2 {
    @Override
    public final Object parsePartialFrom(u_2 input, h0_2 extensionRegistry) {
        return new ReportEnvelope(input, extensionRegistry);
    }
}
