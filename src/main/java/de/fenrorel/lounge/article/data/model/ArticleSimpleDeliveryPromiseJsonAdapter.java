/*
 * Reads and writes ArticleSimpleDeliveryPromise as a JSON object with five keys. fromJson collects
 * each known key into a local and calls the constructor once at the end. A repeated key keeps its
 * last value, and an absent key leaves null. Since all five properties are nullable, no key is
 * required. toJson writes all five keys in a fixed order.
 */
package de.fenrorel.lounge.article.data.model;

import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.EmptySet;
import kotlin.Intrinsics;

import util.ParcelUtil;

public final class ArticleSimpleDeliveryPromiseJsonAdapter extends JsonAdapter<ArticleSimpleDeliveryPromise> {
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * The position of each name is the index tested in fromJson, from begin_date at 0 to
     * special_delivery_promise_type at 4, so both lists must change together.
     */
    private final Options options = Options.of("begin_date", "end_date", "min_days", "max_days", "special_delivery_promise_type");

    public ArticleSimpleDeliveryPromiseJsonAdapter(Moshi moshi) {
        Intrinsics.v("moshi", moshi);
        EmptySet emptySet = EmptySet.INSTANCE;
        // One String adapter serves the three string properties, and one Integer adapter serves
        // both day counts.
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "startDate");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "startDaysRange");
    }

    @Override
    public final ArticleSimpleDeliveryPromise fromJson(JsonReader reader) {
        Intrinsics.v("reader", reader);
        reader.b();
        String str = null;
        String str2 = null;
        Integer num = null;
        Integer num2 = null;
        String str3 = null;
        while (reader.s()) {
            int p0 = reader.p0(this.options);
            if (p0 != -1) {
                if (p0 == 0) {
                    str = this.nullableStringAdapter.fromJson(reader);
                } else if (p0 == 1) {
                    str2 = this.nullableStringAdapter.fromJson(reader);
                } else if (p0 == 2) {
                    num = this.nullableIntAdapter.fromJson(reader);
                } else if (p0 == 3) {
                    num2 = this.nullableIntAdapter.fromJson(reader);
                } else if (p0 == 4) {
                    str3 = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.d();
        // An object with none of the keys, such as {}, still yields an instance with all five
        // properties null.
        return new ArticleSimpleDeliveryPromise(str, str2, num, num2, str3);
    }

    @Override
    public final void toJson(JsonWriter writer, ArticleSimpleDeliveryPromise articleSimpleDeliveryPromise) {
        ArticleSimpleDeliveryPromise articleSimpleDeliveryPromise2 = articleSimpleDeliveryPromise;
        Intrinsics.v("writer", writer);
        // Passing null throws NullPointerException with this message before anything is written.
        Objects.requireNonNull(articleSimpleDeliveryPromise2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.A("begin_date");
        this.nullableStringAdapter.toJson(writer, articleSimpleDeliveryPromise2.getStartDate());
        writer.A("end_date");
        this.nullableStringAdapter.toJson(writer, articleSimpleDeliveryPromise2.getEndDate());
        writer.A("min_days");
        this.nullableIntAdapter.toJson(writer, articleSimpleDeliveryPromise2.getStartDaysRange());
        writer.A("max_days");
        this.nullableIntAdapter.toJson(writer, articleSimpleDeliveryPromise2.getEndDaysRange());
        writer.A("special_delivery_promise_type");
        this.nullableStringAdapter.toJson(writer, articleSimpleDeliveryPromise2.getSpecialDeliveryPromiseType());
        writer.j();
    }

    @Override
    public final String toString() {
        // The first argument equals the text's length: 21 characters of prefix, 28 of the class
        // name and 1 closing bracket make 50.
        return ParcelUtil.buildString(50, "GeneratedJsonAdapter(ArticleSimpleDeliveryPromise)", "toString(...)");
    }
}
