package app.future

/**
 * The outcome of a flush: value is meaningful once isSet is true.
 */
class FlushResult {
    @Volatile
    var isSet: Boolean = false

    @Volatile
    var value: Boolean? = null
}
