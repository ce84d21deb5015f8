/*
 * Shows a bottom sheet whose Compose content renders ItemOnboarding for the fragment's view model.
 * Its inputs are read from the argument bundle. onViewCreated sets the Compose content and then
 * starts a loop in the view lifecycle scope. Through StartedLifecycleCollector, that loop collects
 * uiState while the fragment is at least STARTED. A cancelled sheet is reported to the view model
 * as a dismissal.
 */
package app.itemonboarding

import R0.C0_2
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.async.ArgumentDelegate
import viewbinding.viewBinding
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost
import de.fenrorel.lounge.uibase.R
import de.fenrorel.lounge.uibase.databinding.ComposeViewBottomSheetFragmentBinding
import kotlinx.coroutines.launch

class ItemOnboardingFragment : HiltFragment() {

    companion object;

    override val layoutRes: Int?
        get() = R.layout.compose_view_bottom_sheet_fragment

    /**
     * Each property is stored under its bundle key, and the class literal tells the delegate the
     * stored type. Boolean uses javaObjectType, so the boxed object class is given rather than the
     * primitive one.
     */
    var onboardingKey by ArgumentDelegate<String>("onboarding_key_item_key", null, String::class.java, false)
    var campaignId by ArgumentDelegate<String>("campaign_id_key", null, String::class.java, false)
    var configSku by ArgumentDelegate<String>("config_sku_key", null, String::class.java, false)
    var isSizeConflict by ArgumentDelegate<Boolean>("is_size_conflict", null, Boolean::class.javaObjectType, false)
    var source by ArgumentDelegate<ReferenceItemOnboardingHost>(
        "source_key",
        null,
        ReferenceItemOnboardingHost::class.java,
        false
    )

    /**
     * The view model is scoped to this fragment. It is internal so the top-level collector
     * functions can reach it.
     */
    internal val viewModel: ItemOnboardingViewModel by viewModels()
    /**
     * binding.root acts as a ComposeView here: onViewCreated calls setViewCompositionStrategy and
     * setContent on it.
     */
    private val binding: ComposeViewBottomSheetFragmentBinding by viewBinding(BindComposeViewFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.root) {
            // The strategy is set before setContent, so it governs the composition from the first
            // one on.
            setViewCompositionStrategy(C0_2.d)
            setContent {
                ItemOnboarding(viewModel)
            }
        }

        // The scope belongs to the view, so the whole collection loop ends when the view is
        // destroyed. The restarts on STARTED happen inside StartedLifecycleCollector.
        viewLifecycleOwner.lifecycleScope.launch { StartedLifecycleCollector(this@ItemOnboardingFragment) }
    }

    /** The sheet dismissed (back or a tap outside it): the flow ends as dismissed, with no size. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Builds a callable bound to viewModel's onDismissed and invokes it right away, after the
        // dialog's own cancel handling.
        OnboardingActionFunction(0, viewModel, ItemOnboardingViewModel::class.java, "onDismissed", "onDismissed()V", 0, 2)()
    }
}
