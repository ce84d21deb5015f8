/*
 * Reads and writes ArticleSimple as a JSON object of nine keys. sku, price and specialPrice are
 * required and must not be null. fromJson records which of the six optional keys appeared as
 * cleared bits in a mask. When all six appeared, it calls the primary constructor. Otherwise it
 * uses a reflective constructor that also takes the mask, looked up once and then cached. toJson
 * writes all nine keys in a fixed order.
 */
package de.fenrorel.lounge.article.data.model;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.EmptySet;
import kotlin.Intrinsics;

import com.squareup.moshi.internal.Util;

import util.ParcelUtil;

public final class ArticleSimpleJsonAdapter extends JsonAdapter<ArticleSimple> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<StockStatus> nullableStockStatusAdapter;
    private final JsonAdapter<ArticleSimpleDeliveryPromise> nullableArticleSimpleDeliveryPromiseAdapter;
    /**
     * Positions here are the case numbers in fromJson. For positions 3 to 8 they are also the bit
     * cleared in the mask (1 << position), so this order must not change alone.
     */
    private final Options options = Options.of("sku", "price", "specialPrice", "filterName", "filterValue", "stockStatus", "supplier_size", "supplier_size_country", "delivery_promise");
    /**
     * Filled the first time the reflective path runs and reused afterwards. volatile makes a
     * stored constructor visible to other threads, and a race between first calls only repeats the
     * lookup.
     */
    private volatile Constructor<ArticleSimple> constructorRef;

    public ArticleSimpleJsonAdapter(Moshi moshi) {
        Intrinsics.v("moshi", moshi);
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "sku");
        // The JSON keys price and specialPrice share this int adapter. originalPrice and salePrice
        // are the property names reported in the errors thrown below.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "originalPrice");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "filterName");
        this.nullableStockStatusAdapter = moshi.adapter(StockStatus.class, emptySet, "stockStatus");
        this.nullableArticleSimpleDeliveryPromiseAdapter = moshi.adapter(ArticleSimpleDeliveryPromise.class, emptySet, "articleSimpleDeliveryPromise");
    }

    @Override
    public final ArticleSimple fromJson(JsonReader reader) {
        try {
            Intrinsics.v("reader", reader);
            Integer num = null;
            reader.b();
            Integer num2 = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            StockStatus stockStatus = null;
            String str4 = null;
            String str5 = null;
            ArticleSimpleDeliveryPromise articleSimpleDeliveryPromise = null;
            // each bit that is cleared marks an optional property found in the JSON
            int i = -1;
            while (reader.s()) {
                switch (reader.p0(this.options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        String fromJson = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null for a required key throws at once. An absent key
                        // is only detected after the loop.
                        if (fromJson != null) {
                            str = fromJson;
                            break;
                        } else {
                            throw Util.l("sku", "sku", reader);
                        }
                    case 1:
                        num = this.intAdapter.fromJson(reader);
                        if (num != null) {
                            break;
                        } else {
                            throw Util.l("originalPrice", "price", reader);
                        }
                    case 2:
                        num2 = this.intAdapter.fromJson(reader);
                        if (num2 != null) {
                            break;
                        } else {
                            throw Util.l("salePrice", "specialPrice", reader);
                        }
                    case 3:
                        // A present key clears its bit even when its value is null, so
                        // "filterName": null passes null to the constructor rather than leaving
                        // the property to its default.
                        str2 = this.nullableStringAdapter.fromJson(reader);
                        i &= ~8;
                        break;
                    case 4:
                        str3 = this.nullableStringAdapter.fromJson(reader);
                        i &= ~16;
                        break;
                    case 5:
                        stockStatus = this.nullableStockStatusAdapter.fromJson(reader);
                        i &= ~32;
                        break;
                    case 6:
                        str4 = this.nullableStringAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    case 7:
                        str5 = this.nullableStringAdapter.fromJson(reader);
                        i &= -129;
                        break;
                    case 8:
                        articleSimpleDeliveryPromise = this.nullableArticleSimpleDeliveryPromiseAdapter.fromJson(reader);
                        i &= -257;
                        break;
                }
            }
            reader.d();
            // all optional properties were present, so the primary constructor is enough
            if (i == -505) {
                // These checks throw when a required key never appeared in the object.
                if (str == null) {
                    throw Util.f("sku", "sku", reader);
                }
                if (num == null) {
                    throw Util.f("originalPrice", "price", reader);
                }
                int intValue = num.intValue();
                if (num2 == null) {
                    throw Util.f("salePrice", "specialPrice", reader);
                }
                int intValue2 = num2.intValue();
                return new ArticleSimple(str, intValue, intValue2, str2, str3, stockStatus, str4, str5, articleSimpleDeliveryPromise);
            }
            // otherwise the default-arguments constructor fills in the missing optional properties
            Constructor<ArticleSimple> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the nine properties, then the int mask, then the marker
                // type. If ArticleSimple has no constructor of exactly this shape, the
                // NoSuchMethodException reaches the catch below.
                constructor = ArticleSimple.class.getDeclaredConstructor(String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, StockStatus.class, String.class, String.class, ArticleSimpleDeliveryPromise.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.t("also(...)", constructor);
            }
            // Eleven slots: nine properties, the mask and the marker.
            Object[] objArr = new Object[11];
            // The nested checks repeat the required-key test for this path, throwing for sku
            // first, then price, then specialPrice.
            if (str != null) {
                objArr[0] = str;
                if (num != null) {
                    objArr[1] = Integer.valueOf(num.intValue());
                    if (num2 != null) {
                        objArr[2] = Integer.valueOf(num2.intValue());
                        objArr[3] = str2;
                        objArr[4] = str3;
                        objArr[5] = stockStatus;
                        objArr[6] = str4;
                        objArr[7] = str5;
                        objArr[8] = articleSimpleDeliveryPromise;
                        // With the example above this is -41, so the constructor sees filterValue,
                        // supplier_size, supplier_size_country and delivery_promise as absent.
                        objArr[9] = Integer.valueOf(i);
                        // The marker slot is always passed as null.
                        objArr[10] = null;
                        ArticleSimple newInstance = constructor.newInstance(objArr);
                        Intrinsics.t("newInstance(...)", newInstance);
                        return newInstance;
                    }
                    throw Util.f("salePrice", "specialPrice", reader);
                }
                throw Util.f("originalPrice", "price", reader);
            }
            throw Util.f("sku", "sku", reader);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, ArticleSimple articleSimple) {
        ArticleSimple articleSimple2 = articleSimple;
        Intrinsics.v("writer", writer);
        Objects.requireNonNull(articleSimple2, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.A("sku");
        this.stringAdapter.toJson(writer, articleSimple2.getSku());
        writer.A("price");
        // The primitive prices are boxed for the shared Integer adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(articleSimple2.getOriginalPrice()));
        writer.A("specialPrice");
        this.intAdapter.toJson(writer, Integer.valueOf(articleSimple2.getSalePrice()));
        writer.A("filterName");
        this.nullableStringAdapter.toJson(writer, articleSimple2.getFilterName());
        writer.A("filterValue");
        this.nullableStringAdapter.toJson(writer, articleSimple2.getFilterValue());
        writer.A("stockStatus");
        this.nullableStockStatusAdapter.toJson(writer, articleSimple2.getStockStatus());
        writer.A("supplier_size");
        this.nullableStringAdapter.toJson(writer, articleSimple2.getSupplierSize());
        writer.A("supplier_size_country");
        this.nullableStringAdapter.toJson(writer, articleSimple2.getSupplierSizeCountry());
        writer.A("delivery_promise");
        this.nullableArticleSimpleDeliveryPromiseAdapter.toJson(writer, articleSimple2.getArticleSimpleDeliveryPromise());
        writer.j();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(35, "GeneratedJsonAdapter(ArticleSimple)", "toString(...)");
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat any Throwable as the unchecked type
        // parameter, so fromJson needs no throws clause. The method never returns normally; its
        // return type only allows the throw rethrow(e) form.
        throw (T) thrown;
    }
}
