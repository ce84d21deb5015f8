/*
 * Reads and writes CrossFilteringConfig as a JSON object holding the integer ccf_position.
 * fromJson records in a bit mask whether the field was present. When it was, fromJson calls the
 * one-argument constructor. When it was not, it looks up, caches and calls a reflective
 * constructor that also receives the mask. toJson always writes ccf_position from the config's
 * ccfPosition field.
 */
package de.fenrorel.lounge.ccf.config;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import pe.x_2;

import pu.d0_2;
import pu.u_2;

import re.f_2;

import util.ParcelUtil;

public final class CrossFilteringConfigJsonAdapter extends JsonAdapter {
    /**
     * This is filled lazily by the first fromJson call whose object lacks ccf_position. Because it
     * is volatile, the stored reference is visible to other threads.
     */
    public volatile Constructor<CrossFilteringConfig> constructorCache;
    public final JsonAdapter intAdapter;
    public final x_2 options;

    public CrossFilteringConfigJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        this.options = x_2.a("ccf_position");
        this.intAdapter = moshi.adapter(Integer.TYPE, u_2.a, "ccfPosition");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            d0_2.v("reader", reader);
            reader.b();
            // Starts at 0 so the reflective path has an Integer to pass even when ccf_position is
            // absent.
            Integer position = 0;
            // Bit 0 is cleared once ccf_position was read; otherwise the default constructor is used
            int mask = -1;
            while (reader.s()) {
                int index = reader.p0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        position = (Integer) this.intAdapter.fromJson(reader);
                        if (position == null) {
                            throw f_2.l("ccfPosition", "ccf_position", reader);
                        }
                        // -2 has every bit set except bit 0, so this clears only that bit: for
                        // example, -1 & -2 gives -2.
                        mask &= -2;
                    }
                } else {
                    reader.r0();
                    reader.s0();
                }
            }
            reader.d();
            // Only an object that supplied ccf_position reaches -2. When the field is missing,
            // mask stays -1 and position stays 0, and both are then passed to the reflective
            // constructor.
            if (mask == -2) {
                return new CrossFilteringConfig(position.intValue());
            }
            Constructor<CrossFilteringConfig> constructor = this.constructorCache;
            if (constructor == null) {
                // The parameter list is two ints followed by f_2.c. It must match a declared
                // constructor of CrossFilteringConfig, or getDeclaredConstructor throws
                // NoSuchMethodException.
                constructor = CrossFilteringConfig.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, f_2.c});
                this.constructorCache = constructor;
                d0_2.t("also(...)", constructor);
            }
            Object newInstance = constructor.newInstance(new Object[]{position, Integer.valueOf(mask), null});
            d0_2.t("newInstance(...)", newInstance);
            return (CrossFilteringConfig) newInstance;
        } catch (Throwable thrown) {
            // Every failure, including reflection errors and the error thrown for a null
            // ccf_position, leaves through rethrow unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        CrossFilteringConfig config = (CrossFilteringConfig) value;
        d0_2.v("writer", writer);
        if (config != null) {
            writer.b();
            writer.A("ccf_position");
            Integer position = config.ccfPosition;
            this.intAdapter.toJson(writer, position);
            writer.j();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(42, "GeneratedJsonAdapter(CrossFilteringConfig)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
