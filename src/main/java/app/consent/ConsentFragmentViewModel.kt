package app.consent

import androidx.lifecycle.ViewModelProvider

/**
 * The banner's view model over the consent SDK's single instance, which must be set up first; the
 * fragment's view model store keeps one instance, so every read gives the same.
 */
internal val ConsentFragment.viewModel: ConsentViewModel
    get() = ViewModelProvider(
        this,
        ConsentViewModelFactory(
            UserConsentSingleton.instance
                ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
        )
    )[ConsentViewModel::class.java]

/** A link tapped in the banner's description goes to the consent SDK's listener, which opens it. */
internal fun ConsentFragment.onLinkClicked(link: String) = viewModel.userConsent.onStateChanged(LinkClicked(link))
