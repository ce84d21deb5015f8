/*
 * Converts an ImageConfigImpl.WebpImageConfig to and from a JSON object that holds one boolean
 * under "webp_images_enabled", using a Moshi boolean adapter for the value. Reading records in a
 * bit mask which properties appeared. When the key is missing, it builds the object through a
 * constructor found by reflection and cached for later calls. Writing always emits the single key.
 */
package de.fenrorel.lounge.image.featureconfig;

import java.lang.reflect.Constructor;

import kotlin.io.Intrinsics;

import collections.EmptySet;

import strings.Format;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

public final class ImageConfigImpl_WebpImageConfigJsonAdapter extends JsonAdapter {
    /**
     * Name table matched by selectName; index 0 is the only known key.
     */
    public final Options options;
    public final JsonAdapter booleanAdapter;
    /**
     * Volatile so that a constructor looked up on one thread is visible to others; two threads may
     * both look it up, which only repeats work.
     */
    public volatile Constructor cachedConstructor;

    public ImageConfigImpl_WebpImageConfigJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter("moshi", moshi);
        this.options = Options.of("webp_images_enabled");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isEnabled");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter("reader", jsonReader);
            Boolean isEnabled = Boolean.FALSE;
            jsonReader.beginObject();
            // Bit mask of unread properties, starting with all bits set (-1); bit 0 stands for
            // isEnabled.
            int i = -1;
            while (jsonReader.hasNext()) {
                // Returns -1 for any name not in options, so unknown keys fall through to
                // skipping.
                int p0 = jsonReader.selectName(this.options);
                if (p0 != -1) {
                    if (p0 == 0) {
                        Object value = this.booleanAdapter.fromJson(jsonReader);
                        isEnabled = (Boolean) value;
                        // A JSON null for the key is rejected instead of being read as false.
                        if (value == null) {
                            throw Util.unexpectedNull("isEnabled", "webp_images_enabled", jsonReader);
                        }
                        // Clears bit 0: -1 & -2 gives -2. A repeated key clears it again with no
                        // change.
                        i &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -2 means the key was read, so the plain constructor gets the parsed value.
            if (i == -2) {
                return new ImageConfigImpl.WebpImageConfig(isEnabled.booleanValue());
            }

            // Not every property was read: use the synthetic constructor that takes a default-argument mask.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
                constructor = ImageConfigImpl.WebpImageConfig.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue("also(...)", constructor);
            }

            // Here i is still -1, for example for {} or an object with only unknown keys, and
            // isEnabled is still the placeholder false; the mask lets the constructor tell that it
            // was not supplied.
            Object newInstance = constructor.newInstance(isEnabled, i, null);
            Intrinsics.checkNotNullExpressionValue("newInstance(...)", newInstance);
            return (ImageConfigImpl.WebpImageConfig) newInstance;
        } catch (Throwable thrown) {
            // Errors from reading or reflection propagate as thrown, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        ImageConfigImpl.WebpImageConfig webpImageConfig = (ImageConfigImpl.WebpImageConfig) obj;
        Intrinsics.checkNotNullParameter("writer", jsonWriter);
        // Null is not handled here; callers that need to write null must wrap the adapter.
        if (webpImageConfig == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("webp_images_enabled");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(webpImageConfig.isEnabled()));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return Format.format(53, "GeneratedJsonAdapter(ImageConfigImpl.WebpImageConfig)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
