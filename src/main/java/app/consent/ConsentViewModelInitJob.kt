package app.consent

/** The banner view model's start (its init coroutine): the banner (layer 1) is reported shown to the consent listener. */
internal fun ConsentViewModelInitJob(viewModel: ConsentViewModel) = viewModel.userConsent.onStateChanged(ConsentEvent.Layer1Shown)
