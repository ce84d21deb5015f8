/*
 * Reads and writes WebpImageConfig as a JSON object with the single boolean key
 * webp_images_enabled. fromJson skips other keys and records in a one-bit mask whether the key
 * appeared. If it did, fromJson calls the plain constructor; otherwise it passes the mask to a
 * reflectively found constructor, looked up once and cached.
 */
package de.fenrorel.lounge.image.featureconfig;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import pu.d0_2;

import util.ParcelUtil;

public final class WebpImageConfigJsonAdapter extends JsonAdapter {
    public volatile Constructor cachedConstructor;
    public final JsonAdapter booleanAdapter;
    public final JsonReader.Options options = JsonReader.Options.of("webp_images_enabled");

    public WebpImageConfigJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // The name isEnabled is what Moshi reports in error messages from this adapter.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isEnabled");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            WebpImageConfig webpImageConfig;
            d0_2.v("reader", reader);
            reader.beginObject();
            // FALSE is only a placeholder, handed to the mask-taking constructor when the key is
            // missing.
            Boolean isEnabled = Boolean.FALSE;
            int mask = -1;
            while (true) {
                if (!reader.hasNext()) {
                    break;
                }
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    isEnabled = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (isEnabled == null) {
                        // An explicit null is an error, not a missing key.
                        throw Util.unexpectedNull("isEnabled", "webp_images_enabled", reader);
                    }
                    mask &= -2;
                }
            }
            reader.endObject();
            // Example: {"webp_images_enabled":true} clears bit 0, giving -2 and the direct
            // constructor; {} or {"other":1} leaves -1 and takes the reflective branch.
            if (mask == -2) {
                webpImageConfig = new WebpImageConfig(isEnabled.booleanValue());
            } else {
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // Throws NoSuchMethodException if WebpImageConfig has no constructor of this
                    // shape; the trailing null passed to newInstance fills the marker parameter.
                    constructor = WebpImageConfig.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = constructor;
                    d0_2.t("also(...)", constructor);
                }
                Object instance = constructor.newInstance(isEnabled, Integer.valueOf(mask), null);
                d0_2.t("newInstance(...)", instance);
                webpImageConfig = (WebpImageConfig) instance;
            }
            return webpImageConfig;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        WebpImageConfig webpImageConfig = (WebpImageConfig) value;
        d0_2.v("writer", writer);
        // Rejects null; wrap the adapter with nullSafe to allow it.
        Objects.requireNonNull(webpImageConfig, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("webp_images_enabled");
        this.booleanAdapter.toJson(writer, webpImageConfig.isEnabled());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(37, "GeneratedJsonAdapter(WebpImageConfig)", "toString(...)");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
