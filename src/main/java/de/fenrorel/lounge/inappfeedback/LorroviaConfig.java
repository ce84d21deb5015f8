/*
 * Pairs each live locale constant with a numeric app domain id and a string key, and caches all
 * constants once as an entry list. Each constant's two fields are final and set only in the
 * constructor, and the getters return them unchanged.
 */
package de.fenrorel.lounge.inappfeedback;

import feedback2.LorroviaConfigLookup;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntryList;

public enum LorroviaConfig {

    /**
     * Declaration order is not sorted by domain id (LIVE_NL_NL with 35 comes after LIVE_EN_GB with
     * 43), so code must not treat ordinal order as id order; every id appears only once.
     */
    LIVE_DE_DE(17, "LORROVIA_APP_ID_DE_DE"),
    LIVE_NL_BE(36, "LORROVIA_APP_ID_NL_BE"),
    LIVE_FR_BE(37, "LORROVIA_APP_ID_FR_BE"),
    LIVE_DE_AT(39, "LORROVIA_APP_ID_DE_AT"),
    LIVE_DE_CH(40, "LORROVIA_APP_ID_DE_CH"),
    LIVE_FR_CH(41, "LORROVIA_APP_ID_FR_CH"),
    LIVE_EN_GB(43, "LORROVIA_APP_ID_EN_GB"),
    LIVE_NL_NL(35, "LORROVIA_APP_ID_NL_NL"),
    LIVE_FR_FR(18, "LORROVIA_APP_ID_FR_FR"),
    LIVE_IT_IT(44, "LORROVIA_APP_ID_IT_IT"),
    LIVE_PL_PL(45, "LORROVIA_APP_ID_PL_PL"),
    LIVE_ES_ES(46, "LORROVIA_APP_ID_ES_ES"),
    LIVE_CS_CZ(51, "LORROVIA_APP_ID_CS_CZ"),
    LIVE_SV_SE(60, "LORROVIA_APP_ID_SV_SE"),
    LIVE_DA_DK(61, "LORROVIA_APP_ID_DA_DK"),
    LIVE_FI_FI(62, "LORROVIA_APP_ID_FI_FI"),
    LIVE_NO_NO(63, "LORROVIA_APP_ID_NO_NO"),
    LIVE_PT_PT(70, "LORROVIA_APP_ID_PT_PT"),
    LIVE_RO_RO(71, "LORROVIA_APP_ID_RO_RO"),
    LIVE_SK_SK(67, "LORROVIA_APP_ID_SK_SK"),
    LIVE_LT_LT(66, "LORROVIA_APP_ID_LT_LT"),
    LIVE_HR_HR(69, "LORROVIA_APP_ID_HR_HR"),
    LIVE_ET_EE(64, "LORROVIA_APP_ID_ET_EE"),
    LIVE_HU_HU(75, "LORROVIA_APP_ID_HU_HU"),
    LIVE_LV_LV(65, "LORROVIA_APP_ID_LV_LV"),
    LIVE_SL_SI(68, "LORROVIA_APP_ID_SL_SI"),
    LIVE_FR_LU(76, "LORROVIA_APP_ID_FR_LU"),
    LIVE_DE_LU(77, "LORROVIA_APP_ID_DE_LU");

    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    /**
     * A single static LorroviaConfigLookup instance, created when this enum class is initialized.
     */
    public static final LorroviaConfigLookup Companion = new LorroviaConfigLookup();
    /**
     * Numeric id per constant, ranging from 17 to 77 across the constants, with no two constants
     * sharing a value.
     */
    private final int appDomainId;
    /**
     * Key string that repeats the constant's locale suffix after a LORROVIA_APP_ID_ prefix, e.g.
     * LIVE_DE_DE holds LORROVIA_APP_ID_DE_DE.
     */
    private final String appId;

    LorroviaConfig(int appDomainId, String appId) {
        this.appDomainId = appDomainId;
        this.appId = appId;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final int getAppDomainId() {
        return appDomainId;
    }

    public final String getAppId() {
        return appId;
    }
}
