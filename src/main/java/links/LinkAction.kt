package links

/** An action of a bottom sheet: the label of its button and what a click does. */
data class LinkAction(val label: String, val onClick: () -> Unit)
