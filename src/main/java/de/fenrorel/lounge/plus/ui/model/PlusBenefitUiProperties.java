/*
 * Fixed set of Plus benefit kinds, each carrying three Android resource ids (label text, label
 * background and campaign background) that are served through the PlusBenefitProperties getters.
 * The enum is also Parcelable, but writeToParcel writes only the constant's name, so the parcel
 * holds no resource ids.
 */
package de.fenrorel.lounge.plus.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.R;

import parcel.IndexedCreator;

import pu.d0_2;

import plus.PlusBenefitProperties;

import Ni.a_2;

public enum PlusBenefitUiProperties implements PlusBenefitProperties {
    /**
     * Constructor argument order is text, label background, campaign background; swapping the two
     * drawable ids still compiles but shows the wrong background.
     */
    EARLY_ACCESS(R.string.plus_early_access_title, R.drawable.plus_early_access_campaign_label_background, R.drawable.plus_early_access_campaign_background_persistent),
    EXCLUSIVE(R.string.plus_exclusive_campaign_title, R.drawable.plus_exclusive_campaign_label_background, R.drawable.plus_exclusive_campaign_background);

    private static final a_2 $ENTRIES = d0_2.R(values());
    public static final Parcelable.Creator<PlusBenefitUiProperties> CREATOR = new IndexedCreator(11);
    private final int campaignBackgroundDrawableId;
    private final int plusLabelBackgroundDrawableId;
    private final int plusLabelTextResId;

    PlusBenefitUiProperties(int plusLabelTextResId, int plusLabelBackgroundDrawableId, int campaignBackgroundDrawableId) {
        this.plusLabelTextResId = plusLabelTextResId;
        this.plusLabelBackgroundDrawableId = plusLabelBackgroundDrawableId;
        this.campaignBackgroundDrawableId = campaignBackgroundDrawableId;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public int getCampaignBackgroundDrawableId() {
        return this.campaignBackgroundDrawableId;
    }

    @Override
    public int getPlusLabelBackgroundDrawableId() {
        return this.plusLabelBackgroundDrawableId;
    }

    @Override
    public int getPlusLabelTextResId() {
        return this.plusLabelTextResId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        d0_2.v("out", out);
        // Renaming a constant changes the string written here.
        out.writeString(name());
    }
}
