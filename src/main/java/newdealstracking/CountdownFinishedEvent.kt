package newdealstracking

import app.tabs.model.TabEvent

/**
 * The new deals carousel's countdown ran out.
 */
object CountdownFinishedEvent : TabEvent
