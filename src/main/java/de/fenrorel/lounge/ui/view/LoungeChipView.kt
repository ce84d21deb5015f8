/*
 * Chip-style frame around one inflated text view. Its title property shows the text and collapses
 * the text view when the title is empty. It also reads a single-selection flag from layout
 * attributes.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.LoungeChipViewBinding
import kotlin.properties.Delegates

class LoungeChipView : FrameLayout {

    /**
     * notNull throws if read before assignment; the constructor assigns it from attribute index 0,
     * default false.
     */
    private var isSingleSelection: Boolean by Delegates.notNull()

    private val binding: LoungeChipViewBinding

    private val textView
        get() = binding.content

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = LoungeChipViewBinding.inflate(inflater, this, true)

        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.LoungeChipView)
        isSingleSelection = attrsArray.getBoolean(0, false)
        attrsArray.recycle()
    }

    var title: String?
        get() = textView.text.toString()
        set(title) {
            textView.text = title
            // A null or empty title makes the text view gone, so it takes no space.
            textView.isGone = title.isNullOrEmpty()
        }
}
