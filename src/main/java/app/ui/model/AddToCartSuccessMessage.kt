/*
 * Holds a title and message as a plain value type whose equals, hashCode and toString cover both
 * strings; unlike the cart models here, it is not Parcelable.
 */
package app.ui.model

class AddToCartSuccessMessage(val title: String, val message: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AddToCartSuccessMessage) return false

		if (title != other.title) return false
		if (message != other.message) return false

		return true
	}

	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + message.hashCode()
		return result
	}

	override fun toString(): String {
		return "AddToCartSuccessMessageUiModel(title=$title, message=$message)"
	}
}
