/*
 * Shows a multi-choice answer as a dropdown text view whose text is the adapter item at the
 * answer's stored index.
 */
package app.ui.rating

import android.content.Context
import app.factory.DropdownTextView
import app.json6.MultiChoiceAnswer
import app.field.presenter.FieldPresenter
import feedback.fields.FieldBinder
import feedback.fields.FieldView

class SpinnerFieldView(context: Context, fieldPresenter: FieldPresenter) :
    FieldView(context, fieldPresenter), FieldBinder {
    //region -- properties ------------------------------------------------------------------------
    private val spinner by lazy { createTextView(context, ViewType.DROPDOWN) as DropdownTextView }
    /**
     * These are chained lazily, so reading the adapter or the items first also creates the
     * dropdown itself.
     */
    private val dataAdapter by lazy { spinner.adapter as DataAdapter }
    private val items by lazy { dataAdapter.items }
    //endregion

    override fun showDefaultItem() {
        if (showDefault) {
            spinner.text = spinner.adapter.getItem(0).toString()
        }
    }
    override fun bindFieldValue(): Unit {
        rootLayout.addView(spinner)

        val actualAnswer = (fieldPresenter as FieldPresenter).model as MultiChoiceAnswer
        val txt = actualAnswer.value as Int
        // A value of -1 marks no stored choice and leaves the text untouched; any other value is
        // used as the adapter position, so 2 shows the text of item 2.
        if (txt != -1) {
            spinner.text = spinner.adapter.getItem(txt).toString()
        }
    }
}
