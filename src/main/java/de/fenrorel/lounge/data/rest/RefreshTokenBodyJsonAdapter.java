/*
 * Reads and writes RefreshTokenBody as a JSON object with the single key refreshToken. fromJson
 * walks the object's keys against options and keeps the last refreshToken string it sees, then
 * builds the body after the loop. toJson writes the same one key from getRefreshToken.
 */
package de.fenrorel.lounge.data.rest;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rb.f_2;

import rp.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenBodyJsonAdapter extends t {

    private final t nullableStringAdapter;
    private final x_2 options = x_2.a("refreshToken");

    public RefreshTokenBodyJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.c(String.class, p_2.a, "refreshToken");
    }

    @Override
    public Object fromJson(y_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.b();
        String refreshToken = null;
        while (reader.n()) {
            int index = reader.q0(this.options);
            if (index != -1) {
                // The adapter is nullable, yet a JSON null here fails at once through f_2.m, so a
                // body never holds a null token. A repeated key overwrites the earlier value.
                if (index == 0 && (refreshToken = (String) this.nullableStringAdapter.fromJson(reader)) == null) {
                    throw f_2.m("refreshToken", "refreshToken", reader);
                }
            } else {
                reader.s0();
                reader.t0();
            }
        }
        reader.l();
        if (refreshToken != null) {
            return new RefreshTokenBody(refreshToken);
        }
        // Reached when the key never appeared, e.g. {} or {"other":1}.
        throw f_2.g("refreshToken", "refreshToken", reader);
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        RefreshTokenBody refreshTokenBody = (RefreshTokenBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (refreshTokenBody == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.z("refreshToken");
        this.nullableStringAdapter.toJson(writer, refreshTokenBody.getRefreshToken());
        writer.n();
    }

    @Override
    public String toString() {
        // 38 is the exact length of the appended text: 21 for the prefix with its opening bracket,
        // 16 for the class name and 1 for the closing bracket.
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter(RefreshTokenBody)");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}
