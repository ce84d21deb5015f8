/*
 * Converts AuthToken to and from a JSON object with the keys idToken, accessToken, refreshToken
 * and expiresAt. Every field is optional: fromJson leaves absent keys as null and never throws for
 * a missing one, so an empty object yields an AuthToken with four nulls. toJson writes all four
 * keys in fixed order and passes each getter's value, null or not, to its adapter.
 */
package de.fenrorel.lounge.core.auth;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rp.p_2;

import tm.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenJsonAdapter extends t {

    public final x_2 options;
    public final t longAdapter;
    public final t stringAdapter;

    public AuthTokenJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 2 select the three strings and 3 selects expiresAt.
        this.options = x_2.a(new String[]{"idToken", "accessToken", "refreshToken", "expiresAt"});
        p_2 noAnnotations = p_2.a;
        this.stringAdapter = moshi.c(String.class, noAnnotations, "idToken");
        // Long.class, rather than the primitive type used for exp in TokenBodyJsonAdapter, lets
        // expiresAt be null.
        this.longAdapter = moshi.c(Long.class, noAnnotations, "expiresAt");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.b();
        String idToken = null;
        String accessToken = null;
        String refreshToken = null;
        Long expiresAt = null;
        while (reader.n()) {
            int index = reader.q0(this.options);
            if (index != -1) {
                // One stringAdapter serves all three token fields; a repeated key keeps its last
                // value.
                t adapter = this.stringAdapter;
                if (index == 0) {
                    idToken = (String) adapter.fromJson(reader);
                } else if (index == 1) {
                    accessToken = (String) adapter.fromJson(reader);
                } else if (index == 2) {
                    refreshToken = (String) adapter.fromJson(reader);
                } else if (index == 3) {
                    expiresAt = (Long) this.longAdapter.fromJson(reader);
                }
            } else {
                reader.s0();
                reader.t0();
            }
        }
        reader.l();
        // There is no required-field check, so any combination of present keys builds a token.
        return new AuthToken(idToken, accessToken, refreshToken, expiresAt);
    }

    @Override
    public final void toJson(e0_2 writer, Object obj) {
        AuthToken authToken = (AuthToken) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (authToken != null) {
            writer.b();
            writer.z("idToken");
            this.stringAdapter.toJson(writer, authToken.getIdToken());
            writer.z("accessToken");
            this.stringAdapter.toJson(writer, authToken.getAccessToken());
            writer.z("refreshToken");
            this.stringAdapter.toJson(writer, authToken.getRefreshToken());
            writer.z("expiresAt");
            this.longAdapter.toJson(writer, authToken.getExpiresAt());
            writer.n();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 31 is the length of the label string.
        return a_2.b(31, "GeneratedJsonAdapter(AuthToken)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
