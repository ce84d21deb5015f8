package dispatch

/** The similar-campaigns view model's holder of one-off updates; the view model keeps it and calls nothing on it. */
class EventDispatcherHolder
