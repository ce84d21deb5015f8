/*
 * Assigns each diagnostic case a fixed int that getCode returns and toString passes, with "#", to
 * N2_2.k. Codes are grouped by feature area inside the 1000-1082 block, plus two larger values,
 * and no two constants share a code. Declaration order does not follow numeric order, so ordinals
 * cannot stand in for codes.
 */
package de.fenrorel.lounge.diagnostics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import tortemex.com.google.protobuf.N2_2;

public enum ErrorCodes {
    /**
     * HTTP_STATUS_CODE_OFFSET and SSO_OAUTH_CODE_OFFSET, at 2100 and 10000, are the only codes
     * outside the 1000-1082 block.
     */
    HTTP_STATUS_CODE_OFFSET(2100),

    SSO_OAUTH_CODE_OFFSET(10000),

    // 10XX range: specific errors

    AKAMAI_BLOCKED(1000),
    AKAMAI_UNREACHABLE(1001),
    JSON_DATA_PARSING(1003),
    NETWORK_CONNECTIVITY(1004),

    // region: Cart specific Error codes
    CART_EMPTY_BASKET(1050),
    CART_OUT_OF_STOCK(1051),
    CART_RECOVERABLE_SIZE_CONFLICT(1052),
    CART_IRRECOVERABLE_SIZE_CONFLICT(1053),
    CART_MAX_QUANTITY_ADDED(1054),
    CART_MULTI_SIZE_LAUNCHED_WITH_NO_SKU(1073),
    CART_MULTI_SIZE_ADDING_NULL_SKU(1074),
    CART_MULTI_SIZE_REPLACING_NULL_SIZE(1075),
    /**
     * CART_UNKNOWN is 1055 even though it is declared after the 1073-1075 cart codes.
     */
    CART_UNKNOWN(1055),

    // region: Auth specific Error codes
    AUTH_REQUIRES_TNC_ACCEPTANCE(1056),
    AUTH_REQUIRES_PASSWORD_CONFIRM(1057),
    AUTH_MISSING_FACEBOOK_ACCOUNT(1058),
    AUTH_UNKNOWN(1059),

    // region: Catalogue specific Error codes
    CATALOG_CAMPAIGN_NOT_FOUND(1060),
    CATALOG_CAMPAIGN_EXPIRED(1061),
    CATALOG_CAMPAIGN_UNKNOWN(1062),

    // region: Settings specific Error codes
    CHANGE_EMAIL_WRONG_PASSWORD(1063),
    CHANGE_EMAIL_UNABLE_TO_UPDATE(1064),
    CHANGE_EMAIL_UNKNOWN(1065),
    CHANGE_PASSWORD_WRONG_PASSWORD(1066),
    CHANGE_PASSWORD_UNKNOWN(1067),

    // region: SSO tokens error codes
    SSO_NO_BROWSER_INSTALLED(1068),
    SSO_RECOVERABLE_FLOW(1069),
    SSO_AUTHENTICATION_ERROR(1070),
    SSO_TOKEN_REFRESH_ERROR(1071),
    SSO_TOKENS_CORRUPTED(1072),

    // region: Recent Articles error codes
    RECENT_ARTICLES_GET_CAMPAIGN_ARTICLES_ERROR(1076),
    RECENT_ARTICLES_GET_CART_ARTICLES_ERROR(1077),
    RECENT_ARTICLES_CLEAR_ARTICLES_ERROR(1078),
    RECENT_ARTICLES_REMOVE_ARTICLE_ERROR(1079),

    // region: Orders error codes
    ORDERS_CANCELLING_EMPTY_ARTICLE_LIST(1080),

    // region: Category filter
    CATEGORY_TAB_LOADING_NULL_TAG(1081),

    EDIT_PERSONAL_DETAILS_MISSING_PHONE_CODE(1082);

    /**
     * Built once from values() during class initialisation, and getEntries returns this same list
     * each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int code;

    ErrorCodes(int code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString() {
        // Uses the numeric code rather than the constant name, so toString and name() give
        // different strings.
        return N2_2.k(code, "#");
    }

    public final int getCode() {
        return code;
    }
}
