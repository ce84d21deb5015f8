/*
 * Describes a numeric quick-filter text field with its label, content description and alignment;
 * the leading symbol defaults to a euro sign.
 */
package filter.ui.model

import de.fenrorel.lounge.filters.ui.model.LabelAlignment

data class QuickFilterTextFieldUiModel(
    val value: Int,
    val labelText: String,
    val contentDescription: String,
    val labelAlignment: LabelAlignment,
    val leadingSymbol: String = "€",
    val hasDefaultValue: Boolean = false
)
