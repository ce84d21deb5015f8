/*
 * Wraps InputMethodManager to hide or show the soft keyboard for a view, and a null view makes
 * either call do nothing. Hiding uses the view's window token with no flags, and showing requests
 * the keyboard with SHOW_IMPLICIT.
 */
package de.fenrorel.lounge.ui.util

import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtil(private val inputMethodManager: InputMethodManager) {

    fun hideSoftKeyboard(view: View?) {
        if (null != view) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showSoftKeyboard(view: View?) {
        if (null != view) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
