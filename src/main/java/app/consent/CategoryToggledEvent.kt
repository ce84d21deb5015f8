/*
 * Consent event carrying a category name and its new on/off state.
 */
package app.consent

data class CategoryToggledEvent(val categoryName: String, val newState: Boolean) : ConsentEvent() {
    /**
     * Mixes both fields, so events that are equal under equals get equal hashes.
     */
    override fun hashCode(): Int = newState.hashCode() * 31 + categoryName.hashCode()

    override fun toString(): String = "CategoryToggled(newState=$newState, categoryName=$categoryName)"
}
