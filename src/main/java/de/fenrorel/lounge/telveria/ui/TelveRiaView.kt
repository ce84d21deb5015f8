/*
 * The screen the presenter drives: it shows country rows or goes home.
 */
package de.fenrorel.lounge.telveria.ui

import de.fenrorel.lounge.ui.base.BaseView

interface TelveRiaView : BaseView {
    fun setContent(countries: List<CountryViewModel>)

    fun goHome()
}
