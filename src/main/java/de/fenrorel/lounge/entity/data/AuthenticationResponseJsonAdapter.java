/*
 * Converts AuthenticationResponse to and from JSON, using one shared nullable String adapter for
 * the three tokens and a nullable Long adapter for expires_in. fromJson never throws for a missing
 * or null field: any key left out keeps its null, so {} yields a response with all four fields
 * null. toJson writes all four keys in the fixed order id_token, access_token, refresh_token,
 * expires_in.
 */
package de.fenrorel.lounge.entity.data;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rp.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationResponseJsonAdapter extends t {
    private final t nullableLongAdapter;
    private final t nullableStringAdapter;
    private final x_2 options;

    public AuthenticationResponseJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 3 in the read loop follow this order.
        this.options = x_2.a("id_token", "access_token", "refresh_token", "expires_in");
        // The string adapter is requested once, with idToken as its property name, yet it serves
        // all three token fields.
        this.nullableStringAdapter = moshi.c(String.class, p_2.a, "idToken");
        this.nullableLongAdapter = moshi.c(Long.class, p_2.a, "expiresIn");
    }

    @Override
    public Object fromJson(y_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.b();
        String idToken = null;
        String accessToken = null;
        String refreshToken = null;
        Long expiresIn = null;
        while (reader.n()) {
            int index = reader.q0(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    idToken = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    accessToken = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 2) {
                    refreshToken = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 3) {
                    expiresIn = (Long) this.nullableLongAdapter.fromJson(reader);
                }
            } else {
                reader.s0();
                reader.t0();
            }
        }
        reader.l();
        // There is no required-field check, because the constructor accepts null for every
        // argument.
        return new AuthenticationResponse(idToken, accessToken, refreshToken, expiresIn);
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        AuthenticationResponse authenticationResponse = (AuthenticationResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (authenticationResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.z("id_token");
        // Null fields are still written with their key, and the null is passed to the nullable
        // adapter.
        this.nullableStringAdapter.toJson(writer, authenticationResponse.idToken);
        writer.z("access_token");
        this.nullableStringAdapter.toJson(writer, authenticationResponse.accessToken);
        writer.z("refresh_token");
        this.nullableStringAdapter.toJson(writer, authenticationResponse.refreshToken);
        writer.z("expires_in");
        this.nullableLongAdapter.toJson(writer, authenticationResponse.expiresIn);
        writer.n();
    }

    @Override
    public String toString() {
        // 44 = 21 for the prefix, 22 for the class name and 1 for the closing bracket.
        StringBuilder builder = new StringBuilder(44);
        builder.append("GeneratedJsonAdapter(AuthenticationResponse)");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
