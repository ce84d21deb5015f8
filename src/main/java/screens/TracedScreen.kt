package screens

/** A screen that names itself in performance traces. */
interface TracedScreen {
    fun traceScreenName(): String
}
