package app.references

/** A function reference handed to a mapping step; invoked with the mapped value. */
interface FunctionReferences {
    fun invoke(value: Any?): Any?
}
