/*
 * Holds app-wide settings decoded from JSON. The nested URL groups and isAppVersionSupported fall
 * back to defaults when their keys are missing.
 */
package de.fenrorel.lounge.config.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Keep
data class AppConfig(
    @Transient val shutdown: Boolean? = null,
    @Transient val maintenance: Boolean? = null,
    val hotLineNumber: String? = null,
    val customerCareEmail: String? = null,
    val businessHoursInfo: String? = null,
    val phoenixUrls: PhoenixBaseUrls = PhoenixBaseUrls(),
    val mediaUrls: MediaBaseUrls = MediaBaseUrls(),
    val isAppVersionSupported: Boolean = true,
    val webViewUrls: WebViewUrls = WebViewUrls(),
)
