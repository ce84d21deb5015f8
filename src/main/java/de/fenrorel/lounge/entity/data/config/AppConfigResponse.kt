/*
 * A mutable holder for the app configuration payload, linking the Content, ImagePath and other
 * sections. Every property is nullable and starts null, so callers must check each one before use.
 */
package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep

@Keep
class AppConfigResponse {
    var appDomainId: Int? = null
    var baseUrl: String? = null
    var content: Content? = null
    var imagePaths: ImagePath? = null
    var links: Links? = null
    var maintenance: Boolean? = null
    var salesChannels: SalesChannels? = null
    var shutdown: Boolean? = null
    var supported: Boolean? = null
    var ttl: Long? = null
    var urls: Urls? = null
}
