/*
 * Turns an inflated delete-account-request layout root into a DeleteAccountRequestFragmentBinding,
 * and fails fast when a required child is absent. Child views are looked up one after another in
 * nested checks. A mutable id tracks the lookup currently being attempted, so that if any lookup
 * returns null the exception names that first missing view. The binding is built only when every
 * lookup succeeds.
 */
package app.account

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import app.catalog.binding.DeleteAccountRequestFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton

class DeleteAccountRequestFragmentBinder : (View) -> DeleteAccountRequestFragmentBinding {
  override fun invoke(rootView: View): DeleteAccountRequestFragmentBinding {
    // Holds the id being looked up. It is reassigned just before each lookup, so after a null
    // result it still points at the one that failed.
    var id: Int = R.id.delete_account_request_body
    // findChildViewById searches the descendants of rootView, not rootView itself, and returns
    // null when nothing matches, which sends control to the throw below.
    val deleteAccountRequestBody: TextView? = ViewBindings.findChildViewById(rootView,
        R.id.delete_account_request_body)
    if (deleteAccountRequestBody != null) {
      id = R.id.delete_account_request_consequence_body
      val deleteAccountRequestConsequenceBody: TextView? = ViewBindings.findChildViewById(rootView,
          R.id.delete_account_request_consequence_body)
      if (deleteAccountRequestConsequenceBody != null) {
        id = R.id.delete_account_request_consequence_header
        val deleteAccountRequestConsequenceHeader: TextView? = ViewBindings.findChildViewById(
            rootView, R.id.delete_account_request_consequence_header)
        if (deleteAccountRequestConsequenceHeader != null) {
          id = R.id.delete_account_request_data_body
          val deleteAccountRequestDataBody: TextView? = ViewBindings.findChildViewById(rootView,
              R.id.delete_account_request_data_body)
          if (deleteAccountRequestDataBody != null) {
            id = R.id.delete_account_request_data_header
            val deleteAccountRequestDataHeader: TextView? = ViewBindings.findChildViewById(rootView,
                R.id.delete_account_request_data_header)
            if (deleteAccountRequestDataHeader != null) {
              id = R.id.delete_account_request_toolbar
              val deleteAccountRequestToolbar: Toolbar? = ViewBindings.findChildViewById(rootView,
                  R.id.delete_account_request_toolbar)
              if (deleteAccountRequestToolbar != null) {
                id = R.id.delete_account_secondary_cta
                val deleteAccountSecondaryCta: View? = ViewBindings.findChildViewById(rootView,
                    R.id.delete_account_secondary_cta)
                if (deleteAccountSecondaryCta != null) {
                  id = R.id.next_cta
                  val nextCta: LuxButton? = ViewBindings.findChildViewById(rootView, R.id.next_cta)
                  if (nextCta != null) {
                    // The cast assumes the layout root is a ConstraintLayout. Any other root type
                    // throws ClassCastException here instead of the missing-view error.
                    return DeleteAccountRequestFragmentBinding(rootView as ConstraintLayout,
                        deleteAccountRequestBody, deleteAccountRequestConsequenceBody,
                        deleteAccountRequestConsequenceHeader, deleteAccountRequestDataBody,
                        deleteAccountRequestDataHeader, nextCta)
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null. Example: every view up to
    // delete_account_secondary_cta is found but next_cta is absent, so id is R.id.next_cta and the
    // message ends with that view's full resource name.
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
        id)))
  }
}
