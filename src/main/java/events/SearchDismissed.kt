package events

import search.event.IdleTopBarState

/** The search screen was left without a search: its view model ends the search mode. */
object SearchDismissed : IdleTopBarState
