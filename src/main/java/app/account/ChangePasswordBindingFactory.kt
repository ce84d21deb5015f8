/*
 * Turns an inflated change-password layout into a ChangePasswordFragmentBinding by finding each
 * required child by resource ID, casting it to its widget type and stopping at the first one that
 * is absent. That failure is a NullPointerException naming the missing resource, so later lookups
 * never run. BINDER is one shared instance of this field-less function object.
 */
package app.account

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.findViewIn
import de.fenrorel.lounge.databinding.ChangePasswordFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

class ChangePasswordBindingFactory : (View) -> ChangePasswordFragmentBinding {
  override fun invoke(view: View): ChangePasswordFragmentBinding {
    // Each lookup pairs a resource ID with a nullable cast: a view of the wrong class throws
    // ClassCastException at the cast, while an absent view yields null and reaches the check
    // below.
    val R_id_loading = 2131362097
    val __R_id_loading = view.findViewIn(R_id_loading) as LoungeProgressView?
    if (__R_id_loading == null) view.throwMissingViewException(R_id_loading)
    val R_id_oldPassword = 2131362098
    val __R_id_oldPassword = view.findViewIn(R_id_oldPassword) as TextView?
    if (__R_id_oldPassword == null) view.throwMissingViewException(R_id_oldPassword)
    val R_id_passwordField = 2131362250
    val __R_id_passwordField = view.findViewIn(R_id_passwordField) as LuxPasswordFieldView?
    if (__R_id_passwordField == null) view.throwMissingViewException(R_id_passwordField)
    val R_id_newPasswordField = 2131362324
    val __R_id_newPasswordField = view.findViewIn(R_id_newPasswordField) as LuxPasswordFieldView?
    if (__R_id_newPasswordField == null) view.throwMissingViewException(R_id_newPasswordField)
    val R_id_confirmPasswordField = 2131362686
    val __R_id_confirmPasswordField = view.findViewIn(R_id_confirmPasswordField) as LuxPasswordFieldView?
    if (__R_id_confirmPasswordField == null) view.throwMissingViewException(R_id_confirmPasswordField)
    val R_id_toolbar = 2131362958
    val __R_id_toolbar = view.findViewIn(R_id_toolbar) as Toolbar?
    if (__R_id_toolbar == null) view.throwMissingViewException(R_id_toolbar)
    val R_id_passwordFieldsBarrier = 2131362966
    val __R_id_passwordFieldsBarrier = view.findViewIn(R_id_passwordFieldsBarrier)
    if (__R_id_passwordFieldsBarrier == null) view.throwMissingViewException(R_id_passwordFieldsBarrier)
    val R_id_scrollView = 2131363030
    val __R_id_scrollView = view.findViewIn(R_id_scrollView) as ScrollView?
    if (__R_id_scrollView == null) view.throwMissingViewException(R_id_scrollView)
    val R_id_changePasswordButton = 2131363038
    val __R_id_changePasswordButton = view.findViewIn(R_id_changePasswordButton) as LuxButton?
    if (__R_id_changePasswordButton == null) view.throwMissingViewException(R_id_changePasswordButton)
    // The view passed in must itself be a ConstraintLayout or this cast throws, even though every
    // lookup above succeeded.
    return ChangePasswordFragmentBinding(view as ConstraintLayout, __R_id_loading,
        __R_id_oldPassword, __R_id_passwordField, __R_id_newPasswordField,
        __R_id_confirmPasswordField, __R_id_changePasswordButton)
  }
  companion object {
    @JvmField
    val BINDER = ChangePasswordBindingFactory()
  }
}

/**
 * The Nothing return type lets the compiler treat each checked local as non-null after its if, and
 * getResourceName turns the Int ID into a readable name for the message.
 */
private fun View.throwMissingViewException(id: Int): Nothing {
  val resourceName = resources.getResourceName(id)
  throw NullPointerException("Missing required view with ID: " + resourceName)
}
