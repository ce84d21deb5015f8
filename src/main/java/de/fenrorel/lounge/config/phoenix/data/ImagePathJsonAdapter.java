/*
 * Maps JSON objects with three nullable string keys (videoPath, videoPreviewPath and a third image
 * path) to ImagePath values and back through Moshi. fromJson clears bit k of an int mask when key
 * k is read. With all three present it calls the plain constructor; otherwise it calls a
 * reflective constructor, looked up once and cached, that takes the mask and Moshi's marker so
 * missing fields get the class's defaults. toJson writes all three keys in options order.
 */
package de.fenrorel.lounge.config.phoenix.data;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import util.ParcelUtil;

public final class ImagePathJsonAdapter extends JsonAdapter {

    private final Options options;

    private final JsonAdapter nullableStringAdapter;

    private volatile Constructor<ImagePath> constructorRef;

    public ImagePathJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order fixes both the branch in fromJson and the bit it clears: position 0 clears
        // bit 0, position 1 clears bit 1 and position 2 clears bit 2.
        this.options = Options.of("videoPath", "videoPreviewPath", "zalandoArticleImagePath");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "videoPath");
    }

    @Override // moshi.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String videoPath = null;
            String videoPreviewPath = null;
            String zalandoArticleImagePath = null;
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // Nested tests do the work of a switch: -1 skips an unknown name and its value,
                // and 0, 1 and 2 each set one field. No other index can come back from three
                // options.
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName == 2) {
                                zalandoArticleImagePath = (String) this.nullableStringAdapter.fromJson(jsonReader);
                                // -5 is ~4, which clears bit 2; as with the other keys, a JSON
                                // null still counts as present.
                                mask &= -5;
                            }
                        } else {
                            videoPreviewPath = (String) this.nullableStringAdapter.fromJson(jsonReader);
                            mask &= -3;
                        }
                    } else {
                        videoPath = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -8 is ~7, meaning all three low bits were cleared. With only videoPath given, the
            // mask is -2, bits 1 and 2 stay set, and the reflective constructor defaults
            // videoPreviewPath and the third path.
            if (mask == -8) {
                return new ImagePath(videoPath, videoPreviewPath, zalandoArticleImagePath);
            }
            Constructor<ImagePath> constructor = this.constructorRef;
            if (constructor == null) {
                Class intType = Integer.TYPE;
                Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                // Three Strings, the int mask and the marker class, in the order the defaults
                // constructor declares them.
                constructor = ImagePath.class.getDeclaredConstructor(String.class, String.class, String.class, intType, markerType);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            Object newInstance = constructor.newInstance(videoPath, videoPreviewPath, zalandoArticleImagePath, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ImagePath) newInstance;
        } catch (Throwable thrown) {
            // Lets fromJson pass on reader and reflection exceptions without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override // moshi.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        ImagePath imagePath = (ImagePath) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected; callers that need null support wrap this adapter with
        // nullSafe().
        if (imagePath == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("videoPath");
        this.nullableStringAdapter.toJson(jsonWriter, imagePath.getVideoPath());
        jsonWriter.name("videoPreviewPath");
        this.nullableStringAdapter.toJson(jsonWriter, imagePath.getVideoPreviewPath());
        jsonWriter.name("zalandoArticleImagePath");
        this.nullableStringAdapter.toJson(jsonWriter, imagePath.getZalandoArticleImagePath());
        jsonWriter.endObject();
    }

    public final String toString() {
        return ParcelUtil.describe(31, "GeneratedJsonAdapter(ImagePath)", "toString(...)");
    }

    // rethrows checked reader and reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
