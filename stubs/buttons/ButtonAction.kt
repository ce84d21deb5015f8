// Stand-in for the lux design system's button model: the label of a button and what a click on it
// does, as a layout that shows optional buttons takes them.
package buttons

data class ButtonAction(val text: String, val onClick: () -> Unit)
