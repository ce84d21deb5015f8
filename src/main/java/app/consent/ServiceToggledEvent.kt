/*
 * Consent event carrying a service id and its new on/off state.
 */
package app.consent

data class ServiceToggledEvent(val serviceId: String, val newState: Boolean) : ConsentEvent() {
    /**
     * Mixes both fields, so events that are equal under equals get equal hashes.
     */
    override fun hashCode(): Int = newState.hashCode() * 31 + serviceId.hashCode()

    override fun toString(): String = "ServiceToggled(newState=$newState, serviceId=$serviceId)"
}
