package app.mapping

/** A step that maps a value to a list. */
interface ListMapper {
    fun invoke(value: Any?): Any?
}
