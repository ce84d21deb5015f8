/*
 * Converts between JSON objects and AuthenticationConfig through one key,
 * ab_test_fetch_timeout_millis, whose value is read and written by a nested Long adapter obtained
 * once in the constructor. fromJson walks the object's names, skips any other name, and tracks in
 * a bitmask whether the key appeared. toJson writes the key and the nested adapter's output for
 * getAbTestFetchTimeoutMillis.
 */
package de.fenrorel.lounge.featureconfig;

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

public final class AuthenticationConfigJsonAdapter extends t {
    public final x_2 options = x_2.a("ab_test_fetch_timeout_millis");

    public final t abTestFetchTimeoutMillisAdapter;

    public volatile Constructor<AuthenticationConfig> constructorRef;

    public AuthenticationConfigJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The JSON key is snake_case while the property name passed here is camelCase, so both
        // must stay paired with options and with the getter.
        abTestFetchTimeoutMillisAdapter = moshi.c(Long.class, p_2.a, "abTestFetchTimeoutMillis");
    }

    @Override
    public AuthenticationConfig fromJson(y_2 reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.b();
            Long abTestFetchTimeoutMillis = null;
            // All bits set. A read of the timeout key clears bit 0, so an object containing it
            // ends at -2 and one without it stays -1.
            int mask = 0 - 1;
            while (reader.n()) {
                switch (reader.q0(options)) {
                    case -1:
                        reader.s0();
                        reader.t0();
                        break;
                    case 0:
                        abTestFetchTimeoutMillis = (Long) abTestFetchTimeoutMillisAdapter.fromJson(reader);
                        mask &= ~(1 << 0);
                        break;
                }
            }
            reader.l();
            // Every defaulted property was read, so the primary constructor can be used.
            if (mask == -2) {
                return new AuthenticationConfig(abTestFetchTimeoutMillis);
            }
            else {
                Constructor<AuthenticationConfig> constructor = this.constructorRef;
                if (constructor == null) {
                    // The lookup must match the declared parameters exactly: a Long, the int mask,
                    // then f_2.c. A mismatch throws NoSuchMethodException, which rethrow passes on
                    // unchecked.
                    constructor = AuthenticationConfig.class.getDeclaredConstructor(Long.class, int.class, f_2.c);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "AuthenticationConfig::cl\u2026his.constructorRef = it }");
                }
                Object newInstance = constructor.newInstance(abTestFetchTimeoutMillis, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (AuthenticationConfig) newInstance;
            }
        } catch (Throwable throwable) {
            // Reflection failures arrive here too; an exception thrown inside the constructor
            // surfaces as InvocationTargetException rather than being unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        AuthenticationConfig value_ = (AuthenticationConfig) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.z("ab_test_fetch_timeout_millis");
        abTestFetchTimeoutMillisAdapter.toJson(writer, value_.getAbTestFetchTimeoutMillis());
        writer.n();
    }

    @Override
    public String toString() {
        return a_2.b(42, "GeneratedJsonAdapter(AuthenticationConfig)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
