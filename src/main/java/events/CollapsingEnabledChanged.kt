package events

import search.event.IdleTopBarState

/** Whether the search screen's top bar may collapse (isEnabled) changed. */
data class CollapsingEnabledChanged(val isEnabled: Boolean) : IdleTopBarState
