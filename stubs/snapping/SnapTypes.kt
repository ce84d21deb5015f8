// Stand-in names for Compose foundation's snap position and fling behaviour, as the copied pager
// code names them: the served types.
package snapping

typealias SnapPosition = androidx.compose.foundation.gestures.snapping.SnapPosition
typealias FlingBehavior = androidx.compose.foundation.gestures.TargetedFlingBehavior
