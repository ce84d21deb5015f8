/*
 * Immutable tracking action carrying one screen name, with value-based equality and copy.
 */
package tracking.adjust

data class AdjustScreenView(val screen: String) : AdjustTrackingAction()
