/*
 * Converts VersionedAppDomainJsonModel to and from a JSON object with two required integer keys.
 * fromJson matches each key against options by position and keeps the last value seen for each
 * field. After the object ends, it requires both fields. toJson writes both keys in a fixed order
 * through one shared int adapter.
 */
package de.fenrorel.lounge.featuretoggle;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

import tc.f_2;

import zq.p_2;

public final class VersionedAppDomainJsonModelJsonAdapter extends t_2 {
    public final t_2 intAdapter;
    /**
     * The position of each name gives the index that fromJson branches on: 0 is app_domain_id and
     * 1 is version_code.
     */
    public final x_2 options = x_2.a(new String[]{"app_domain_id", "version_code"});

    public VersionedAppDomainJsonModelJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.intAdapter = moshi.c(Integer.TYPE, p_2.a, "appDomainId");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        Integer appDomainId = null;
        Integer versionCode = null;
        while (reader.s()) {
            int index = reader.q0(this.options);
            // Keys outside options give -1. Their values are not stored, and the loop moves on
            // after s0 and t0.
            if (index == -1) {
                reader.s0();
                reader.t0();
            } else {
                t_2 adapter = this.intAdapter;
                if (index == 0) {
                    Integer readAppDomainId = (Integer) adapter.fromJson(reader);
                    // An explicit JSON null fails at this point with both names. An absent key
                    // fails only after the loop, through f_2.f.
                    if (readAppDomainId == null) {
                        throw f_2.l("appDomainId", "app_domain_id", reader);
                    }
                    appDomainId = readAppDomainId;
                } else if (index == 1) {
                    Integer readVersionCode = (Integer) adapter.fromJson(reader);
                    if (readVersionCode == null) {
                        throw f_2.l("versionCode", "version_code", reader);
                    }
                    versionCode = readVersionCode;
                } else {
                    continue;
                }
            }
        }
        reader.k();
        // Example: {"app_domain_id": 5} ends with versionCode still null. This check passes, and
        // the final throw names version_code.
        if (appDomainId == null) {
            throw f_2.f("appDomainId", "app_domain_id", reader);
        }
        int appDomainIdValue = appDomainId.intValue();
        if (versionCode != null) {
            return new VersionedAppDomainJsonModel(appDomainIdValue, versionCode.intValue());
        }
        throw f_2.f("versionCode", "version_code", reader);
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        VersionedAppDomainJsonModel versionedAppDomainJsonModel = (VersionedAppDomainJsonModel) value;
        i_2.r("writer", writer);
        if (versionedAppDomainJsonModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Always writes both keys, app_domain_id first, because the fields are primitive ints and
        // cannot be absent.
        writer.b();
        writer.y("app_domain_id");
        Integer appDomainId = Integer.valueOf(versionedAppDomainJsonModel.getAppDomainId());
        t_2 adapter = this.intAdapter;
        adapter.toJson(writer, appDomainId);
        writer.y("version_code");
        adapter.toJson(writer, Integer.valueOf(versionedAppDomainJsonModel.getVersionCode()));
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(49, "GeneratedJsonAdapter(VersionedAppDomainJsonModel)", "toString(...)");
    }
}
