/*
 * Routes an incoming link intent. If it carries a URI, the same URI is forwarded to PdpActivity
 * when UniversalLinkResolver.isPdp accepts it, or to SolnoMexActivity otherwise; without a URI the
 * activity just closes. It finishes itself in both branches, so it does not stay on the back
 * stack.
 */
package de.fenrorel.lounge.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import de.fenrorel.lounge.links.UniversalLinkResolver
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.pdp.ui.PdpActivity

import timber.log.Timber

import zloungex.censor

class CampaignLinkRoutingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            // The URI is logged only after passing through censor.
            Timber.i("CampaignLinkRoutingActivity URL: ${data.censor()}")
            // The URI is passed on as data so the target can read it; links not recognised as PDP
            // go to SolnoMexActivity.
            val intent = Intent(this, getActivityForUri(data))
            intent.data = data
            // finish() only schedules the close, so starting the next activity afterwards still
            // works.
            finish();
            startActivity(intent)
        } else {
            finish()
        }
    }

    /**
     * A new resolver is created on each call.
     */
    private fun getActivityForUri(uri: Uri): Class<out Any> =
            if (UniversalLinkResolver().isPdp(uri)) {
                PdpActivity::class.java
            } else {
                SolnoMexActivity::class.java
            }
}
