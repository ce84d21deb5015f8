/*
 * Immutable pair of integers, mapped to the JSON keys app_domain_id and version_code and read and
 * written by VersionedAppDomainJsonModelJsonAdapter, which requires both keys.
 */
package de.fenrorel.lounge.config;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class VersionedAppDomainJsonModel {

    @Json(name = "app_domain_id")
    private final int appDomainId;
    @Json(name = "version_code")
    private final int versionCode;

    /**
     * Takes the values as given, because the adapter rejects absent or null keys before calling
     * it.
     */
    public VersionedAppDomainJsonModel(int appDomainId, int versionCode) {
        this.appDomainId = appDomainId;
        this.versionCode = versionCode;
    }

    public final int getAppDomainId() {
        return this.appDomainId;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }
}
