/*
 * Routes text changes to one of several input widgets, chosen by kind. beforeTextChanged does
 * nothing. afterTextChanged serves kinds 0 and 1 and sends any kind above 2 to a
 * TextChangeHandler. onTextChanged serves only kind 2, a search view whose buttons, stored query
 * and query listener are refreshed on every change.
 */
package app.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import de.fenrorel.lounge.lux.DebounceSearchView
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import debounce.DebounceQueryListener
import textinput.TextChangeHandler

/**
 * Text watcher whose behaviour is picked by [kind]; [target] is the object it updates.
 */
class SwitchingTextWatcher(
    val kind: Int,
    val target: Any,
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        when (kind) {
            0, 1, 2 -> { }
            else -> { }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val layout = target as TextInputLayout
                layout.u(!layout.P0, false)
                if (layout.k) {
                    layout.n(s)
                }
                if (layout.s) {
                    layout.v(s)
                }
            }
            1 -> {
                val view = target as LuxTextFieldView
                // The error is cleared before the listener runs, so a validating listener can set
                // it again.
                view.setError(false)
                // A null s reaches the listener as the string "null".
                view.textChangedListener?.invoke(s.toString())
            }
            2 -> { }
            else -> {
                val handler = target as TextChangeHandler
                handler.onTextChange(s.toString())
            }
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        when (kind) {
            0, 1 -> { }
            2 -> {
                val view = target as DebounceSearchView
                // The view's current text is saved as userQuery before its emptiness is tested.
                var isEmpty: Boolean = TextUtils.isEmpty(view.queryTextView.text.also {
                    view.userQuery = it
                })
                view.updateSubmitButton(!isEmpty)
                // 8 is View.GONE and 0 is View.VISIBLE. The voice button shows only when it is
                // enabled, the view is expanded and the query is empty, and then the go button is
                // hidden.
                var visibility = 8
                if (view.voiceButtonEnabled && !view.iconified && isEmpty) {
                    view.goButton.visibility = 8
                    visibility = 0
                }
                view.voiceButton.visibility = visibility
                view.updateCloseButton()
                view.updateSubmitArea()
                // Dispatch happens only when the text differs from the last recorded query. For
                // example, a change from "sho" to "shoe" is sent, but a repeat of "shoe" is not.
                if (view.queryTextListener != null && !TextUtils.equals(s, view.oldQueryText)) {
                    val listener = view.queryTextListener as DebounceQueryListener
                    val query = s.toString()
                    val searchView = listener.searchView as DebounceSearchView
                    // Without a debounce time the query is delivered at once, otherwise it is queued
                    if (searchView.debounceTime == 0) {
                        (listener.onQuery as (String, Boolean) -> Unit).invoke(query, false)
                    } else {
                        searchView.querySubject.onNext(query)
                    }
                }
                // This is recorded even when there is no listener, so the next change compares
                // against this text.
                view.oldQueryText = s.toString()
            }
            else -> { }
        }
    }
}
