/*
 * Immutable pair of integers, an app domain id and a version code, labelled with the keys
 * app_domain_id and version_code that its adapter reads and writes.
 */
package de.fenrorel.lounge.featuretoggle;

import androidx.annotation.Keep;

import rc.p_2;
import rc.u_2;

@u_2(generateAdapter = true)
@Keep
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
