/*
 * Holds the decoded configuration response as mutable, boxed properties that a Moshi adapter fills
 * through the setters and reads back through the getters. Three fields map to JSON names that
 * differ from their Java names, set by @Json. Only isOctopusEnabled and supportedOs start as TRUE.
 * Every other field starts as null, so callers of any getter must be ready for null.
 */
package de.fenrorel.lounge.config.phoenix.data;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep
public final class PhoenixConfigResponse {

    /**
     * Read from and written to the JSON key abTestingEnabled. It stays TRUE when that key is
     * absent because the adapter calls the setter only for keys it saw, but an explicit JSON null
     * replaces it with null.
     */
    @Json(name = "abTestingEnabled")
    private Boolean isOctopusEnabled = Boolean.TRUE;

    /**
     * Same default rule as above: TRUE survives a missing supported_os key, but not a supported_os
     * key whose value is null.
     */
    @Json(name = "supported_os")
    private Boolean supportedOs = Boolean.TRUE;
    private Content content;
    private Urls urls;

    /**
     * Has no initial value, so it stays null unless configoEnabled appears in the JSON.
     */
    @Json(name = "configoEnabled")
    private Boolean isConfigoEnabled;

    private Links links;
    private String baseUrl;
    private Integer appDomainId;
    private Long ttl;
    private Boolean shutdown;
    private Boolean supported;
    private Boolean maintenance;
    private ImagePath imagePaths;

    public final Integer getAppDomainId() {
        return this.appDomainId;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final Content getContent() {
        return this.content;
    }

    public final ImagePath getImagePaths() {
        return this.imagePaths;
    }

    public final Links getLinks() {
        return this.links;
    }

    public final Boolean getMaintenance() {
        return this.maintenance;
    }

    public final Boolean getShutdown() {
        return this.shutdown;
    }

    public final Boolean getSupported() {
        return this.supported;
    }

    public final Boolean getSupportedOs() {
        return this.supportedOs;
    }

    public final Long getTtl() {
        return this.ttl;
    }

    public final Urls getUrls() {
        return this.urls;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into a boolean without a check
     * throws NullPointerException.
     */
    public final Boolean isConfigoEnabled() {
        return this.isConfigoEnabled;
    }

    public final Boolean isOctopusEnabled() {
        return this.isOctopusEnabled;
    }

    public final void setAppDomainId(Integer appDomainId) {
        this.appDomainId = appDomainId;
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void setConfigoEnabled(Boolean isConfigoEnabled) {
        this.isConfigoEnabled = isConfigoEnabled;
    }

    public final void setContent(Content content) {
        this.content = content;
    }

    public final void setImagePaths(ImagePath imagePath) {
        this.imagePaths = imagePath;
    }

    public final void setLinks(Links links) {
        this.links = links;
    }

    public final void setMaintenance(Boolean maintenance) {
        this.maintenance = maintenance;
    }

    public final void setOctopusEnabled(Boolean isOctopusEnabled) {
        this.isOctopusEnabled = isOctopusEnabled;
    }

    public final void setShutdown(Boolean shutdown) {
        this.shutdown = shutdown;
    }

    public final void setSupported(Boolean supported) {
        this.supported = supported;
    }

    public final void setSupportedOs(Boolean supportedOs) {
        this.supportedOs = supportedOs;
    }

    public final void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    public final void setUrls(Urls urls) {
        this.urls = urls;
    }
}
