/*
 * Lists every storefront domain as a constant carrying a numeric id, a short code, a sales channel
 * identifier, the API locale and an ISO currency code. Each constant passes these values to the
 * constructor, and currencyCode falls back to "EUR", so only the ten non-euro domains set it. Two
 * read-only properties derive further values: bcp47Locale reformats apiLocale, and domainName
 * looks the domain up through Country. domainName therefore depends on how Country entries point
 * back to these constants.
 */
package de.fenrorel.lounge.appdomain.model

/**
 * id and code are each unique among the 28 constants, while salesChannel repeats for three pairs;
 * currencyCode is the only parameter with a default.
 */
enum class AppDomain(
    val id: Int,
    val code: String,
    val salesChannel: String,
    val apiLocale: String,
    val currencyCode: String = "EUR"
) {
    DE(
        id = 17,
        code = "DE",
        salesChannel = "549a0fed-e0f1-45fa-83ad-b5a16080ff22", // DE
        apiLocale = "de_DE"
    ),
    FR(
        id = 18,
        code = "FR",
        salesChannel = "a332da49-a665-4a13-bd44-1ecea09b4d86", // FR
        apiLocale = "fr_FR"
    ),
    NL(
        id = 35,
        code = "NL",
        salesChannel = "c2cc09de-7d7a-440b-ad6c-35527625b07e", // NL
        apiLocale = "nl_NL"
    ),
    /**
     * BENL and BEFR share one salesChannel and differ only in id, code and apiLocale. CHDE/CHFR
     * and LUFR/LUDE are paired the same way, so for these pairs a salesChannel value alone maps
     * back to two constants.
     */
    BENL(
        id = 36,
        code = "BENL",
        salesChannel = "e42097e0-7bcf-434a-8647-4b06ea43e6d4", // BENL
        apiLocale = "nl_BE"
    ),
    BEFR(
        id = 37,
        code = "BEFR",
        salesChannel = "e42097e0-7bcf-434a-8647-4b06ea43e6d4", // BEFR
        apiLocale = "fr_BE"
    ),
    AT(
        id = 39,
        code = "AT",
        salesChannel = "92420e60-86b5-4d0b-af28-3d896571b019", // AT
        apiLocale = "de_AT"
    ),
    /**
     * Both Swiss constants set "CHF" explicitly; dropping currencyCode here would make them take
     * the "EUR" default.
     */
    CHDE(
        id = 40,
        code = "CHDE",
        salesChannel = "e4c5d078-d823-4232-aba9-6eb1e4e5297d", // CHDE, CHFR
        apiLocale = "de_CH",
        currencyCode = "CHF"
    ),
    CHFR(
        id = 41,
        code = "CHFR",
        salesChannel = "e4c5d078-d823-4232-aba9-6eb1e4e5297d", // CHDE, CHFR
        apiLocale = "fr_CH",
        currencyCode = "CHF"
    ),
    UK(
        id = 43,
        code = "UK",
        salesChannel = "c3e00c90-1edd-48bb-801a-ec5b73ecaf74", // UK
        apiLocale = "en_GB",
        currencyCode = "GBP"
    ),
    IT(
        id = 44,
        code = "IT",
        salesChannel = "9519fbb0-4ff6-4525-ab9c-f526919ec803", // IT
        apiLocale = "it_IT"
    ),
    PL(
        id = 45,
        code = "PL",
        salesChannel = "e5168407-8d6f-4d9d-95e1-7e6fa5a6382c", // PL
        apiLocale = "pl_PL",
        currencyCode = "PLN"
    ),
    ES(
        id = 46,
        code = "ES",
        salesChannel = "b69973d1-d62f-4fd2-89a8-1dfed090b6be", // ES
        apiLocale = "es_ES"
    ),
    CZ(
        id = 51,
        code = "CZ",
        salesChannel = "26495c23-5f23-4e07-a781-8f553efaa8f2", // CZ
        apiLocale = "cs_CZ",
        currencyCode = "CZK"
    ),
    SE(
        id = 60,
        code = "SE",
        salesChannel = "a846387b-b1c9-4022-a1ff-493bfd9a151a", // SE
        apiLocale = "sv_SE",
        currencyCode = "SEK"
    ),
    DK(
        id = 61,
        code = "DK",
        salesChannel = "fe2d5963-cd83-49bc-a08e-71be666c92ed", // DK
        apiLocale = "da_DK",
        currencyCode = "DKK"
    ),
    /**
     * FI leaves out currencyCode and so gets "EUR"; the trailing comma after apiLocale is legal
     * Kotlin and changes nothing.
     */
    FI(
        id = 62,
        code = "FI",
        salesChannel = "379ce4e7-cd4f-40d6-a714-44bf9a2e3ff6", // FI
        apiLocale = "fi_FI",
    ),
    NO(
        id = 63,
        code = "NO",
        salesChannel = "bcf9b34a-d0dd-4f24-a6c7-ff209c617444", // NO
        apiLocale = "no_NO",
        currencyCode = "NOK"
    ),
    LT(
        id = 66,
        code = "LT",
        salesChannel = "b965c140-1762-4d2f-bccb-bf4ded87ffb6", // LT
        apiLocale = "lt_LT"
    ),
    SK(
        id = 67,
        code = "SK",
        salesChannel = "2825a48f-a3c4-4e87-ae97-7b3a730a6e2a", // SK
        apiLocale = "sk_SK"
    ),
    PT(
        id = 70,
        code = "PT",
        salesChannel = "07e4c8f3-ba6e-437c-8741-f0e74fd9df42", // PT
        apiLocale = "pt_PT"
    ),
    RO(
        id = 71,
        code = "RO",
        salesChannel = "3ff74d5b-2386-4958-a14f-c70a945e7db1", // RO
        apiLocale = "ro_RO",
        currencyCode = "RON"
    ),
    /**
     * HR (69) follows RO (71), and EE, LV and SI also sit after constants with higher ids, so
     * ordinal positions and ids diverge; look a domain up by id or code, not by ordinal.
     */
    HR(
        id = 69,
        code = "HR",
        salesChannel = "989f26e4-e629-407a-a3de-1553bf5dc218", // HR
        apiLocale = "hr_HR"
    ),
    EE(
        id = 64,
        code = "EE",
        salesChannel = "97755013-8e63-4bb5-91a1-4cb3d3ffde49", // EE
        apiLocale = "et_EE"
    ),
    HU(
        id = 75,
        code = "HU",
        salesChannel = "7fe08bb4-240e-4d29-ac16-445597aec6f3", // HU
        apiLocale = "hu_HU",
        currencyCode = "HUF"
    ),
    LV(
        id = 65,
        code = "LV",
        salesChannel = "aa954789-12b7-4f8d-a168-9c7f6b27d903", // LV
        apiLocale = "lv_LV"
    ),
    SI(
        id = 68,
        code = "SI",
        salesChannel = "b1891739-13c7-4534-9d70-2606ead6e2a3", // SI
        apiLocale = "sl_SI"
    ),
    LUFR(
        id = 76,
        code = "LUFR",
        salesChannel = "d8fdaa2a-a059-4290-8558-97426180600f", // LUFR, LUDE
        apiLocale = "fr_LU"
    ),
    LUDE(
        id = 77,
        code = "LUDE",
        salesChannel = "d8fdaa2a-a059-4290-8558-97426180600f", // LUFR, LUDE
        apiLocale = "de_LU"
    ),
    /**
     * The semicolon closes the constant list; the members below would not compile without it.
     */
    ;

    companion object

    /**
     * Swaps each underscore for a hyphen, so "de_CH" becomes "de-CH" and "nl_BE" becomes "nl-BE",
     * the hyphenated form that BCP 47 language tags use.
     */
    val bcp47Locale
        get() = apiLocale.replace("_", "-")

    /**
     * The shop host of the first Country on this domain; null for a domain that no Country serves.
     */
    val domainName: String?
        get() = Country.entries.firstOrNull { it.appDomain == this }?.domainName
}
