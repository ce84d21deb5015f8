package contracts

import app.consent2.EventDispatcher

/** A screen that hands on the event dispatcher its consent-dependent tracking goes through (LoungeWebViewActivity). */
interface consent {
    val defaultFlags: EventDispatcher
}
