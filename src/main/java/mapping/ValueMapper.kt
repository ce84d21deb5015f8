package mapping

/**
 * Maps one value to another; Transformer hands its values through it.
 */
fun interface ValueMapper {
    fun invoke(value: Any?): Any?
}
