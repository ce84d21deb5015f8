/*
 * Text view that turns bold when selected and back to normal weight when deselected. It uses one
 * font resource, loaded lazily the first time the selection changes.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatTextView
import de.fenrorel.lounge.R

class SelectableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    private val primaryFont by lazy {
        ResourcesCompat.getFont(context, R.font.text_08_regular_st)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // With a null font, setTypeface falls back to the default face in the requested style.
        setTypeface(primaryFont, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
