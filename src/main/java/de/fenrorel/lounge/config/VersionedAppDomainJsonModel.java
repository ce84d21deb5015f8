package de.fenrorel.lounge.config;

import androidx.annotation.Keep;

import pb.p_2;
import pb.u_2;

/**
 * Both fields are required: the generated adapter throws if either key is missing or its value
 * reads as null.
 */
@Keep
@u_2(generateAdapter = true)
public final class VersionedAppDomainJsonModel {

    @p_2(name = "app_domain_id")
    private final int appDomainId;
    @p_2(name = "version_code")
    private final int versionCode;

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
