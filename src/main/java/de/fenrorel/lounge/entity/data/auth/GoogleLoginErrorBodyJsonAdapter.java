/*
 * Converts between JSON objects and GoogleLoginErrorBody, whose only key is accessToken. The
 * constructor obtains a nested String adapter once. fromJson passes the accessToken value to that
 * adapter and records in a bitmask whether the key appeared. It then builds the result either
 * through the plain one-argument constructor or through a reflective constructor that also
 * receives the mask. toJson writes the same single key back using the nested adapter.
 */
package de.fenrorel.lounge.entity.data.auth;

import java.lang.reflect.Constructor;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rb.f_2;

import rp.p_2;

import tm.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleLoginErrorBodyJsonAdapter extends t {
    /**
     * Names the switch below matches against: 0 is accessToken and -1 is any other name.
     */
    private final x_2 options = x_2.a("accessToken");

    private final t nullableStringAdapter;

    /**
     * Filled lazily the first time the reflective path runs and kept for later calls; volatile so
     * a reference stored by one thread is seen by others.
     */
    private volatile Constructor<GoogleLoginErrorBody> constructorRef;

    public GoogleLoginErrorBodyJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        nullableStringAdapter = moshi.c(String.class, p_2.a, "accessToken");
    }

    @Override
    public GoogleLoginErrorBody fromJson(y_2 reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.b();
            String accessToken = null;
            // Starts with every bit set (-1). Reading accessToken clears bit 0, so -1 & ~1 = -2
            // means the key was present and -1 means it was absent.
            int mask = 0 - 1;
            while (reader.n()) {
                switch (reader.q0(options)) {
                    case -1:
                        reader.s0();
                        reader.t0();
                        break;
                    case 0:
                        accessToken = (String) nullableStringAdapter.fromJson(reader);
                        mask &= ~(1 << 0);
                        break;
                }
            }
            reader.l();
            // Every defaulted property was read, so the primary constructor can be used.
            if (mask == -2) {
                return new GoogleLoginErrorBody(accessToken);
            } else {
                Constructor<GoogleLoginErrorBody> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = GoogleLoginErrorBody.class.getDeclaredConstructor(String.class, int.class, f_2.c);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "GoogleLoginErrorBody::cl\u2026his.constructorRef = it }");
                }
                // An object without the key reaches here with mask -1 and accessToken still null,
                // and that mask is passed as the int parameter.
                Object newInstance = constructor.newInstance(accessToken, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (GoogleLoginErrorBody) newInstance;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        GoogleLoginErrorBody value_ = (GoogleLoginErrorBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.z("accessToken");
        nullableStringAdapter.toJson(writer, value_.getAccessToken());
        writer.n();
    }

    @Override
    public String toString() {
        return a_2.b(42, "GeneratedJsonAdapter(GoogleLoginErrorBody)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
