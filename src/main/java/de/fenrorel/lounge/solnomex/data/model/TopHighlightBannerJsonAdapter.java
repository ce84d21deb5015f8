/*
 * Converts between a TopHighlightBanner and a JSON object with the keys id, text, type, url,
 * horizontal_image and vertical_image, using a String adapter and a TopHighlightBannerLinkType
 * adapter from Moshi. Reading dispatches on each key's option index in a switch. Only the two
 * image keys clear bits in an int mask, so the other four keys never decide which constructor
 * runs. When both images were read, the six-argument constructor is used. Otherwise a constructor
 * that also takes the mask and a marker is looked up by reflection, cached in a volatile field and
 * invoked. Writing emits all six keys in a fixed order.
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

public final class TopHighlightBannerJsonAdapter extends JsonAdapter<TopHighlightBanner> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<TopHighlightBannerLinkType> nullableTopHighlightBannerLinkTypeAdapter;
    /**
     * Null until the first read missing an image key, then reused. It is volatile so that a value
     * stored by one thread is visible to others.
     */
    private volatile Constructor<TopHighlightBanner> constructorRef;

    public TopHighlightBannerJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // The switch cases 0 to 5 follow this order. Only indices 4 and 5 map to mask bits, namely
        // bits 4 and 5.
        this.options = JsonReader.Options.of("id", "text", "type", "url", "horizontal_image", "vertical_image");
        Set emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.nullableTopHighlightBannerLinkTypeAdapter = moshi.adapter(TopHighlightBannerLinkType.class, emptySet, "type");
    }

    @Override
    public final TopHighlightBanner fromJson(JsonReader jsonReader) throws IOException {
        try {
            d0_2.v("reader", jsonReader);
            jsonReader.beginObject();
            // Bit mask of properties with default values; a bit is cleared once the property is read.
            int mask = -1;
            String id = null;
            String text = null;
            TopHighlightBannerLinkType topHighlightBannerLinkType = null;
            String url = null;
            String horizontalImage = null;
            String verticalImage = null;
            while (jsonReader.hasNext()) {
                // Case -1 uses continue and the other cases use break. Both return to the hasNext
                // check, because break leaves only the switch. An unknown name is not consumed by
                // selectName, hence the skipName.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    case 0:
                        // Cases 0 to 3 store their value but leave the mask alone, so bits 0 to 3
                        // stay set in every mask passed on.
                        id = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 1:
                        text = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        topHighlightBannerLinkType = this.nullableTopHighlightBannerLinkTypeAdapter.fromJson(jsonReader);
                        break;
                    case 3:
                        url = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 4:
                        horizontalImage = this.nullableStringAdapter.fromJson(jsonReader);
                        // -17 is ~16, which clears bit 4. vertical_image below uses -33 (~32),
                        // which clears bit 5. A JSON null still clears its bit.
                        mask &= -17;
                        break;
                    case 5:
                        verticalImage = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                }
            }
            jsonReader.endObject();
            // -49 is -1 with bits 4 and 5 cleared. For example, an object with id, text and
            // horizontal_image only gives mask = -1 & -17 = -17, which is not -49, so the
            // reflective path runs with bit 5 still set for vertical_image.
            if (mask == -49) {
                return new TopHighlightBanner(id, text, topHighlightBannerLinkType, url, horizontalImage, verticalImage);
            }
            // Some properties were missing: the synthetic constructor fills in their defaults.
            Constructor<TopHighlightBanner> constructor = this.constructorRef;
            // The lookup runs once per adapter instance. Two first reads running at the same
            // moment may each look it up and store an equivalent Constructor.
            if (constructor == null) {
                constructor = TopHighlightBanner.class.getDeclaredConstructor(new Class[]{String.class, String.class, TopHighlightBannerLinkType.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                d0_2.t("also(...)", constructor);
                this.constructorRef = constructor;
            }
            // The boxed mask and a null marker fill the two extra parameters. Exceptions thrown
            // inside the constructor come out wrapped in InvocationTargetException.
            Object instance = constructor.newInstance(new Object[]{id, text, topHighlightBannerLinkType, url, horizontalImage, verticalImage, Integer.valueOf(mask), null});
            d0_2.t("newInstance(...)", instance);
            return (TopHighlightBanner) instance;
        } catch (Throwable throwable) {
            // Reader errors and reflection errors, checked or not, reach the caller exactly as
            // thrown.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, TopHighlightBanner topHighlightBanner) throws IOException {
        d0_2.v("writer", jsonWriter);
        // A null TopHighlightBanner is refused with a NullPointerException unless the adapter is
        // wrapped in nullSafe().
        if (topHighlightBanner != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Null properties are passed to the delegates as they are. Whether their keys appear
            // depends on the writer's serializeNulls setting.
            this.nullableStringAdapter.toJson(jsonWriter, topHighlightBanner.getId());
            jsonWriter.name("text");
            this.nullableStringAdapter.toJson(jsonWriter, topHighlightBanner.getText());
            jsonWriter.name("type");
            this.nullableTopHighlightBannerLinkTypeAdapter.toJson(jsonWriter, topHighlightBanner.getType());
            jsonWriter.name("url");
            this.nullableStringAdapter.toJson(jsonWriter, topHighlightBanner.getUrl());
            jsonWriter.name("horizontal_image");
            this.nullableStringAdapter.toJson(jsonWriter, topHighlightBanner.getHorizontalImage());
            jsonWriter.name("vertical_image");
            this.nullableStringAdapter.toJson(jsonWriter, topHighlightBanner.getVerticalImage());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.formatToString(40, "GeneratedJsonAdapter(TopHighlightBanner)", "toString(...)");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable escape without being declared. The RuntimeException
        // return type is never produced and only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
