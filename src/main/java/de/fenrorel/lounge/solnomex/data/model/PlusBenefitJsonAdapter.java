/*
 * Converts between a PlusBenefit and a JSON object with the keys type, state and expires_at, using
 * delegate adapters obtained from Moshi in the constructor. While reading, an int mask records
 * which of state and expires_at were present. When both were present, the three-argument
 * constructor is called directly. Otherwise a constructor that also takes the mask and a marker
 * object is found by reflection, cached in a volatile field and invoked. The type key clears no
 * bit, so it never affects which constructor runs. Writing emits all three keys in a fixed order,
 * and any failure during reading reaches the caller unchanged.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;

import pu.d0_2;

import util.ParcelUtil;

public final class PlusBenefitJsonAdapter extends JsonAdapter<PlusBenefit> {

    private final JsonReader.Options options;
    private final JsonAdapter<PlusBenefit.Type> nullableTypeAdapter;
    private final JsonAdapter<PlusBenefit.State> nullableStateAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Stays null until the first read that lacks state or expires_at. It is volatile so that a
     * value stored by one thread is seen by others. Two first reads running at once may both look
     * the constructor up, and each stores an equivalent Constructor.
     */
    private volatile Constructor<PlusBenefit> constructorRef;

    public PlusBenefitJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // The index order (type 0, state 1, expires_at 2) is what the branches in fromJson test.
        this.options = JsonReader.Options.of("type", "state", "expires_at");
        Set emptySet = EmptySet.INSTANCE;
        this.nullableTypeAdapter = moshi.adapter(PlusBenefit.Type.class, emptySet, "type");
        this.nullableStateAdapter = moshi.adapter(PlusBenefit.State.class, emptySet, "state");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "expiresAt");
    }

    @Override
    public final PlusBenefit fromJson(JsonReader jsonReader) throws IOException {
        try {
            d0_2.v("reader", jsonReader);
            jsonReader.beginObject();
            // Bit mask of properties with default values; a bit is cleared once the property is read.
            int mask = -1;
            PlusBenefit.Type type = null;
            PlusBenefit.State state = null;
            String expiresAt = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            // The bit is cleared after the adapter returns, so whatever it yields,
                            // including null for a JSON null, replaces the default.
                            expiresAt = (String) this.nullableStringAdapter.fromJson(jsonReader);
                            // -5 is ~4, which clears bit 2 for expires_at. state below uses -3
                            // (~2), which clears bit 1.
                            mask &= -5;
                        }
                    } else {
                        state = this.nullableStateAdapter.fromJson(jsonReader);
                        mask &= -3;
                    }
                } else {
                    // type clears no bit, so the mask only tracks state and expires_at.
                    type = this.nullableTypeAdapter.fromJson(jsonReader);
                }
            }
            jsonReader.endObject();
            // -7 is -1 with bits 1 and 2 cleared, meaning both state and expires_at were read. For
            // example, an object with only type and state gives mask = -1 & -3 = -3, which is not
            // -7, so the reflective path runs with bit 2 still set for expires_at.
            if (mask == -7) {
                return new PlusBenefit(type, state, expiresAt);
            }
            // Some properties were missing: the synthetic constructor fills in their defaults.
            Constructor<PlusBenefit> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = PlusBenefit.class.getDeclaredConstructor(new Class[]{PlusBenefit.Type.class, PlusBenefit.State.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                d0_2.t("also(...)", constructor);
                this.constructorRef = constructor;
            }
            // The boxed mask fills the int parameter and the trailing null fills the marker
            // parameter. An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException, and rethrow does not unwrap it.
            Object instance = constructor.newInstance(new Object[]{type, state, expiresAt, Integer.valueOf(mask), null});
            d0_2.t("newInstance(...)", instance);
            return (PlusBenefit) instance;
        } catch (Throwable throwable) {
            // IOException, JsonDataException, NoSuchMethodException and the other reflection
            // exceptions leave unchanged. The checked reflective ones are not declared in the
            // throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlusBenefit plusBenefit) throws IOException {
        d0_2.v("writer", jsonWriter);
        // A null PlusBenefit is refused with a NullPointerException unless this adapter is wrapped
        // in nullSafe().
        if (plusBenefit != null) {
            jsonWriter.beginObject();
            jsonWriter.name("type");
            this.nullableTypeAdapter.toJson(jsonWriter, plusBenefit.getType());
            jsonWriter.name("state");
            this.nullableStateAdapter.toJson(jsonWriter, plusBenefit.getState());
            jsonWriter.name("expires_at");
            this.nullableStringAdapter.toJson(jsonWriter, plusBenefit.getExpiresAt());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.formatToString(33, "GeneratedJsonAdapter(PlusBenefit)", "toString(...)");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at run time, so a checked throwable escapes
        // without being declared. The RuntimeException return type is never produced; it only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
