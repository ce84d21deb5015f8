/*
 * Converts between JSON objects and CountryConfigJsonModel, mapping six snake_case keys onto its
 * country, language, business hours, hotline, links and speedy-market fields. fromJson reads
 * values through shared string, Links and Boolean delegates and clears one bit of a mask for each
 * key it sees. If every key appeared it calls the plain constructor; otherwise it reflectively
 * calls a constructor that also takes the mask, and caches that constructor in constructorRef.
 * toJson writes all six keys in a fixed order.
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

public final class CountryConfigJsonModelJsonAdapter extends JsonAdapter {
    public final JsonAdapter booleanAdapter;
    /**
     * Looked up lazily on the first decode that lacks a key, then reused. Volatile means another
     * thread sees the stored reference, and two threads racing here only repeat the same lookup.
     */
    public volatile Constructor<CountryConfigJsonModel> constructorRef;
    public final JsonAdapter linksAdapter;
    public final JsonAdapter stringAdapter;

    /**
     * selectName returns positions in this list, so its order fixes the case numbers in fromJson:
     * "country" is 0 and "is_speedy_market" is 5.
     */
    public final Options options;

    public CountryConfigJsonModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "countryCode");
        this.options = Options.of("country", "language", "business_hours", "hotline", "links", "is_speedy_market");
        this.linksAdapter = moshi.adapter(Links.class, EmptySet.INSTANCE, "links");
        this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isSpeedyMarket");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            String value;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.b();
            // Each of the six low bits stands for one key and starts set. A key's case clears its
            // bit, as mask &= ~(1 << index): -2 clears bit 0 and -33 clears bit 5. The bit is
            // cleared once the key appears, whatever value its delegate returns.
            int mask = -1;
            String countryCode = null;
            String languageCode = null;
            String businessHours = null;
            String hotline = null;
            Links links = null;
            Boolean isSpeedyMarket = null;
            while (jsonReader.s()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.r0();
                        jsonReader.s0();
                        break;
                    case 0:
                        value = (String) this.stringAdapter.fromJson(jsonReader);
                        mask &= -2;
                        countryCode = value;
                        break;
                    case 1:
                        value = (String) this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        languageCode = value;
                        break;
                    case 2:
                        value = (String) this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        businessHours = value;
                        break;
                    case 3:
                        value = (String) this.stringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        hotline = value;
                        break;
                    case 4:
                        links = (Links) this.linksAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        isSpeedyMarket = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                }
            }
            jsonReader.d();
            // -64 is -1 with its six low bits cleared, which happens only when every key appeared.
            // For example, a payload holding only "country" and "links" ends with mask = -1 & -2 &
            // -17 = -18, so the reflective path below runs.
            if (mask == -64) {
                return new CountryConfigJsonModel(countryCode, languageCode, businessHours, hotline, links, isSpeedyMarket);
            }
            Constructor<CountryConfigJsonModel> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the six field types, then an int for the mask and Moshi's
                // default-constructor marker type, which is the layout Kotlin gives constructors
                // that have default arguments.
                constructor = CountryConfigJsonModel.class.getDeclaredConstructor(
                        new Class[]{String.class, String.class, String.class, String.class, Links.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            Object[] args = new Object[8];
            args[0] = countryCode;
            args[1] = languageCode;
            args[2] = businessHours;
            args[3] = hotline;
            args[4] = links;
            args[5] = isSpeedyMarket;
            // The bits still set tell that constructor which arguments were never supplied; the
            // marker slot is passed as null.
            args[6] = Integer.valueOf(mask);
            args[7] = null;
            Object instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (CountryConfigJsonModel) instance;
        } catch (Throwable thrown) {
            // The whole body sits inside this try, so reflection failures, such as a missing
            // constructor or one that throws, pass through without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        CountryConfigJsonModel countryConfigJsonModel = (CountryConfigJsonModel) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (countryConfigJsonModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        jsonWriter.A("country");
        this.stringAdapter.toJson(jsonWriter, countryConfigJsonModel.getCountryCode());
        jsonWriter.A("language");
        this.stringAdapter.toJson(jsonWriter, countryConfigJsonModel.getLanguageCode());
        jsonWriter.A("business_hours");
        this.stringAdapter.toJson(jsonWriter, countryConfigJsonModel.getBusinessHours());
        jsonWriter.A("hotline");
        this.stringAdapter.toJson(jsonWriter, countryConfigJsonModel.getHotline());
        jsonWriter.A("links");
        this.linksAdapter.toJson(jsonWriter, countryConfigJsonModel.getLinks());
        jsonWriter.A("is_speedy_market");
        // Every key is written even when its value is null; how a null is emitted is left to each
        // delegate.
        this.booleanAdapter.toJson(jsonWriter, countryConfigJsonModel.isSpeedyMarket());
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(44, "GeneratedJsonAdapter(CountryConfigJsonModel)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
