/*
 * Converts AuthenticationEvent to and from a JSON object keyed by authentication_type and
 * sso_type. fromJson collects both values into locals over the whole object before building the
 * event, so key order in the input does not matter. toJson writes both keys in a fixed order
 * through the same two enum adapters.
 */
package de.fenrorel.lounge.entity.data;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rb.f_2;

import rp.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationEventJsonAdapter extends t {
    private final t authEventTypeAdapter;
    private final t nullableSignOnChannelAdapter;
    /**
     * The order of these keys fixes the indices the read loop tests: 0 is the type, 1 the channel.
     */
    private final x_2 options = x_2.a("authentication_type", "sso_type");

    public AuthenticationEventJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.authEventTypeAdapter = moshi.c(AuthEventType.class, p_2.a, "type");
        this.nullableSignOnChannelAdapter = moshi.c(SignOnChannel.class, p_2.a, "channel");
    }

    @Override
    public Object fromJson(y_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.b();
        AuthEventType authEventType = null;
        SignOnChannel signOnChannel = null;
        while (reader.n()) {
            int index = reader.q0(this.options);
            if (index != -1) {
                // Index 1 takes the channel as read, including null, which leaves it null just as
                // an absent key would.
                if (index != 0) {
                    if (index == 1) {
                        signOnChannel = (SignOnChannel) this.nullableSignOnChannelAdapter.fromJson(reader);
                    }
                } else {
                    authEventType = (AuthEventType) this.authEventTypeAdapter.fromJson(reader);
                    // A type key that is present but null fails at once, naming both the property
                    // and its JSON key.
                    if (authEventType == null) {
                        throw f_2.m("type", "authentication_type", reader);
                    }
                }
            } else {
                reader.s0();
                reader.t0();
            }
        }
        reader.l();
        if (authEventType != null) {
            return new AuthenticationEvent(authEventType, signOnChannel);
        }
        // Reached only when no non-null type was read, e.g. {"sso_type":null} alone.
        throw f_2.g("type", "authentication_type", reader);
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        AuthenticationEvent authenticationEvent = (AuthenticationEvent) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (authenticationEvent == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.z("authentication_type");
        this.authEventTypeAdapter.toJson(writer, authenticationEvent.getType());
        writer.z("sso_type");
        // The channel key is written even when getChannel() returns null, with the null handed to
        // the nullable adapter.
        this.nullableSignOnChannelAdapter.toJson(writer, authenticationEvent.getChannel());
        writer.n();
    }

    @Override
    public String toString() {
        // 41 equals 21 prefix characters plus 19 for the class name plus the closing bracket.
        StringBuilder builder = new StringBuilder(41);
        builder.append("GeneratedJsonAdapter(AuthenticationEvent)");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
