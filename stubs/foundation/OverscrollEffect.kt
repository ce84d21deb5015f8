// Stand-in name for Compose foundation's overscroll effect, as the copied pager code names it:
// the served type.
package foundation

typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect
