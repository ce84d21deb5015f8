/*
 * Binds the change e-mail layout by hand: each view is looked up by id, and the views the screen
 * uses are passed to ChangeEmailBinding. Any missing id fails at once with a NullPointerException
 * naming the resource, so a broken layout shows up at bind time rather than at first use.
 */
package app.account

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.ChangeEmailBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

internal object ChangeEmailBinder {
  fun bind(view: View): ChangeEmailBinding {
    // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
    val root = (view as ConstraintLayout)
    val createEmailProgress =
        view.findViewById<LoungeProgressView?>(R.id.createEmailProgress)
            ?: missingResourceId(view, R.id.createEmailProgress)
    val entryMessage =
        view.findViewById<TextView?>(R.id.entryMessage)
            ?: missingResourceId(view, R.id.entryMessage)
    // LuxTextFieldView1 is taken as the new e-mail field and LuxTextFieldView2 as the confirmation
    // field.
    val newEmailField =
        view.findViewById<LuxTextFieldView?>(R.id.LuxTextFieldView1)
            ?: missingResourceId(view, R.id.LuxTextFieldView1)
    val confirmEmailField =
        view.findViewById<LuxTextFieldView?>(R.id.LuxTextFieldView2)
            ?: missingResourceId(view, R.id.LuxTextFieldView2)
    val passwordField =
        view.findViewById<LuxPasswordFieldView?>(R.id.LuxPasswordFieldView)
            ?: missingResourceId(view, R.id.LuxPasswordFieldView)
    // The toolbar, the plain View and the scroll view are only checked for presence; they are not
    // kept in the binding.
    view.findViewById<Toolbar?>(R.id.Toolbar2)
        ?: missingResourceId(view, R.id.Toolbar2)
    view.findViewById<View?>(R.id.View) ?: missingResourceId(view, R.id.View)
    view.findViewById<ScrollView?>(R.id.ScrollView)
        ?: missingResourceId(view, R.id.ScrollView)
    val submitButton =
        view.findViewById<LuxButton?>(R.id.LuxButton) ?: missingResourceId(view, R.id.LuxButton)
    val generalFormErrorLabel =
        view.findViewById<TextView?>(R.id.generalFormErrorLabel)
            ?: missingResourceId(view, R.id.generalFormErrorLabel)
    return ChangeEmailBinding(
        root,
        createEmailProgress,
        entryMessage,
        newEmailField,
        confirmEmailField,
        passwordField,
        submitButton,
        generalFormErrorLabel,
    )
  }

  /**
   * Returning Nothing lets each elvis branch type-check, so every looked-up value is non-null
   * after it.
   */
  private fun missingResourceId(view: View, resourceId: Int): Nothing {
    throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(resourceId)
    )
  }
}
