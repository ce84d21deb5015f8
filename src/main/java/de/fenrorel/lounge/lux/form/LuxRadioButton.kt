/*
 * Radio button that switches its button drawable between a normal and an error look, centres its
 * content and sets a left padding from a dimension resource. LuxRadioGroup calls setError on its
 * buttons to show or clear the error state together.
 */
package de.fenrorel.lounge.lux.form

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import cj.g

import de.fenrorel.lounge.R

import androidx.appcompat.widget.AppCompatRadioButton

class LuxRadioButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : AppCompatRadioButton(context, attrs) {

  init {
    // Runs first in init, so a new button starts with the normal drawable.
    setError(false)
    gravity = Gravity.CENTER

    // Only the left padding is given, the other sides keep their defaults.
    g.e(this, resources.getDimension(R.dimen.lux_radio_button_padding_left).toInt(), 0, 0, 0, 14)
  }

  fun setError(isError: Boolean) {
    // Only the button drawable changes; text and other state stay as they are.
    setButtonDrawable(if (isError) R.drawable.ic_lux_radiobutton_error else R.drawable.ic_lux_radiobutton_background)
  }

}
