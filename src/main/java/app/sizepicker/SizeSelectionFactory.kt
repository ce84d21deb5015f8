/*
 * Picks which size-picker bottom sheet to show. A feature config flag is read on each call: when
 * the Compose picker is enabled a ComposeSizePickerFragment is built, otherwise the view-based
 * SizeSelectionFragment. Both receive the same params before being returned.
 */
package app.sizepicker

import app.composesizepicker.ComposeSizePickerFragment
import app.featureconfig.FeatureConfigService
import app.ui.base.BaseBottomSheetDialogFragment
import de.fenrorel.lounge.featureconfig.SizePickerConfig
import sizepicker.model.SizePickerParams

/**
 * [SizeSelectionFragment] factory.
 */
class SizeSelectionFactory(
    val featureConfigService: FeatureConfigService
) {

    fun createFragment(params: SizePickerParams): BaseBottomSheetDialogFragment {
        // Read afresh on every call, so a config change takes effect for the next fragment
        // created.
        val sizePickerConfig = featureConfigService.loadFeatureConfig(SizePickerConfig.Companion)
        return if (sizePickerConfig.isComposeSizePickerEnabled) {
            ComposeSizePickerFragment().apply {
                sizePickerParams = params
            }
        } else {
            val fragment = SizeSelectionFragment()
            fragment.sizePickerParams = params
            fragment
        }
    }
}
