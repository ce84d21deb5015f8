/*
 * Immutable value holding a delivery promise as two date strings, two optional day counts and a
 * type string, all nullable. Moshi maps it to JSON through the key names on the fields.
 * writeToParcel flattens it into a Parcel in field order.
 */
package de.fenrorel.lounge.article.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.Intrinsics;

import util.ParcelUtil;

import parcel.ParcelCreatorFactory;

/**
 * generateAdapter = true makes Moshi use the code-generated
 * ArticleSimpleDeliveryPromiseJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
public final class ArticleSimpleDeliveryPromise implements Parcelable {

    @Json(name = "begin_date")
    private final String startDate;

    @Json(name = "end_date")
    private final String endDate;

    /**
     * Boxed Integer, so an absent or null min_days stays null instead of becoming 0.
     */
    @Json(name = "min_days")
    private final Integer startDaysRange;

    @Json(name = "max_days")
    private final Integer endDaysRange;

    @Json(name = "special_delivery_promise_type")
    private final String specialDeliveryPromiseType;

    public ArticleSimpleDeliveryPromise(String startDate, String endDate, Integer startDaysRange, Integer endDaysRange, String specialDeliveryPromiseType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startDaysRange = startDaysRange;
        this.endDaysRange = endDaysRange;
        this.specialDeliveryPromiseType = specialDeliveryPromiseType;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final Integer getEndDaysRange() {
        return this.endDaysRange;
    }

    public final String getSpecialDeliveryPromiseType() {
        return this.specialDeliveryPromiseType;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final Integer getStartDaysRange() {
        return this.startDaysRange;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.v("out", out);
        out.writeString(this.startDate);
        out.writeString(this.endDate);
        // nullable ints are written as a presence flag followed by the value
        Integer num = this.startDaysRange;
        if (num == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeFlaggedInt(out, 1, num);
        }
        Integer num2 = this.endDaysRange;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeFlaggedInt(out, 1, num2);
        }
        // The Parcel now holds string, string, flagged int, flagged int, string in that order.
        // Whatever CREATOR uses to read must consume them in the same order and treat a leading 0
        // as a null count.
        out.writeString(this.specialDeliveryPromiseType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ArticleSimpleDeliveryPromise> CREATOR = new ParcelCreatorFactory(23);
}
