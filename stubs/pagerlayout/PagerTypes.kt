// Stand-in names for Compose foundation's pager types, as the copied pager code names them: the
// served pager state and page size, and the nested-scroll connection a pager hands its parent.
package pagerlayout

typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias PageSize = androidx.compose.foundation.pager.PageSize
typealias PagerNestedScroll = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
