/*
 * Maps each traced area of the app to the path tag used to label its tracing spans. Each constant
 * carries one fixed tag string, and most tags are literal paths.
 */
package de.fenrorel.lounge.tracing

enum class TracingSpanPath(val tag: String) {
    CONFIG("/config"),
    BATCH("/pseudonymization/batch"),
    OCTOPUS("/octopus"),
    AUTH("/auth"),
    CUSTOMER("/customer"),
    DEVICE_TOKEN("/device/token"),
    CAMPAIGNS("/personalized-campaigns"),
    EARLY_ACCESS_CAMPAIGNS("/early-access-campaigns"),
    CAMPAIGN("/campaign"),
    COMMODITY_GROUPS("/commodity-groups"),
    FILTER_COUNTS("/filter-counts"),
    CROSS_CAMPAIGN_FILTER_COUNTS("/cross-campaign/filter-counts"),
    MY_FILTER("/myfilter"),
    CATALOG("/catalog/articles"),
    CROSS_CAMPAIGN_CATALOG("/cross-campaign/catalog/articles"),
    ARTICLES("/global/articles"),
    ARTICLE("/article"),
    RECOMMENDATIONS("/recommendations"),
    SIMILAR("/similar"),
    TOPSELLER("/topseller"),
    SIZE_RECOMMENDATIONS("/size-recommendations"),
    STOCK_CART("/stockcart"),
    /**
     * Built from STOCK_CART's tag, so it reads "/stockcart/articles" and changes whenever the
     * STOCK_CART tag does.
     */
    STOCK_CART_ARTICLES(STOCK_CART.tag + "/articles"),
    ORDERS("/orders"),
    CHECKOUT("/checkout"),
    RETURN_LABEL("/return"),
    PLUS_MEMBERSHIP("/plus-membership")
}
