/*
 * Parser whose parsePartialFrom returns an ItemMessage read by that class's parsing constructor
 * from the given input and extension registry.
 */
package app.messages;

import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class BatchParser extends
        g_2 {
    @Override
    public final Object parsePartialFrom(u_2 no, h0_2 yes)
        throws InvalidProtocolBufferException {
        ItemMessage p = new ItemMessage(no,yes);
        return p;
    }
}
