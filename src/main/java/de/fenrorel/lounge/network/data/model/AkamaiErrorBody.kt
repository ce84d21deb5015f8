/*
 * Holds a parsed error response with two optional JSON fields and the raw body text. The two
 * checks compare edgeError with the fixed values "halt" and "fail", so a null edgeError makes both
 * return false.
 */
package de.fenrorel.lounge.network.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import errors.ErrorBody

@Keep
@JsonClass(generateAdapter = true)
data class AkamaiErrorBody(
    @Json(name = "edge_error") val edgeError: String? = null,
    @Json(name = "ref_id") val referenceId: String? = null,
    override val rawBody: String = ""
) : ErrorBody {
    fun isAkamaiBlock(): Boolean {
        return this.edgeError == "halt"
    }

    fun isAkamaiUnreachable(): Boolean {
        return this.edgeError == "fail"
    }
}
