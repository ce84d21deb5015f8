package app.account

data class ErrorMessage(val message: String) : ComposeUtils() {
    /**
     * Prints as "Error(message=...)" instead of the data class default
     * "ErrorMessage(message=...)".
     */
    override fun toString(): String = "Error(message=$message)"
}
