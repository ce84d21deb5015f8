package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class FlagsParser extends g_2 {
    @Override
    public final Object parsePartialFrom(u_2 input, h0_2 extensionRegistry) {
        // All parsing happens in the KeyValue stream constructor.
        return new KeyValue(input, extensionRegistry);
    }
}
