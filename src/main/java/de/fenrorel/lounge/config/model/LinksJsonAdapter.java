/*
 * Converts between JSON objects and Links, whose single field comes from the "newsletter_privacy"
 * key. fromJson records in a mask whether that key appeared. If it did, fromJson uses the plain
 * constructor; if not, it calls a reflectively found constructor that also takes the mask, and
 * caches that constructor in constructorRef. toJson writes the one key back, and checked
 * reflection exceptions escape fromJson unchecked through sneakyThrow.
 */
package de.fenrorel.lounge.config.model;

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

public final class LinksJsonAdapter extends JsonAdapter {
    public volatile Constructor<Links> constructorRef;
    public final Options options = Options.of("newsletter_privacy");
    public final JsonAdapter stringAdapter;

    public LinksJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "newsletterPrivacyPage");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Constructor<Links> constructor;
            Object newInstance;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.b();
            // Bit 0 stands for "newsletter_privacy" and reading that key clears it, so mask is -2
            // once the key appears and stays -1 if it never does, as with {} or {"other":1}.
            int mask = -1;
            String str = null;
            while (jsonReader.s()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        str = (String) this.stringAdapter.fromJson(jsonReader);
                        // The bit is cleared even if the delegate returns null, so an explicit
                        // null still counts as supplied and goes to the plain constructor.
                        mask &= -2;
                    }
                } else {
                    jsonReader.r0();
                    jsonReader.s0();
                }
            }
            jsonReader.d();
            if (mask == -2) {
                return new Links(str);
            }
            Constructor<Links> cachedConstructor = this.constructorRef;
            // The first decode without the key looks up the constructor that takes the string, the
            // int mask and Moshi's default-constructor marker; later decodes reuse the cached one.
            if (cachedConstructor == null) {
                constructor = Links.class.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = cachedConstructor;
            }
            // With mask -1, the set bit 0 tells that constructor the string was not supplied; str
            // is null here, and the marker argument is null.
            newInstance = constructor.newInstance(new Object[]{str, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (Links) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        Links links = (Links) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (links == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        jsonWriter.A("newsletter_privacy");
        this.stringAdapter.toJson(jsonWriter, links.getNewsletterPrivacyPage());
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(27, "GeneratedJsonAdapter(Links)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
