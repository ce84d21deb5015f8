/*
 * Pushes each slider move into the field's SeekPresenter and rewrites the value label from it, so
 * the label shows the presenter's reading of the value.
 */
package app.ui.rating

import android.widget.SeekBar
import app.field.presenter.SeekPresenter

internal class SeekBarListener(private val `$this`: ColorSpaceImpl) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
        (`$this`.fieldPresenter as SeekPresenter).setProgress(value)
        valueViewOf(`$this`).text =
            (`$this`.fieldPresenter as SeekPresenter).valueLabel()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Hands the presenter its own current progress back once the touch ends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        (`$this`.fieldPresenter as SeekPresenter).setProgress((`$this`.fieldPresenter as SeekPresenter).getCurrentProgress())
    }
}
