package app.ui.screen

import ui.compose.ContentRenderer

// The names ScreenRenderer gives the restart lambda of each block kind: each composes the block
// again through render, as ContentRenderer does.
typealias CarouselRestartLambda = ContentRenderer
typealias TabbedEntryRestartLambda = ContentRenderer
typealias SectionRestartLambda = ContentRenderer
typealias RetailEventRestartLambda = ContentRenderer
typealias PlaceholderRestartLambda = ContentRenderer
typealias CampaignBannerRestartLambda = ContentRenderer
typealias PriceFooterRestartLambda = ContentRenderer
typealias MiraVioRestartLambda = ContentRenderer
typealias ThbBlockRestartLambda = ContentRenderer
typealias CampaignBlockRestartLambda = ContentRenderer
typealias ActiveTopBarState = ContentRenderer
typealias IdleTopBarState = ContentRenderer
