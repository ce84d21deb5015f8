package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import e5.j_2;

import fr.a_2;

import jo.i_2;

import oi.o_2;

public enum PlusCampaignType implements Parcelable {
	EarlyAccess,
	Exclusive,
	NonPlusCampaign;

	private static final a_2 entries;

	public static final Parcelable.Creator<PlusCampaignType> CREATOR = new o_2(13);

	static {
		// Entries follow declaration order, the same order as values().
		entries = j_2.w(values());
	}

	public static a_2 getEntries() {
		return entries;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		i_2.r("out", out);
		out.writeString(name());
	}
}
