/*
 * Converts XmasConfig to and from a JSON object with the string keys "begin_date" and "end_date".
 * fromJson reads each present key into a local and clears one bit of a mask per key. If both bits
 * were cleared it calls the two-argument constructor; otherwise it invokes a reflective
 * constructor, looked up once and cached in constructorRef, passing the mask so absent values can
 * take defaults. toJson writes both keys from the getters.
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

public final class XmasConfigJsonAdapter extends JsonAdapter {

    /**
     * selectName returns 0 for "begin_date", 1 for "end_date" and -1 for anything else.
     */
    public final JsonReader.Options options;

    /**
     * Obtained under the name "startDate" but also used for "end_date".
     */
    public final JsonAdapter stringAdapter;

    /**
     * Lazily set on the first parse with a missing key; volatile for cross-thread visibility.
     */
    public volatile Constructor constructorRef;

    public XmasConfigJsonAdapter(Moshi moshi) {
        a_2.u("moshi", moshi);
        this.options = JsonReader.Options.of("begin_date", "end_date");
        this.stringAdapter = moshi.adapter(String.class, nm.s_2.a, "startDate");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            a_2.u("reader", reader);
            reader.beginObject();
            int mask0 = -1;
            String startDate = null;
            // Both dates stay null when their keys are absent.
            String endDate = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        reader.skipName();
                        // Keys not in options are skipped with their values.
                        reader.skipValue();
                    }
                    case 0 -> {
                        // No null check follows, so a null result is stored and still counts as
                        // present.
                        startDate = (String) this.stringAdapter.fromJson(reader);
                        mask0 &= ~1;
                    }
                    case 1 -> {
                        endDate = (String) this.stringAdapter.fromJson(reader);
                        mask0 &= ~2;
                    }
                }
            }
            reader.endObject();
            // Example: only "begin_date" present gives mask -2, not -4, so the reflective
            // constructor receives endDate null with bit 1 set.
            if (mask0 == -4) {
                return new XmasConfig(startDate, endDate);
            }
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = XmasConfig.class.getDeclaredConstructor(
                    new Class[]{String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER}
                );
                this.constructorRef = localConstructor;
                a_2.t("XmasConfig::class.java.g\u2026his.constructorRef = it }", localConstructor);
            }
            Object result = localConstructor.newInstance(
                new Object[]{startDate, endDate, Integer.valueOf(mask0), null}
            );
            a_2.t("localConstructor.newInst\u2026torMarker */ null\n      )", result);
            return (XmasConfig) result;
        } catch (Throwable th) {
            // Every failure, including checked ones from reader and reflection, is rethrown
            // unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        XmasConfig xmasConfig = (XmasConfig) value_;
        a_2.u("writer", writer);
        // Null is refused rather than written; use nullSafe() for nullable values.
        if (xmasConfig == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("begin_date");
        this.stringAdapter.toJson(writer, xmasConfig.getStartDate());
        writer.name("end_date");
        this.stringAdapter.toJson(writer, xmasConfig.getEndDate());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The first argument, 32, equals the length of the literal
        // "GeneratedJsonAdapter(XmasConfig)".
        return f_2.i(32, "GeneratedJsonAdapter(XmasConfig)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
