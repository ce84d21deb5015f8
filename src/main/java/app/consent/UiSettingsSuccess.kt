/*
 * Successful UI settings state holding the loaded ConsentUiSettings, with a short toString.
 */
package app.consent

import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

data class UiSettingsSuccess(val uiSettings: ConsentUiSettings) : UiSettingsState() {
    override fun toString(): String = "Success(uiSettings=$uiSettings)"
}
