/*
 * Builds one piece of a slider question's layout, picked by originClassId and returned as Any for
 * the caller to cast. Ids 0 and 2 make the low and high end labels, 1 makes the value label, 3
 * makes the seek bar, and any other id makes a row container holding whatever startChildOf and
 * endChildOf return. Every piece reads its text and range from the same field's presenter, cast to
 * SeekPresenter, so a presenter of another type fails with a ClassCastException. The seek bar
 * wires in SeekBarListener, which keeps the presenter and the value label in step as the slider
 * moves.
 */
package app.ui.rating

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import app.factory.SeekBarView
import app.json6.ScaleAnswer
import app.field.presenter.SeekPresenter

internal class FieldLayoutFactory(
    private val context: Context,
    private val `$this`: ColorSpaceImpl,
    private val originClassId: Int
) : Function0<Any> {

    override operator fun invoke(): Any {
        when (originClassId) {
            0 -> {
                return TextView(context).apply {
                    gravity = Gravity.START
                    // Zero width with weight 1 makes this label and the high label split the row's
                    // leftover width equally.
                    layoutParams =
                        LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    this@FieldLayoutFactory.`$this`.styleLabel(
                        this,
                        ((`$this`.fieldPresenter) as SeekPresenter).lowText,
                        0.5f
                    )
                    textDirection = View.TEXT_DIRECTION_LOCALE
                }
            }
            1 -> {
                return TextView(context).apply {

                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    maxLines = 1
                    this@FieldLayoutFactory.`$this`.styleLabel(
                        this,
                        ((`$this`.fieldPresenter) as SeekPresenter).valueLabel(),
                        1f
                    )
                    // The text size is set before the measurement below, so the width is worked
                    // out at title size; measuring first would use whatever size was in place
                    // before.
                    textSize = this@FieldLayoutFactory.`$this`.theme.fonts.titleSize
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    // The width is the pixel width of "10/10" in this paint, so a label up to that
                    // length fits on the single allowed line, while the height comes from a
                    // dimension resource rather than the text.
                    val valueWidth = paint.measureText("10/10").toInt()
                    val valueHeight =
                        context.resources.getDimensionPixelSize(R.dimen.fieldQuestionHeight)
                    val valueLayoutParams = LinearLayout.LayoutParams(valueWidth, valueHeight)
                    valueLayoutParams.leftMargin =
                        context.resources.getDimensionPixelSize(R.dimen.fieldQuestionMediumMargin)
                    layoutParams = valueLayoutParams
                }
            }
            2 -> {
                return TextView(context).apply {

                    gravity = Gravity.END
                    layoutParams =
                        LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    this@FieldLayoutFactory.`$this`.styleLabel(
                        this,
                        ((`$this`.fieldPresenter) as SeekPresenter).highText,
                        0.5f
                    )
                    textDirection = View.TEXT_DIRECTION_LOCALE
                }
            }
            3 -> {
                return SeekBarView(
                    ContextThemeWrapper(
                        context,
                        `$this`.sliderStyle
                    )
                ).apply {
                    progress = ((`$this`.fieldPresenter) as SeekPresenter).getCurrentProgress()
                    // A non-reversed scale runs from 1 up to its size, 10 when no size is set
                    max =
                        if (!(((`$this`.fieldPresenter) as SeekPresenter).model as ScaleAnswer).reversed) {
                            val scale =
                                (((`$this`.fieldPresenter) as SeekPresenter).model as ScaleAnswer).scale
                            // For example, scale 5 gives a max of 5 and scale 0 or less gives 10.
                            // Min stays 1 in both cases.
                            if (scale <= 0) 10 else scale
                        } else {
                            10
                        }
                    // A reversed scale ignores its size and always spans 0 to 10, eleven steps,
                    // whereas other scales run from 1 up to their size.
                    min =
                        if (!(((`$this`.fieldPresenter) as SeekPresenter).model as ScaleAnswer).reversed) {
                            1
                        } else {
                            0
                        }
                    textHigh = ((`$this`.fieldPresenter) as SeekPresenter).highText
                    textLow = ((`$this`.fieldPresenter) as SeekPresenter).lowText
                    // The listener is attached after progress, max and min are set, so none of
                    // those first assignments reach the presenter through it.
                    setOnSeekBarChangeListener(SeekBarListener(`$this`))
                }
            }
            else -> {
                return LinearLayout(context).apply {
                    // The row takes full width and content height, with the big margin placed
                    // above it.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin =
                            resources.getDimensionPixelSize(R.dimen.fieldQuestionBigMargin)
                    }
                    addView(`$this`.startChildOf())
                    addView(`$this`.endChildOf())
                }
            }
        }
    }
}
