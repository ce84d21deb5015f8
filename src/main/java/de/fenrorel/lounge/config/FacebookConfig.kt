/*
 * Maps an app domain id to the placeholder name of a Facebook app id, and derives the matching
 * client token name by text replacement, for example FACEBOOK_APP_ID_CH becomes
 * FACEBOOK_CLIENT_TOKEN_CH.
 */
package de.fenrorel.lounge.config

/**
 * appDomainId reuses the AppDomain ids, so these entries line up with AppDomain by number.
 */
enum class FacebookConfig(val appDomainId: Int, val appId: String) {
    LIVE_DE_DE(AppDomain.DE.id, "FACEBOOK_APP_ID_DE"),
    LIVE_NL_BE(AppDomain.BENL.id, "FACEBOOK_APP_ID_BE"),
    LIVE_FR_BE(AppDomain.BEFR.id, "FACEBOOK_APP_ID_BE"),
    LIVE_DE_AT(AppDomain.AT.id, "FACEBOOK_APP_ID_DE"),
    LIVE_DE_CH(AppDomain.CHDE.id, "FACEBOOK_APP_ID_CH"),
    LIVE_FR_CH(AppDomain.CHFR.id, "FACEBOOK_APP_ID_CH"),
    LIVE_EN_GB(AppDomain.UK.id, "FACEBOOK_APP_ID_GB"),
    LIVE_NL_NL(AppDomain.NL.id, "FACEBOOK_APP_ID_NL"),
    LIVE_FR_FR(AppDomain.FR.id, "FACEBOOK_APP_ID_FR"),
    LIVE_IT_IT(AppDomain.IT.id, "FACEBOOK_APP_ID_IT"),
    LIVE_PL_PL(AppDomain.PL.id, "FACEBOOK_APP_ID_PL"),
    LIVE_ES_ES(AppDomain.ES.id, "FACEBOOK_APP_ID_ES"),
    LIVE_CS_CZ(AppDomain.CZ.id, "FACEBOOK_APP_ID_CZ"),
    LIVE_SV_SE(AppDomain.SE.id, "FACEBOOK_APP_ID_SE"),
    LIVE_DA_DK(AppDomain.DK.id, "FACEBOOK_APP_ID_DK"),
    LIVE_FI_FI(AppDomain.FI.id, "FACEBOOK_APP_ID_FI"),
    /**
     * Several domains reuse another country's app id: NO, RO, SK and LT use the DE one, and PT
     * uses the IT one.
     */
    LIVE_NO_NO(AppDomain.NO.id, "FACEBOOK_APP_ID_DE"),
    LIVE_PT_PT(AppDomain.PT.id, "FACEBOOK_APP_ID_IT"),
    LIVE_RO_RO(AppDomain.RO.id, "FACEBOOK_APP_ID_DE"),
    LIVE_SK_SK(AppDomain.SK.id, "FACEBOOK_APP_ID_DE"),
    LIVE_LT_LT(AppDomain.LT.id, "FACEBOOK_APP_ID_DE"),
    LIVE_COM(AppDomain.COM.id, "FACEBOOK_APP_ID_COM"),
    /**
     * 101 is not the id of any AppDomain entry.
     */
    STAGING(101, "FACEBOOK_APP_ID_STAGING");

    /** The client token of this config's Facebook app, a placeholder named like [appId]. */
    val clientToken: String get() = appId.replace("_APP_ID_", "_CLIENT_TOKEN_")
}
