/*
 * Lists the kinds of block a screen can contain. Each constant carries two flags that default to
 * not horizontally scrollable and focusable, and a constant changes a flag only where it names it
 * in its arguments.
 */
package de.fenrorel.lounge.solnomex.ui.model

/**
 * Both parameters have defaults, so a bare constant such as THB gets false and true.
 */
enum class SolnoMexBlockType(
    val isHorizontallyScrollable: Boolean = false,
    val isComposeInteropViewFocusable: Boolean = true,
) {
    THB,
    NEW_DEALS(isHorizontallyScrollable = true),
    TABBED_CCF_ENTRY,
    OPEN_CAMPAIGN,
    PLUS_OPEN_CAMPAIGN,
    TOP_PICKS(isHorizontallyScrollable = true),
    UPCOMING_CAMPAIGN,
    UPCOMING_PLUS_CAMPAIGN,
    POPULAR_NEAR_YOU(isHorizontallyScrollable = true),
    /**
     * The header, space and sub-header constants are the only ones that turn focusability off.
     */
    UPCOMING_CAMPAIGNS_HEADER(isComposeInteropViewFocusable = false),
    SPACE(isComposeInteropViewFocusable = false),
    INFO_BANNER,
    PRICE_FOOTER,
    EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2,
    EARLY_ACCESS_UPCOMING_PLUS_CAMPAIGN_M2,
    EXPAND_CAMPAIGN_LIST(isHorizontallyScrollable = true),
    MINI_CAMPAIGN_CARD,
    GLOBAL_RETAIL_EVENT(isHorizontallyScrollable = true),
    GLOBAL_RETAIL_EVENT_HEADER(isComposeInteropViewFocusable = false),
    BEST_DEAL_CAROUSEL(isHorizontallyScrollable = true),
    SEMANTIC_ARTICLES_CAROUSEL(isHorizontallyScrollable = true),
    HEADER(isComposeInteropViewFocusable = false),
    PLUS_HEADER_M2(isComposeInteropViewFocusable = false),
    PLUS_SUB_HEADER(isComposeInteropViewFocusable = false),
    RECO,
    MUTE_BANNER,
}
