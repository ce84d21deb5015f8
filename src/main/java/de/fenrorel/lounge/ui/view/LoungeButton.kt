/*
 * Extends MaterialButton so that its label can be swapped for an animated loading icon. Setting
 * loading to true clears the text, starts the icon animation and places the icon as the start
 * compound drawable. Setting it back to false stops the animation and restores the saved label.
 * Because the icon is positioned from the measured width, onMeasure recomputes its bounds whenever
 * the button is measured while loading.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

import de.fenrorel.lounge.R

class LoungeButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : MaterialButton(context, attrs) {

  /**
   * The label is captured once at construction, and it is what the loading setter puts back when
   * loading ends.
   */
  private val originalText = text
  private val loadingIcon: Drawable

  var loading = false
    set(value) {
      // Assigning the current value again does nothing, so the animation is not restarted.
      if (value != field) {
        field = value
        text = if (value) null else originalText
        updateLoadingIcon()
      }
    }

  init {
    val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoungeButton)
    // The drawable at index 0 is required: !! throws if it is absent, and the later casts throw
    // unless it is an AnimatedVectorDrawable.
    loadingIcon = attributes.getDrawable(0)!!
    attributes.recycle()
  }

  private fun updateLoadingIcon() {
    if (loading) {
      updateLoadingIconBounds()
      (loadingIcon as AnimatedVectorDrawable).start()
      setCompoundDrawables(loadingIcon, null, null, null)
    } else {
      (loadingIcon as AnimatedVectorDrawable).stop()
      setCompoundDrawables(null, null, null, null)
    }
  }

  private fun updateLoadingIconBounds() {
      val iconWidth = loadingIcon.intrinsicWidth
      val iconHeight = loadingIcon.intrinsicHeight
      // For example, measuredWidth 300, iconPadding 8 and iconWidth 24 give remaining 268; with 16
      // padding on each side, iconStart is (268 - 32) / 2 = 118, so the bounds run from 118 to
      // 142.
      val remaining = measuredWidth- iconPadding - iconWidth
      val iconStart = (remaining - paddingEnd - paddingStart) / 2
      loadingIcon.setBounds(
        iconStart,
        0,
        iconStart + iconWidth,
      iconHeight)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The width can change on every measure pass, so the bounds are recomputed afterwards to keep
    // the icon centred.
    if (loading) updateLoadingIconBounds()
  }
}
