package app.catalog2

/**
 * Function object that returns the negation of its single Boolean argument.
 */
object BooleanNotFunction : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = !p1
}
