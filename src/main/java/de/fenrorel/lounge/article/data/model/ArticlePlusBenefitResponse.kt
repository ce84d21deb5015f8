/*
 * Wraps an article's plus-benefit type, which is null when the JSON gives none.
 */
package de.fenrorel.lounge.article.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ArticlePlusBenefitResponse(val type: Type?) {
    enum class Type {
        EARLY_ACCESS,
        EXCLUSIVE
    }
}
