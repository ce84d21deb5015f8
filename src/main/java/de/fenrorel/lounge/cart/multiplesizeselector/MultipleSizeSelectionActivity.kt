/*
 * Hosts a single fragment where the user picks an additional size for a product already in the
 * cart. createIntent packs the item details into extras, initFromIntent reads them back into
 * fields, and buildContentFragment hands those fields to the fragment builder. The lateinit fields
 * are read in buildContentFragment, so initFromIntent must have run first. The result goes back to
 * the caller through createSuccessResultIntent and is read with getMessage.
 */
package de.fenrorel.lounge.cart.multiplesizeselector

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.ui.base.BaseSingleFragmentActivity

class MultipleSizeSelectionActivity : BaseSingleFragmentActivity() {

    /**
     * Each key is used both to write an extra and to read it back, so a key changed in one place
     * must match the other.
     */
    companion object {
        private const val EXTRA_ADDITIONAL_SIZE_SIMPLE_SKU = "intent_extra_additional_simple_sku"
        private const val EXTRA_ADDITIONAL_SIZE_NAME = "intent_extra_additional_size"
        private const val EXTRA_CAMPAIGN_ID = "intent_extra_campaign_id"
        private const val EXTRA_CONFIG_SKU = "intent_extra_config_sku"
        private const val EXTRA_LABEL = "intent_extra_label"
        private const val EXTRA_COLOR = "intent_extra_color"
        private const val EXTRA_QUANTITY = "intent_extra_quantity"
        private const val EXTRA_IMAGE_URL = "intent_extra_image_url"
        private const val EXTRA_MESSAGE = "intent_extra_message"

        /**
         * imageUrl, label and color may be null here. They are stored as-is and only become empty
         * strings when the fragment is built.
         */
        fun createIntent(
            context: Context,
            additionalSimpleSku: String,
            configSku: String,
            additionalSizeName: String,
            campaignId: String,
            imageUrl: String?,
            label: String?,
            color: String?,
            quantity: Int
        ) =
            Intent(context, MultipleSizeSelectionActivity::class.java)
                .putExtra(EXTRA_ADDITIONAL_SIZE_SIMPLE_SKU, additionalSimpleSku)
                .putExtra(EXTRA_ADDITIONAL_SIZE_NAME, additionalSizeName)
                .putExtra(EXTRA_CONFIG_SKU, configSku)
                .putExtra(EXTRA_CAMPAIGN_ID, campaignId)
                .putExtra(EXTRA_IMAGE_URL, imageUrl)
                .putExtra(EXTRA_LABEL, label)
                .putExtra(EXTRA_COLOR, color)
                .putExtra(EXTRA_QUANTITY, quantity)

        /**
         * Builds the result data that getMessage reads, so the two must share EXTRA_MESSAGE.
         */
        fun createSuccessResultIntent(successMessage: String) = Intent().putExtra(EXTRA_MESSAGE, successMessage)

        /**
         * Meant for intents built by createSuccessResultIntent. The non-null return type does not
         * allow a missing message.
         */
        fun getMessage(data: Intent): String = data.getStringExtra(EXTRA_MESSAGE)
    }

    private var imageURL: String? = null

    private var label: String? = null

    private var color: String? = null

    /**
     * Overwritten in initFromIntent, where a missing extra gives 1, not this 0.
     */
    private var quantity: Int = 0

    private lateinit var additionalSimpleSku: String

    private lateinit var additionalSize: String

    private lateinit var campaignId: String

    private lateinit var configSKU: String

    override fun initFromIntent(intent: Intent) {
        imageURL = intent.getStringExtra(EXTRA_IMAGE_URL)
        label = intent.getStringExtra(EXTRA_LABEL)
        color = intent.getStringExtra(EXTRA_COLOR)
        quantity = intent.getIntExtra(EXTRA_QUANTITY, 1)
        // These four come from non-null createIntent parameters, so they are expected to be
        // present in the intent.
        additionalSimpleSku = intent.getStringExtra(EXTRA_ADDITIONAL_SIZE_SIMPLE_SKU)
        additionalSize = intent.getStringExtra(EXTRA_ADDITIONAL_SIZE_NAME)
        campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
        configSKU = intent.getStringExtra(EXTRA_CONFIG_SKU)
    }

    override fun inject(componentProvider: CoreComponentProvider) {
    }

    /**
     * The argument order differs from createIntent: color comes before configSKU. A null label,
     * color or image URL is passed as "".
     */
    override fun buildContentFragment(): Fragment = MultipleSizeSelectionFragmentBuilder(
        additionalSimpleSku,
        additionalSize,
        campaignId,
        color.orEmpty(),
        configSKU,
        imageURL.orEmpty(),
        label.orEmpty(),
        quantity
    ).build()
}
