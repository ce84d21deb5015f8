/*
 * A parcelable button model whose label mirrors its text, and whose toString tags it as
 * TurnOnPlus.
 */
package app.loyalty3

import kotlinx.parcelize.Parcelize

@Parcelize
data class TurnOnPlusButtonModel(
    val text: String
) : ButtonModel {
    override val label: String = text

    override fun toString(): String {
        return "TurnOnPlus(text=$text)"
    }
}
