/*
 * Converts between a Showstopper and a JSON object with the string keys id, title, content and
 * image, using one String adapter from Moshi for all four values. Reading each key clears its own
 * bit in an int mask. The four-argument constructor is called only when all four keys were
 * present. Otherwise a constructor that also takes the mask and a marker object is looked up by
 * reflection, cached in a volatile field and invoked. Writing emits the four keys in a fixed
 * order, and failures during reading are rethrown unchanged.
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

public final class ShowstopperJsonAdapter extends JsonAdapter<Showstopper> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Filled on the first read that lacks any key and reused afterwards. It is volatile so that
     * other threads see the stored value.
     */
    private volatile Constructor<Showstopper> constructorRef;

    public ShowstopperJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // Indices 0 to 3 follow this order, and each index maps to mask bit 0 to 3 (values 1, 2,
        // 4, 8).
        this.options = JsonReader.Options.of("id", "title", "content", "image");
        Set emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "id");
    }

    @Override
    public final Showstopper fromJson(JsonReader jsonReader) throws IOException {
        try {
            d0_2.v("reader", jsonReader);
            jsonReader.beginObject();
            // Bit mask of properties with default values; a bit is cleared once the property is read.
            int mask = -1;
            String id = null;
            String title = null;
            String content = null;
            String image = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    // A JSON null still clears the bit, because the bit is cleared once the
                    // adapter returns. Whatever it yields therefore replaces the default.
                    id = this.nullableStringAdapter.fromJson(jsonReader);
                    // -2 is ~1, which clears bit 0 for id. title, content and image below use -3,
                    // -5 and -9 to clear bits 1, 2 and 3.
                    mask &= -2;
                } else if (selectName == 1) {
                    title = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -3;
                } else if (selectName == 2) {
                    content = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -5;
                } else if (selectName == 3) {
                    image = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -9;
                }
            }
            jsonReader.endObject();
            // -16 is -1 with its low four bits cleared, meaning every key was seen. For example,
            // {"id":"a","title":"b"} gives mask = -1 & -2 & -3 = -4, which is not -16, so the
            // reflective constructor receives -4 with bits 2 and 3 still set for content and
            // image.
            if (mask == -16) {
                return new Showstopper(id, title, content, image);
            }
            // Some properties were missing: the synthetic constructor fills in their defaults.
            Constructor<Showstopper> constructor = this.constructorRef;
            // The lookup happens once per adapter instance; later reads with missing keys reuse
            // the cached constructor.
            if (constructor == null) {
                constructor = Showstopper.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                d0_2.t("also(...)", constructor);
                this.constructorRef = constructor;
            }
            // The boxed mask and a null marker fill the two extra parameters. Exceptions thrown
            // inside the constructor come out wrapped in InvocationTargetException.
            Object instance = constructor.newInstance(new Object[]{id, title, content, image, Integer.valueOf(mask), null});
            d0_2.t("newInstance(...)", instance);
            return (Showstopper) instance;
        } catch (Throwable throwable) {
            // Every throwable leaves unchanged, including checked reflection exceptions that this
            // method does not declare.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Showstopper showstopper) throws IOException {
        d0_2.v("writer", jsonWriter);
        // A null Showstopper is refused with a NullPointerException unless the adapter is wrapped
        // in nullSafe().
        if (showstopper != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.nullableStringAdapter.toJson(jsonWriter, showstopper.getId());
            jsonWriter.name("title");
            this.nullableStringAdapter.toJson(jsonWriter, showstopper.getTitle());
            jsonWriter.name("content");
            this.nullableStringAdapter.toJson(jsonWriter, showstopper.getContent());
            jsonWriter.name("image");
            this.nullableStringAdapter.toJson(jsonWriter, showstopper.getImage());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.formatToString(33, "GeneratedJsonAdapter(Showstopper)", "toString(...)");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast has no effect at run time and the throwable escapes
        // undeclared. The RuntimeException return type only allows callers to write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
