/*
 * Wraps the generated binding of the address verification layout as ScreenViews, so shared screen
 * code can reach the title, subtitle, validated address, edit and submit buttons and progress bar
 * through one interface. It also adds the suggested-address text and its radio button, which are
 * not part of ScreenViews.
 */
package app.address

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import de.fenrorel.lounge.databinding.ActivityAddressVerificationBinding as OrderStatusBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.LoungeProgressView

class AddressVerificationViews(binding: OrderStatusBinding) : ScreenViews {
    override val titleView: TextView = binding.addressVerificationTitle
    override val subtitleView: TextView = binding.addressVerificationSubtitle
    override val validatedAddressView: TextView = binding.validatedAddress
    override val editButton: ImageView = binding.editAddressButton
    override val submitButton: LuxButton = binding.saveAddressButton
    override val progressBar: LoungeProgressView = binding.addressVerificationProgressBar
    /**
     * These two are not overrides, so only code holding this concrete type can reach the
     * suggestion views.
     */
    val suggestedAddressView: TextView = binding.suggestedAddress
    val suggestedAddressRadioButton: RadioButton = binding.suggestedAddressRadioButton

    // This layout has no warning text.
    override val warningView: TextView?
        get() = null
}
