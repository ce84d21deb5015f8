/*
 * Converts between JSON objects and PreliminaryCartDataModel using two keys. checkoutSessionId is
 * required and may not be null; paymentMethod may be absent or null. fromJson reads both through
 * nested String adapters and fails at once on a null session id. It uses a bitmask only for
 * paymentMethod, to choose between the plain two-argument constructor and a cached reflective one.
 * toJson always writes both keys in that order.
 */
package de.fenrorel.lounge.preliminarycart.data;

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

public final class PreliminaryCartDataModelJsonAdapter extends t {
    private final x_2 options = x_2.a("checkoutSessionId", "paymentMethod");

    /**
     * Used for checkoutSessionId; fromJson treats a null result from it as an error.
     */
    private final t stringAdapter;

    private final t nullableStringAdapter;

    private volatile Constructor<PreliminaryCartDataModel> constructorRef;

    public PreliminaryCartDataModelJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        stringAdapter = moshi.c(String.class, p_2.a, "checkoutSessionId");
        nullableStringAdapter = moshi.c(String.class, p_2.a, "paymentMethod");
    }

    @Override
    public PreliminaryCartDataModel fromJson(y_2 reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.b();
            String checkoutSessionId = null;
            String paymentMethod = null;
            int mask = 0 - 1;
            while (reader.n()) {
                switch (reader.q0(options)) {
                    case -1:
                        reader.s0();
                        reader.t0();
                        break;
                    case 0:
                        // A JSON null for the session id throws at once the error built by f_2.m
                        // from the property name, the key and the reader.
                        checkoutSessionId = (String) stringAdapter.fromJson(reader);
                        if (checkoutSessionId == null) {
                            throw f_2.m("checkoutSessionId", "checkoutSessionId", reader);
                        }
                        // No mask bit is cleared here: checkoutSessionId has no default, so its
                        // presence is checked by null tests after the loop instead.
                        break;
                    case 1:
                        paymentMethod = (String) nullableStringAdapter.fromJson(reader);
                        // Bit 1 belongs to paymentMethod: -1 & ~2 = -3, the value tested after the
                        // loop.
                        mask &= ~(1 << 1);
                        break;
                }
            }
            reader.l();
            // Every defaulted property was read, so the primary constructor can be used.
            if (mask == -3) {
                // A missing checkoutSessionId key leaves the variable null. That case is reported
                // by the error from f_2.g, not the f_2.m error used for an explicit null.
                if (checkoutSessionId == null) {
                    throw f_2.g("checkoutSessionId", "checkoutSessionId", reader);
                }
                return new PreliminaryCartDataModel(checkoutSessionId, paymentMethod);
            }
            else {
                Constructor<PreliminaryCartDataModel> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = PreliminaryCartDataModel.class.getDeclaredConstructor(String.class, String.class, int.class, f_2.c);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "PreliminaryCartDataModel\u2026his.constructorRef = it }");
                }
                // Four slots match the looked-up signature: the session id, paymentMethod (null
                // when its key was absent), the mask (-1 in that case) and null for the final
                // f_2.c parameter.
                Object[] args = new Object[4];
                if (checkoutSessionId == null) {
                    throw f_2.g("checkoutSessionId", "checkoutSessionId", reader);
                }
                args[0] = checkoutSessionId;
                args[1] = paymentMethod;
                args[2] = mask;
                args[3] = null;
                Object newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (PreliminaryCartDataModel) newInstance;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        PreliminaryCartDataModel value_ = (PreliminaryCartDataModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.z("checkoutSessionId");
        stringAdapter.toJson(writer, value_.getCheckoutSessionId());
        writer.z("paymentMethod");
        nullableStringAdapter.toJson(writer, value_.getPaymentMethod());
        writer.n();
    }

    @Override
    public String toString() {
        return a_2.b(46, "GeneratedJsonAdapter(PreliminaryCartDataModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
