/*
 * Handles a universal link by pulling the real deeplink out of its link query parameter and
 * handing it to the deep link navigator. The activity closes itself at once. An unreadable link is
 * only reported to the watchdog, and nothing opens.
 */
package de.fenrorel.lounge.ui.main

import android.net.Uri
import android.os.Bundle
import de.fenrorel.lounge.R
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.di.ApplicationComponent
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.base.BaseActivity
import javax.inject.Inject
import zloungex.censor
import zloungex.ifNull
import zloungex.toUri

class UniversalLinkActivity : BaseActivity() {
  @Inject lateinit var deepLinkNavigator: DeepLinkNavigator
  @Inject internal lateinit var watchdog: Watchdog

  override fun inject(componentProvider: CoreComponentProvider) {
    (coreComponentProvider.coreComponent as ApplicationComponent).inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // finish only marks the activity to close once onCreate returns, so the parsing and navigation
    // below still run.
    finish()

    val uri = parseUniversalLink(intent.data)

    if (uri != null) {
      deepLinkNavigator.openLink(this, uri)
    }
  }

  private fun parseUniversalLink(uri: Uri?): Uri? {

    // A null incoming link and a missing link parameter both give null here.
    val parsed = uri?.let {
      val queryParameter =
          it.getQueryParameter("link")
      queryParameter?.toUri()
    }
    return parsed.ifNull {
      watchdog.sendError(
          "Invalid universal deeplink",
          mapOf("http.url" to uri?.censor().toString()))
    }
  }

  override fun getLayoutId() = R.layout.splash_screen_activity_layout
}
