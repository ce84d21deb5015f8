/*
 * Converts DeprecationConfig to and from a JSON object with the single key "transition_workflow",
 * delegating the string value to an adapter obtained from Moshi. fromJson tracks in a bit mask
 * whether the key was read. It then either calls the one-argument constructor or, when the key was
 * absent, a cached reflective constructor that also receives the mask. toJson writes the key back
 * from getFacebookTransitionWorkflow.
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

public final class DeprecationConfigJsonAdapter extends JsonAdapter {

    /**
     * selectName returns 0 for "transition_workflow" and -1 for every other key.
     */
    public final JsonReader.Options options;

    public final JsonAdapter stringAdapter;

    /**
     * Looked up lazily on the first parse that lacks the key; volatile so the cached value is
     * visible across threads.
     */
    public volatile Constructor constructorRef;

    public DeprecationConfigJsonAdapter(Moshi moshi) {
        a_2.u("moshi", moshi);
        this.options = JsonReader.Options.of("transition_workflow");
        this.stringAdapter = moshi.adapter(String.class, nm.s_2.a, "facebookTransitionWorkflow");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            a_2.u("reader", reader);
            reader.beginObject();
            int mask0 = -1;
            // Stays null when the key is absent, and that null reaches the reflective constructor
            // alongside mask -1, whose set bit marks it for the default.
            String facebookTransitionWorkflow = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        reader.skipName();
                        // Unknown keys are skipped with their values rather than failing the
                        // parse.
                        reader.skipValue();
                    }
                    case 0 -> {
                        // Unlike the boolean and int adapters in this package, no null check
                        // follows, so a null result is kept, still clears bit 0 and takes the
                        // plain-constructor path.
                        facebookTransitionWorkflow = (String) this.stringAdapter.fromJson(reader);
                        mask0 &= ~1;
                    }
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, i.e. the key was read at least once; with duplicates the
            // last value wins.
            if (mask0 == -2) {
                return new DeprecationConfig(facebookTransitionWorkflow);
            }
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = DeprecationConfig.class.getDeclaredConstructor(
                    new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER}
                );
                this.constructorRef = localConstructor;
                a_2.t("DeprecationConfig::class\u2026his.constructorRef = it }", localConstructor);
            }
            Object result = localConstructor.newInstance(
                new Object[]{facebookTransitionWorkflow, Integer.valueOf(mask0), null}
            );
            a_2.t("localConstructor.newInst\u2026torMarker */ null\n      )", result);
            return (DeprecationConfig) result;
        } catch (Throwable th) {
            // Rethrows any failure unwrapped, including checked IOException from the reader and
            // reflection exceptions.
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        DeprecationConfig deprecationConfig = (DeprecationConfig) value_;
        a_2.u("writer", writer);
        // Null is refused rather than written as JSON null; wrapping with nullSafe() handles that
        // case.
        if (deprecationConfig == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("transition_workflow");
        this.stringAdapter.toJson(writer, deprecationConfig.getFacebookTransitionWorkflow());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The first argument, 39, equals the length of the literal
        // "GeneratedJsonAdapter(DeprecationConfig)".
        return f_2.i(39, "GeneratedJsonAdapter(DeprecationConfig)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
