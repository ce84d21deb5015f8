// Stand-in name for Compose's scroll scope (androidx.compose.foundation.gestures.ScrollScope).
package scrolling

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
