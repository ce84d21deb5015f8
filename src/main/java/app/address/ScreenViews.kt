package app.address

import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.LoungeProgressView

/**
 * Gives access to the address verification screen's submit button, progress bar, texts and edit button.
 */
interface ScreenViews {
    val submitButton: LuxButton

    val titleView: TextView

    val progressBar: LoungeProgressView

    val subtitleView: TextView

    val validatedAddressView: TextView

    val warningView: TextView?

    val editButton: ImageView
}
