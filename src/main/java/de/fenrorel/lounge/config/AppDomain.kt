/*
 * Lists the shop domains, each with a numeric id, a code, a sales-channel identifier, an API
 * locale and a currency, and looks up a domain by its id. Currency is EUR unless an entry names
 * another one.
 */
package de.fenrorel.lounge.config

enum class AppDomain(
    val id: Int,
    val code: String,
    val salesChannel: String,
    val apiLocale: String,
    val currencyCode: String = "EUR"
) {
    /**
     * Ids are not contiguous (for example 41 is followed by 43, and 46 by 51), so findById cannot
     * index entries by position.
     */
    DE(17, "DE", "549a0fed-e0f1-45fa-83ad-b5a16080ff22", "de_DE"),
    FR(18, "FR", "a332da49-a665-4a13-bd44-1ecea09b4d86", "fr_FR"),
    NL(35, "NL", "c2cc09de-7d7a-440b-ad6c-35527625b07e", "nl_NL"),
    /**
     * BENL and BEFR share one salesChannel value, as do CHDE and CHFR; each pair differs only in
     * apiLocale.
     */
    BENL(36, "BENL", "e42097e0-7bcf-434a-8647-4b06ea43e6d4", "nl_BE"),
    BEFR(37, "BEFR", "e42097e0-7bcf-434a-8647-4b06ea43e6d4", "fr_BE"),
    COM(38, "COM", "927d8073-baad-49d5-a975-321813874877", "fi_FI"),
    AT(39, "AT", "92420e60-86b5-4d0b-af28-3d896571b019", "de_AT"),
    CHDE(40, "CHDE", "e4c5d078-d823-4232-aba9-6eb1e4e5297d", "de_CH", currencyCode = "CHF"),
    CHFR(41, "CHFR", "e4c5d078-d823-4232-aba9-6eb1e4e5297d", "fr_CH", currencyCode = "CHF"),
    UK(43, "UK", "c3e00c90-1edd-48bb-801a-ec5b73ecaf74", "en_GB", currencyCode = "GBP"),
    IT(44, "IT", "9519fbb0-4ff6-4525-ab9c-f526919ec803", "it_IT"),
    PL(45, "PL", "e5168407-8d6f-4d9d-95e1-7e6fa5a6382c", "pl_PL", currencyCode = "PLN"),
    ES(46, "ES", "b69973d1-d62f-4fd2-89a8-1dfed090b6be", "es_ES"),
    CZ(51, "CZ", "26495c23-5f23-4e07-a781-8f553efaa8f2", "cs_CZ", currencyCode = "CZK"),
    SE(60, "SE", "a846387b-b1c9-4022-a1ff-493bfd9a151a", "sv_SE", currencyCode = "SEK"),
    DK(61, "DK", "fe2d5963-cd83-49bc-a08e-71be666c92ed", "da_DK", currencyCode = "DKK"),
    FI(62, "FI", "379ce4e7-cd4f-40d6-a714-44bf9a2e3ff6", "fi_FI"),
    NO(63, "NO", "bcf9b34a-d0dd-4f24-a6c7-ff209c617444", "no_NO", currencyCode = "NOK"),
    LT(66, "LT", "b965c140-1762-4d2f-bccb-bf4ded87ffb6", "lt_LT"),
    SK(67, "SK", "2825a48f-a3c4-4e87-ae97-7b3a730a6e2a", "sk_SK"),
    PT(70, "PT", "07e4c8f3-ba6e-437c-8741-f0e74fd9df42", "pt_PT"),
    RO(71, "RO", "3ff74d5b-2386-4958-a14f-c70a945e7db1", "ro_RO", currencyCode = "RON");

    companion object {
        /**
         * Scans all entries and returns the first whose id matches, so findById(38) returns COM;
         * an unknown id makes first throw NoSuchElementException.
         */
        fun findById(id: Int) = values().first { it.id == id }
    }
}
