/*
 * Converts CrossFilteringConfig to and from a JSON object with one integer key, ccf_position.
 * fromJson records in a bit mask whether that key appeared. When it did, it calls the one-argument
 * constructor. When it did not, it calls a constructor found by reflection with the initial value
 * and the mask, so the class can apply its own default. Every failure inside fromJson passes
 * through rethrow unchanged.
 */
package de.fenrorel.lounge.featureconfig;

import java.lang.reflect.Constructor;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

import tc.f_2;

import zq.p_2;

public final class CrossFilteringConfigJsonAdapter extends t_2 {
    /**
     * Starts null, so the first fromJson that needs the reflective path looks the constructor up
     * and stores it here. Later calls reuse it, and volatile makes a value stored by one thread
     * visible to others.
     */
    public volatile Constructor cachedConstructor;
    public final t_2 intAdapter;
    public final x_2 options = x_2.a("ccf_position");

    public CrossFilteringConfigJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.intAdapter = moshi.c(Integer.TYPE, p_2.a, "ccfPosition");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        try {
            i_2.r("reader", reader);
            reader.b();
            Integer ccfPosition = 0;
            // Bit 0 is cleared once "ccf_position" was read; otherwise the default constructor supplies it.
            int mask = -1;
            while (reader.s()) {
                int index = reader.q0(this.options);
                if (index == -1) {
                    reader.s0();
                    reader.t0();
                } else if (index == 0) {
                    ccfPosition = (Integer) this.intAdapter.fromJson(reader);
                    if (ccfPosition == null) {
                        throw f_2.l("ccfPosition", "ccf_position", reader);
                    }
                    // -1 & -2 is -2, which clears only bit 0.
                    mask &= -2;
                } else {
                    continue;
                }
            }
            reader.k();
            // Example: {"ccf_position": 3} leaves mask at -2 and yields new
            // CrossFilteringConfig(3). An empty object leaves mask at -1, so this is null and the
            // reflective path below runs.
            CrossFilteringConfig crossFilteringConfig = mask == -2 ? new CrossFilteringConfig(ccfPosition.intValue()) : null;
            if (crossFilteringConfig != null) {
                return crossFilteringConfig;
            }
            Class intType = Integer.TYPE;
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
                constructor = CrossFilteringConfig.class.getDeclaredConstructor(intType, intType, f_2.c);
                this.cachedConstructor = constructor;
                i_2.q("also(...)", constructor);
            }
            // Passes the initial position 0, the mask -1 with bit 0 still set for the absent key,
            // and null as the third argument.
            Object instance = constructor.newInstance(ccfPosition, Integer.valueOf(mask), null);
            i_2.q("newInstance(...)", instance);
            return (CrossFilteringConfig) instance;
        } catch (Throwable throwable) {
            // Catching Throwable covers reflection exceptions and read errors alike. rethrow
            // passes each one on as it is, and the leading throw only satisfies the compiler's
            // flow check.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        CrossFilteringConfig crossFilteringConfig = (CrossFilteringConfig) value;
        i_2.r("writer", writer);
        if (crossFilteringConfig == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.y("ccf_position");
        this.intAdapter.toJson(writer, Integer.valueOf(crossFilteringConfig.getCcfPosition()));
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(42, "GeneratedJsonAdapter(CrossFilteringConfig)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
