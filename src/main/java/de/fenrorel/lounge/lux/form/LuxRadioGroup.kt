/*
 * Radio group whose setError sends one error flag to its radio buttons, so they all show or clear
 * the error look together.
 */
package de.fenrorel.lounge.lux.form

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

import androidx.core.view.children

class LuxRadioGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : RadioGroup(context, attrs) {

  fun setError(isError: Boolean) {
    // Only direct children that are LuxRadioButton are updated; other views and buttons nested
    // deeper keep their drawable.
    children
      .filterIsInstance<LuxRadioButton>()
      .forEach { it.setError(isError) }
  }

}
