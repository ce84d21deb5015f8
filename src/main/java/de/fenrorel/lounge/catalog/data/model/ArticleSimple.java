/*
 * A sellable variant of an article. Moshi reads it from JSON, and it travels between Android
 * components as a Parcelable. Both the parcel reading and the parcel writing forward to
 * PaperParcelArticleSimple.
 */
package de.fenrorel.lounge.catalog.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import de.fenrorel.lounge.entity.data.catalog.BasePrice;

public final class ArticleSimple implements Parcelable {

    public String filterName;
    public String filterValue;
    public String sku;
    public BasePrice basePrice;
    /**
     * The JSON key specialPrice fills salePrice and the key price fills originalPrice, so the
     * field names do not match the wire names.
     */
    @Json(name = "specialPrice") public int salePrice;
    @Json(name = "price")        public int originalPrice;

    /**
     * Reading goes through the companion class, which reads fields in the same order that
     * writeToParcel below writes them.
     */
    public static final Parcelable.Creator<ArticleSimple> CREATOR = PaperParcelArticleSimple.CREATOR;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        PaperParcelArticleSimple.writeToParcel(this, dest, flags);
    }

}
