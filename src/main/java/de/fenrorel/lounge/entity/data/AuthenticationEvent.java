/*
 * Immutable value pairing a required authentication kind with an optional sign-on channel. Its
 * fields carry the JSON names authentication_type and sso_type, the same keys
 * AuthenticationEventJsonAdapter reads and writes.
 */
package de.fenrorel.lounge.entity.data;

import pb.p_2;
import pb.u_2;

import kotlin.jvm.internal.Intrinsics;

@u_2(generateAdapter = true)
public final class AuthenticationEvent {
    @p_2(name = "authentication_type")
    private final AuthEventType type;
    @p_2(name = "sso_type")
    private final SignOnChannel channel;

    public AuthenticationEvent(AuthEventType type, SignOnChannel channel) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.channel = channel;
    }

    public final SignOnChannel getChannel() {
        return this.channel;
    }

    public final AuthEventType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticationEvent)) {
            return false;
        }
        AuthenticationEvent authenticationEvent = (AuthenticationEvent) obj;
        // Both fields are enum constants, so an identity comparison is enough, and two null
        // channels count as equal.
        return type == authenticationEvent.type &&
                channel == authenticationEvent.channel;
    }

    @Override
    public int hashCode() {
        // type is non-null by the constructor check, and a null channel adds 0, so (LOGIN, null)
        // hashes to LOGIN.hashCode() * 31.
        int hashCode = this.type.hashCode() * 31;
        SignOnChannel signOnChannel = this.channel;
        return hashCode + (signOnChannel == null ? 0 : signOnChannel.hashCode());
    }

    @Override
    public String toString() {
        return "AuthenticationEvent(type=" + this.type + ", channel=" + this.channel + ')';
    }
}
