/*
 * Adapts the billing variant of the address verification layout to ScreenViews, reading each view
 * from the binding once, at construction. Unlike AddressVerificationViews, it supplies a warning
 * text view and has no suggested-address views.
 */
package app.address

import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.databinding.ActivityAddressVerificationBillingBinding as ProgressHeaderBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.LoungeProgressView

class AddressVerificationViewsCompact(binding: ProgressHeaderBinding) : ScreenViews {
    override val titleView: TextView = binding.addressVerificationTitle
    override val subtitleView: TextView = binding.addressVerificationSubtitle
    /**
     * This is nullable to match ScreenViews, where the other layout returns null; here the binding
     * supplies the view.
     */
    override val warningView: TextView? = binding.addressVerificationWarning
    override val validatedAddressView: TextView = binding.validatedAddress
    override val editButton: ImageView = binding.editAddressButton
    override val submitButton: LuxButton = binding.saveAddressButton
    override val progressBar: LoungeProgressView = binding.addressVerificationProgressBar
}
