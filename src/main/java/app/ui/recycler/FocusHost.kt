package app.ui.recycler

/** How a list item that hosts composed content takes D-pad focus (see FocusableHost). */
interface FocusHost
