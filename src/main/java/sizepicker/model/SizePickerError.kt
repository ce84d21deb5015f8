/*
 * Holds a size picker error message; its toString prints it as Error(message=...).
 */
package sizepicker.model

data class SizePickerError(
    val message: String
) {
    override fun toString(): String = "Error(message=$message)"
}
