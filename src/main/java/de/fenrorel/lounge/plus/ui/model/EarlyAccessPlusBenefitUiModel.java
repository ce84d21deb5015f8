package de.fenrorel.lounge.plus.ui.model;

import pu.d0_2;

import Ni.a_2;

public final class EarlyAccessPlusBenefitUiModel {
    private EarlyAccessPlusBenefitUiModel() {
    }

public enum State {
    ACTIVE,
    EXPIRED;

    /**
     * Built once when the enum loads and shared by every getEntries call.
     */
    private static final a_2 $ENTRIES = d0_2.R(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
}
