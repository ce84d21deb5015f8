/*
 * Shows the contact screen: a phone and email block built from the presenter's contact config,
 * plus an FAQ entry. createContentView looks up every required child and fills the lateinit
 * binding. onViewCreated then wires the toolbar, the FAQ click and the accessibility headings.
 * onStart attaches this fragment to the presenter and fills the contact block from the config, and
 * onStop detaches it, so the presenter holds the fragment only while it is started. All later view
 * access reaches the binding through presenter.view, which must therefore be a ContactFragment
 * while attached.
 */
package de.fenrorel.lounge.settings.ui

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.ContactBinding
import javax.inject.Inject
import app.account.ClickRouter as ValueClickListener
import settings.ContactClickListener
import settings.ContactPresenter
import app.checkout.webview.WebLinkRouter

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment() {

    /**
     * Assigned only in createContentView. onViewCreated and onStart read it, so touching it before
     * the content view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContactBinding

    @Inject
    lateinit var presenter: ContactPresenter

    @Inject
    lateinit var webNavigator: WebLinkRouter

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_contact, root, false)
        root.addView(view)
        // missingId is moved ahead before each lookup, so the exception at the end names exactly
        // the first child that could not be found.
        var missingId = R.id.contact_email
        val secondaryTextView = ViewBindings.findChildViewById<TextView>(view, R.id.contact_email)
        if (secondaryTextView != null) {
            missingId = R.id.contact_faq
            val faqButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contact_faq)
            if (faqButton != null) {
                missingId = R.id.contact_phone_container
                val primaryContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_phone_container)
                if (primaryContainer != null) {
                    missingId = R.id.contact_phone_row
                    val actionRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_phone_row)
                    if (actionRow != null) {
                        missingId = R.id.contact_phone_text
                        val primaryTextView = ViewBindings.findChildViewById<TextView>(view, R.id.contact_phone_text)
                        if (primaryTextView != null) {
                            missingId = R.id.contact_secondary_header
                            val secondaryHeaderView =
                                ViewBindings.findChildViewById<TextView>(view, R.id.contact_secondary_header)
                            if (secondaryHeaderView != null) {
                                missingId = R.id.contact_title
                                val primaryHeaderView = ViewBindings.findChildViewById<TextView>(view, R.id.contact_title)
                                if (primaryHeaderView != null) {
                                    // Reached only when all seven children exist; the root must be
                                    // a LinearLayout or the cast throws.
                                    val layout = view as LinearLayout
                                    binding = ContactBinding(
                                        layout,
                                        secondaryTextView,
                                        faqButton,
                                        primaryContainer,
                                        actionRow,
                                        primaryTextView,
                                        secondaryHeaderView,
                                        primaryHeaderView,
                                    )
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes first because every following step reaches the binding through
        // presenter.view, cast back to ContactFragment.
        presenter.attachView(this)

        // The block shows when at least one of hotline or email is non-blank. For example, a blank
        // hotline with an email gives true, while both null gives false and hides the block.
        val hasContactInfo = !presenter.getContactUsConfig().hotline.isNullOrBlank() ||
            !presenter.getContactUsConfig().customerCareEmail.isNullOrBlank()
        (presenter.view as ContactFragment).binding.primaryContainer.isVisible = hasContactInfo

        val phoneFragment = presenter.view as ContactFragment
        val phone = presenter.getContactUsConfig().hotline
        phoneFragment.binding.primaryTextView.text = phone
        // The listener is installed even when the phone is null or blank. The row is disabled
        // first and re-enabled only for a non-blank hotline, so an empty number leaves it
        // unclickable.
        phoneFragment.binding.actionRow.setOnClickListener(ValueClickListener(phone, 14, phoneFragment))
        phoneFragment.binding.actionRow.isEnabled = false
        if (!presenter.getContactUsConfig().hotline.isNullOrBlank()) {
            (presenter.view as ContactFragment).binding.actionRow.isEnabled = true
        }

        val emailFragment = presenter.view as ContactFragment
        // The email is shown as given and may be null, which leaves the text empty.
        val email = presenter.getContactUsConfig().customerCareEmail
        emailFragment.binding.secondaryTextView.text = email
    }

    override fun onStop() {
        // Detached before super, matching the attach in onStart, so the presenter never keeps a
        // stopped fragment.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        toolbarController.requireToolbar().run {
            title = getString(R.string.settings_contact_title)
            setNavigationOnClickListener(ContactClickListener(this@ContactFragment, 0))
        }

        // The FAQ click uses the same listener type as the toolbar navigation, told apart only by
        // the index argument.
        binding.faqButton.setOnClickListener(ContactClickListener(this, 1))

        // Marking both headers lets screen readers jump between the two sections by heading.
        ViewCompat.setAccessibilityHeading(binding.primaryHeaderView, true)
        ViewCompat.setAccessibilityHeading(binding.secondaryHeaderView, true)
    }
}
