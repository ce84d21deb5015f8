package app.campaign

/** A row the category tab's list shows on screen: its content type (the block type) and its offset from the top. */
typealias CategoryItemUiModel = androidx.compose.foundation.lazy.LazyListItemInfo
