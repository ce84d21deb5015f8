package app.lux.textfield

import de.fenrorel.lounge.lux.form.LuxTextFieldView

/** The field's text as a property, as the address form reads and fills its fields. */
var LuxTextFieldView.text: String?
    get() = getText()
    set(value) = setText(value)
