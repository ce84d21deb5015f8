package de.fenrorel.lounge.solnomex.ui

import concurrency.AppSchedulers
import uischeduler.MainThreadScheduler

// A private member of CategoryTabFragment that nothing reads (the scroll listener has no event
// stream), moved text unchanged out of the build:

private val throttledEvents =
    listenerHolder.events.sample(AppSchedulers.background).observeOn(MainThreadScheduler.get())
