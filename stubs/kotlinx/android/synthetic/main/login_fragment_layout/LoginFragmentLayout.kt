// Stand-in for the Kotlin Android Extensions compiler plug-in's synthetic view properties of
// login_fragment_layout (the plug-in can't be had): each property finds its view in the fragment's
// view by its id. Only the properties that the older LoginFragment reads.
package kotlinx.android.synthetic.main.login_fragment_layout

import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.fenrorel.lounge.registration.R

private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.login_forgot_password_text: TextView get() = find(R.id.login_forgot_password_text)
val Fragment.login_change_account_container: View get() = find(R.id.login_change_account_container)
val Fragment.login_new_account_container: View get() = find(R.id.login_new_account_container)
val Fragment.login_change_account: View get() = find(R.id.login_change_account)
val Fragment.login_new_account: View get() = find(R.id.login_new_account)
val Fragment.login_change_account_question: TextView get() = find(R.id.login_change_account_question)
val Fragment.login_fingerprint_image: View get() = find(R.id.login_fingerprint_image)
val Fragment.login_fingerprint_timer: TextView get() = find(R.id.login_fingerprint_timer)
val Fragment.login_button: View get() = find(R.id.login_button)
val Fragment.login_email_edit: EditText get() = find(R.id.login_email_edit)
val Fragment.login_password_edit: EditText get() = find(R.id.login_password_edit)
val Fragment.login_email_layout: TextInputLayout get() = find(R.id.login_email_layout)
val Fragment.login_password_layout: TextInputLayout get() = find(R.id.login_password_layout)
