/*
 * Holds the delivery window that ArticleResponse reads from delivery_promise. Moshi maps the
 * snake_case keys to these five nullable properties, so any of them may be null or absent.
 * Parcelize makes the object Parcelable.
 */
package de.fenrorel.lounge.article.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public class ArticleSimpleDeliveryPromiseResponse(
    @Json(name = "begin_date")
    val startDate: String?,
    @Json(name = "end_date")
    val endDate: String?,
    @Json(name = "min_days")
    val startDaysRange: Int?,
    @Json(name = "max_days")
    val endDaysRange: Int?,
    @Json(name = "special_delivery_promise_type")
    val specialDeliveryPromiseType: String?,
) : Parcelable
