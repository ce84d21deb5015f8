/*
 * Converts TokenBody to and from a JSON object with a required long exp and an optional string
 * acr, stored as authContextReference. fromJson records in the bit mask i whether acr appeared. If
 * it did, fromJson calls the two-argument constructor directly; if not, it looks up the
 * four-argument constructor, caches it in constructorRef and invokes it with the mask and null.
 * Any throwable, including checked reflection exceptions, leaves through sneakyThrow unchanged.
 */
package de.fenrorel.lounge.core.auth;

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

public final class TokenBodyJsonAdapter extends t {

    public final x_2 options;
    public final t longAdapter;
    public final t stringAdapter;
    /**
     * Looked up on the first fromJson call without acr; volatile so other threads see the cached
     * value, though concurrent first calls may each look it up.
     */
    public volatile Constructor constructorRef;

    public TokenBodyJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = x_2.a(new String[]{"exp", "acr"});
        p_2 noAnnotations = p_2.a;
        this.longAdapter = moshi.c(Long.TYPE, noAnnotations, "exp");
        this.stringAdapter = moshi.c(String.class, noAnnotations, "authContextReference");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.b();
            Long exp = null;
            String authContextReference = null;
            // Starts with every bit set; clearing bit 1 marks acr as supplied.
            int i = -1;
            while (reader.n()) {
                int index = reader.q0(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            authContextReference = (String) this.stringAdapter.fromJson(reader);
                            // Example: -1 & -3 = -3, so once acr is read i == -3; the bit clears
                            // even when acr's value is null.
                            i &= -3;
                        }
                    } else if ((exp = (Long) this.longAdapter.fromJson(reader)) == null) {
                        throw f_2.m("exp", "exp", reader);
                    }
                } else {
                    reader.s0();
                    reader.t0();
                }
            }
            reader.l();
            if (i == -3) {
                if (exp != null) {
                    return new TokenBody(exp.longValue(), authContextReference);
                }
                throw f_2.g("exp", "exp", reader);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = TokenBody.class.getDeclaredConstructor(new Class[]{Long.TYPE, String.class, Integer.TYPE, f_2.c});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "TokenBody::class.java.ge\u2026his.constructorRef = it }");
            }
            Constructor localConstructor = constructor;
            if (exp != null) {
                // Here i is still -1, so the mask keeps bit 1 set for authContextReference, whose
                // value passed alongside is null.
                Object newInstance = localConstructor.newInstance(new Object[]{Long.valueOf(exp.longValue()), authContextReference, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (TokenBody) newInstance;
            }
            throw f_2.g("exp", "exp", reader);
        } catch (Throwable thrown) {
            // The exp exceptions thrown above also pass through here and are rethrown as the same
            // object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(e0_2 writer, Object obj) {
        TokenBody tokenBody = (TokenBody) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (tokenBody != null) {
            writer.b();
            writer.z("exp");
            this.longAdapter.toJson(writer, Long.valueOf(tokenBody.getExp()));
            writer.z("acr");
            this.stringAdapter.toJson(writer, tokenBody.getAuthContextReference());
            writer.n();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return a_2.b(31, "GeneratedJsonAdapter(TokenBody)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
