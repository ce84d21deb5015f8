/*
 * Converts VersionedAppDomainJsonModel to and from a JSON object whose two keys, app_domain_id and
 * version_code, are both mandatory. fromJson matches each key against options by index and decodes
 * values with the one shared intAdapter. It builds the model only after the object closes. toJson
 * writes both keys in the same fixed order.
 */
package de.fenrorel.lounge.config;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rb.f_2;

import rp.p_2;

import tm.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class VersionedAppDomainJsonModelJsonAdapter extends t {

    public final x_2 options;
    public final t intAdapter;

    public VersionedAppDomainJsonModelJsonAdapter(n0_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The array order fixes the indices q0 returns: 0 for app_domain_id and 1 for
        // version_code.
        this.options = x_2.a(new String[]{"app_domain_id", "version_code"});
        this.intAdapter = moshi.c(Integer.TYPE, p_2.a, "appDomainId");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.b();
        Integer appDomainId = null;
        Integer versionCode = null;
        // A repeated key overwrites the earlier value; keys outside options give -1 and are passed
        // to s0 and t0 without being stored.
        while (reader.n()) {
            int index = reader.q0(this.options);
            if (index != -1) {
                if (index != 0) {
                    // A key present with a null value fails at once via f_2.m, while a key that
                    // never appears fails after the loop via f_2.g. appDomainId is checked first,
                    // so when both are absent the error names appDomainId.
                    if (index == 1 && (versionCode = (Integer) this.intAdapter.fromJson(reader)) == null) {
                        throw f_2.m("versionCode", "version_code", reader);
                    }
                } else if ((appDomainId = (Integer) this.intAdapter.fromJson(reader)) == null) {
                    throw f_2.m("appDomainId", "app_domain_id", reader);
                }
            } else {
                reader.s0();
                reader.t0();
            }
        }
        reader.l();
        if (appDomainId == null) {
            throw f_2.g("appDomainId", "app_domain_id", reader);
        } else if (versionCode != null) {
            return new VersionedAppDomainJsonModel(appDomainId.intValue(), versionCode.intValue());
        } else {
            throw f_2.g("versionCode", "version_code", reader);
        }
    }

    @Override
    public final void toJson(e0_2 writer, Object obj) {
        VersionedAppDomainJsonModel versionedAppDomainJsonModel = (VersionedAppDomainJsonModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (versionedAppDomainJsonModel != null) {
            writer.b();
            writer.z("app_domain_id");
            this.intAdapter.toJson(writer, Integer.valueOf(versionedAppDomainJsonModel.getAppDomainId()));
            writer.z("version_code");
            this.intAdapter.toJson(writer, Integer.valueOf(versionedAppDomainJsonModel.getVersionCode()));
            writer.n();
            return;
        }
        // A null model is rejected rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 49 is the length of the label string.
        return a_2.b(49, "GeneratedJsonAdapter(VersionedAppDomainJsonModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
