package app.monitoring

/**
 * Groups a measured duration into a label for reports, so that values of one range share a tag.
 */
object DurationBuckets {
    /**
     * Below [min] gives "<min", above [max] gives ">max"; otherwise the value rounded down to a
     * multiple of [step]. For example bucket(2, 60, 1, 5) gives "5".
     */
    fun bucket(min: Int, max: Int, step: Int, value: Long): String = when {
        value < min -> "<$min"
        value > max -> ">$max"
        else -> (value - value % step).toString()
    }
}
