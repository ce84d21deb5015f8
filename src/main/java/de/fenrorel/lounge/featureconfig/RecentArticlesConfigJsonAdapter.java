/*
 * Reads and writes a RecentArticlesConfig as a JSON object with two int properties. fromJson walks
 * the keys, stores each value in a local and clears one mask bit per key read. The mask decides
 * between the two-argument constructor, used when both keys were present, and a reflective
 * constructor cached in constructorRef that also takes the mask. toJson emits both keys in the
 * same order as options.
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

/**
 * Maps RecentArticlesConfig to the keys "solnomex_position" and "solnomex_size". One int adapter
 * serves both.
 */
public final class RecentArticlesConfigJsonAdapter extends JsonAdapter {

    /**
     * selectName returns 0 for "solnomex_position", 1 for "solnomex_size" and -1 otherwise; the
     * case labels in fromJson depend on this order.
     */
    public final JsonReader.Options options;

    public final JsonAdapter intAdapter;

    /**
     * Cached after the first parse that lacks a key; volatile so every thread sees the stored
     * lookup.
     */
    public volatile Constructor constructorRef;

    public RecentArticlesConfigJsonAdapter(Moshi moshi) {
        a_2.u("moshi", moshi);
        this.options = JsonReader.Options.of("solnomex_position", "solnomex_size");
        this.intAdapter = moshi.adapter(int.class, nm.s_2.a, "solnoMexPosition");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            a_2.u("reader", reader);
            // Both locals start as the same boxed 0, which only matters as a placeholder handed to
            // the reflective constructor for an absent key.
            Integer solnoMexPosition = 0;
            reader.beginObject();
            Integer solnoMexCarouselSize = solnoMexPosition;
            // Bit 0 tracks "solnomex_position" and bit 1 tracks "solnomex_size"; clearing both
            // turns -1 into -4.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        reader.skipName();
                        // Unrecognised keys are skipped with their values.
                        reader.skipValue();
                    }
                    case 0 -> {
                        solnoMexPosition = (Integer) this.intAdapter.fromJson(reader);
                        // A null result is rejected with Util.missingProperty rather than left at
                        // the placeholder 0.
                        if (solnoMexPosition == null) {
                            throw Util.missingProperty(
                                "solnoMexPosition", "solnomex_position", reader
                            );
                        }
                        mask0 &= ~1;
                    }
                    case 1 -> {
                        solnoMexCarouselSize = (Integer) this.intAdapter.fromJson(reader);
                        if (solnoMexCarouselSize == null) {
                            throw Util.missingProperty(
                                "solnoMexCarouselSize", "solnomex_size", reader
                            );
                        }
                        mask0 &= ~2;
                    }
                }
            }
            reader.endObject();
            // Example: JSON with only "solnomex_size" gives -1 & ~2 = -3, not -4, so the
            // reflective path runs with position 0 and bit 0 still set.
            if (mask0 == -4) {
                return new RecentArticlesConfig(
                    solnoMexPosition.intValue(), solnoMexCarouselSize.intValue()
                );
            }
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Parameter types must line up with the argument array below: two ints for the
                // values, an int mask and the marker; if no such constructor exists, the lookup
                // throws and rethrow passes that on.
                localConstructor = RecentArticlesConfig.class.getDeclaredConstructor(
                    new Class[]{Integer.TYPE,
                        Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER}
                );
                this.constructorRef = localConstructor;
                a_2.t(
                    "RecentArticlesConfig::cl\u2026his.constructorRef = it }", localConstructor
                );
            }
            Object result = localConstructor.newInstance(
                new Object[]{
                    solnoMexPosition, solnoMexCarouselSize, Integer.valueOf(mask0), null
                }
            );
            a_2.t("localConstructor.newInst\u2026torMarker */ null\n      )", result);
            return (RecentArticlesConfig) result;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves fromJson unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        RecentArticlesConfig recentArticlesConfig = (RecentArticlesConfig) value_;
        a_2.u("writer", writer);
        // A null value is refused here; wrap with nullSafe() to write JSON null.
        if (recentArticlesConfig == null) {
            throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            );
        }
        // The same int adapter writes both values, boxed from the int getters.
        writer.beginObject();
        writer.name("solnomex_position");
        this.intAdapter.toJson(writer, Integer.valueOf(recentArticlesConfig.getSolnoMexPosition()));
        writer.name("solnomex_size");
        this.intAdapter.toJson(
            writer, Integer.valueOf(recentArticlesConfig.getSolnoMexCarouselSize())
        );
        writer.endObject();
    }

    @Override
    public String toString() {
        // The first argument, 42, equals the length of the literal
        // "GeneratedJsonAdapter(RecentArticlesConfig)".
        return f_2.i(42, "GeneratedJsonAdapter(RecentArticlesConfig)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
