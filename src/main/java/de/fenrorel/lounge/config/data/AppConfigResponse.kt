/*
 * The mutable JSON body of the config endpoint. Every field is nullable and starts as null, so any
 * key the server omits stays null; @Keep stops shrinking from removing or renaming it.
 */
package de.fenrorel.lounge.config.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class AppConfigResponse {
    var shutdown: Boolean? = null
    var maintenance: Boolean? = null
    var ttl: Long? = null
    var baseUrl: String? = null
    var supported: Boolean? = null
    var imagePaths: ImagePath? = null
    var urls: Urls? = null
    var links: Links? = null
    var content: Content? = null
    var appDomainId: Int? = null
}
