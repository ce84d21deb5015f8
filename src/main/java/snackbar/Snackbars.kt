package snackbar

import android.view.View
import app.feedback3.BannerHelper

/** Shows [message] in the screen's message banner, anchored to [view]. */
fun showSnackbar(host: BannerHelper, view: View?, message: String) =
    host.showSuccessBanner(view, message)

/** Shows [message] in the screen's error banner, anchored to [view]. */
fun showErrorSnackbar(host: BannerHelper, view: View?, message: String) =
    host.showErrorBanner(view, message)
