/*
 * Converts SizeRecoResponse to and from JSON with a single key, recommended_sku, which is read and
 * written through a nullable string adapter. fromJson tracks whether that key was seen. If it was
 * not, the object is built through a reflectively found three-argument constructor cached in
 * constructorRef instead of the one-argument constructor.
 */
package de.fenrorel.lounge.pdp.data.model;

import java.lang.reflect.Constructor;

import pe.e0_2;
import pe.m0_2;
import pe.t_2;
import pe.x_2;
import pe.y_2;

import pu.d0_2;
import pu.u_2;

import re.f_2;

public final class SizeRecoResponseJsonAdapter extends t_2 {
    public static final int $stable = 8;
    /**
     * Declared volatile so that a constructor stored by one thread is seen by others; if two
     * threads race, each simply repeats the lookup.
     */
    private volatile Constructor<SizeRecoResponse> constructorRef;
    private final x_2 options;
    private final t_2 nullableStringAdapter;

    public SizeRecoResponseJsonAdapter(m0_2 moshi) {
        d0_2.v("moshi", moshi);
        this.options = x_2.a("recommended_sku");
        this.nullableStringAdapter = moshi.c(String.class, u_2.a, "recommendedSku");
    }

    @Override
    public SizeRecoResponse fromJson(y_2 reader) {
        try {
            d0_2.v("reader", reader);
            reader.b();
            String str = null;
            // Bit mask of unseen keys: it starts at -1 with all bits set, and reading
            // recommended_sku clears bit 0, so -1 & -2 gives -2.
            int i = -1;
            while (reader.s()) {
                int p0 = reader.p0(this.options);
                if (p0 == -1) {
                    reader.r0();
                    reader.s0();
                } else if (p0 == 0) {
                    // A repeated key overwrites str with the later value.
                    str = (String) this.nullableStringAdapter.fromJson(reader);
                    i &= -2;
                }
            }
            reader.d();
            // A mask of -2 means the key was present, so the one-argument constructor gets its
            // value, even a JSON null. Otherwise the still-set mask -1 goes to the three-argument
            // constructor together with a null str.
            if (i != -2) {
                Constructor<SizeRecoResponse> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = SizeRecoResponse.class.getDeclaredConstructor(String.class, Integer.TYPE, f_2.c);
                    this.constructorRef = constructor;
                    d0_2.t("also(...)", constructor);
                }
                SizeRecoResponse newInstance = constructor.newInstance(str, Integer.valueOf(i), null);
                d0_2.t("newInstance(...)", newInstance);
                return newInstance;
            }
            return new SizeRecoResponse(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        SizeRecoResponse sizeRecoResponse = (SizeRecoResponse) value;
        d0_2.v("writer", writer);
        if (sizeRecoResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.A("recommended_sku");
        this.nullableStringAdapter.toJson(writer, sizeRecoResponse.getRecommendedSku());
        writer.j();
    }

    @Override
    public String toString() {
        return rv.f_2.f(38, "GeneratedJsonAdapter(SizeRecoResponse)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
