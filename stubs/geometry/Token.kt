// Stand-in for Compose's Rect under the name the copied geometry helper builds it by: the served
// androidx.compose.ui.geometry.Rect (left, top, right, bottom).
package geometry

typealias Token = androidx.compose.ui.geometry.Rect
