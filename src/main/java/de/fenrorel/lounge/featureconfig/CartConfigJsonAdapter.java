/*
 * Converts CartConfig to and from a JSON object with the single key "cart_rrp_enabled", delegating
 * the boolean value to an adapter obtained from Moshi. fromJson records in a bit mask whether the
 * key was read. When it was, fromJson calls the plain constructor; otherwise it looks up a
 * reflective constructor that also takes the mask, caches it in constructorRef and invokes it.
 * toJson writes the same key back from getShowsRealRetailPrice.
 */
package de.fenrorel.lounge.featureconfig;

import androidx.activity.f_2;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.io.a_2;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class CartConfigJsonAdapter extends JsonAdapter {

    /**
     * selectName returns 0 for "cart_rrp_enabled" and -1 for any other key.
     */
    public final JsonReader.Options options;

    public final JsonAdapter booleanAdapter;

    /**
     * Filled on the first fromJson call that meets an absent key; volatile so other threads see
     * it, and two threads racing here only repeat the same lookup.
     */
    public volatile Constructor constructorRef;

    public CartConfigJsonAdapter(Moshi moshi) {
        a_2.u("moshi", moshi);
        this.options = JsonReader.Options.of("cart_rrp_enabled");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, nm.s_2.a, "showsRealRetailPrice");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            a_2.u("reader", reader);
            Boolean showsRealRetailPrice = Boolean.FALSE;
            reader.beginObject();
            // All bits start set and bit 0 is cleared once the key is read, so -1 means the key
            // was absent and -2 means it was present.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        // Unknown keys are skipped together with their values, so extra fields
                        // never fail parsing.
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        showsRealRetailPrice = (Boolean) this.booleanAdapter.fromJson(reader);
                        // A null result is rejected with the exception built by
                        // Util.missingProperty instead of falling back to the default.
                        if (showsRealRetailPrice == null) {
                            throw Util.missingProperty("showsRealRetailPrice", "cart_rrp_enabled", reader);
                        }
                        mask0 &= ~1;
                    }
                }
            }
            reader.endObject();
            // If the key appears twice, the later value wins and the mask is still -2.
            if (mask0 == -2) {
                return new CartConfig(showsRealRetailPrice.booleanValue());
            }
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = CartConfig.class.getDeclaredConstructor(
                    new Class[]{Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER}
                );
                this.constructorRef = localConstructor;
                a_2.t("CartConfig::class.java.g\u2026his.constructorRef = it }", localConstructor);
            }
            // With the key absent this passes the initial Boolean.FALSE and mask -1, where the set
            // bit marks the value for the constructor's default.
            Object result = localConstructor.newInstance(
                new Object[]{showsRealRetailPrice, Integer.valueOf(mask0), null}
            );
            a_2.t("localConstructor.newInst\u2026torMarker */ null\n      )", result);
            return (CartConfig) result;
        } catch (Throwable th) {
            // Catches every failure, including the missing-property exception and checked
            // IOException from the reader, and rethrows it unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        CartConfig cartConfig = (CartConfig) value_;
        a_2.u("writer", writer);
        // A null value is not written as JSON null; callers that need that must wrap this adapter
        // with nullSafe().
        if (cartConfig == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("cart_rrp_enabled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(cartConfig.getShowsRealRetailPrice()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // The first argument, 32, equals the length of the literal
        // "GeneratedJsonAdapter(CartConfig)".
        return f_2.i(32, "GeneratedJsonAdapter(CartConfig)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
