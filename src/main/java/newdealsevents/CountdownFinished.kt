package newdealsevents

import app.campaign3.CountdownState

/**
 * The new deals carousel's countdown ran out; MiraVioEventReceiver tracks it and reloads the tab.
 */
object CountdownFinished : CountdownState
