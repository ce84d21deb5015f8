/*
 * Builds a one-label LinearLayout from XML attributes. One attribute picks a medium or small label
 * layout, which is inflated into this view. The others set the label's tint and text colour,
 * initial text and padding, and the background is always set to transparent. setCustomText
 * replaces the text later.
 */
package de.fenrorel.lounge.lux

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import lux.label.LuxListItemAttributes
import lux.label.LuxPlusMediumLabelInflater
import lux.label.LuxPlusSmallLabelInflater
import W2.a_2

class LuxPlusLabelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    val label: TextView

    fun setCustomText(text: CharSequence?) {
        label?.text = text
    }

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, LuxListItemAttributes.LuxListItem)
        val isIconTinted = styledAttrs.getBoolean(1, false)
        // Index 3 picks the layout: only 1 gives the medium one, and any other value, including
        // the default 0, gives the small one.
        val params = styledAttrs.getInt(3, 0)
        val text = styledAttrs.getString(0)
        val noPadding = styledAttrs.getBoolean(2, false)
        val labelBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> a_2 = when (params) {
            1 -> {
                LuxPlusMediumLabelInflater.inflater
            }
            else -> {
                LuxPlusSmallLabelInflater.inflater
            }
        }
        val inflater = LayoutInflater.from(context)
        // Passing this with true attaches the inflated layout to this view, so it needs no
        // separate addView.
        val binding = labelBindingInflater(inflater, this, true)

        label = binding.b() as TextView

        if (isIconTinted) {
            // Tint the leading compound drawable with the same colour as the text
            label.compoundDrawablesRelative.firstOrNull()?.setColorFilter(
                PorterDuffColorFilter(label.context.getColor(2131099926), PorterDuff.Mode.SRC_IN)
            )
            label.setTextColor(label.context.getColor(2131099926))
        } else {
            label.setTextColor(label.context.getColor(2131099925))
        }

        label.setBackgroundColor(label.context.getColor(android.R.color.transparent))
        // Only a non-null text attribute overwrites whatever text the inflated layout already
        // holds.
        text?.let {
            label.text = it
        }

        if (noPadding) {
            binding.b().setPadding(0, 0, 0, 0)
        }

        styledAttrs.recycle()
    }
}
