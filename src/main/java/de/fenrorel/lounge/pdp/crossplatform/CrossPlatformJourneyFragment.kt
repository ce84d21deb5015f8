/*
 * Shows the cross-platform journey and wires its two actions. newInstance stores three optional
 * strings through ArgumentDelegate properties, and onViewCreated reads none of them. The screen's
 * actions are CrossPlatformJourneyClickListener instances, told apart by code 0 for toolbar
 * navigation and 1 for the call-to-action button, each holding this fragment. The illustration
 * gets an invalidate scheduled through GroupFactory.doOnPreDraw so it redraws.
 */
package de.fenrorel.lounge.pdp.crossplatform

import android.os.Bundle
import android.view.View
import app.async.ArgumentDelegate
import factories.GroupFactory
import app.consent2.EventDispatcher
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.CrossPlatformJourneyFragmentBinding
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import javax.inject.Inject
import pdp.crossplatform.CrossPlatformJourneyClickListener
import pdp.crossplatform.CrossPlatformJourneyDependencies
import viewbinding.viewBinding

@AndroidEntryPoint
class CrossPlatformJourneyFragment : Hilt_CrossPlatformJourneyFragment() {

    @set:Inject
    var trackingService: EventDispatcher? = null

    @set:Inject
    var componentDelegate: CrossPlatformJourneyDependencies? = null

    private val binding by viewBinding(CrossPlatformJourneyFragmentBinding::bind)
    /**
     * The three properties use ArgumentDelegate instead of plain fields, so newInstance sets them
     * right after construction and before the fragment is shown.
     */
    var gender: String? by ArgumentDelegate(null, null, String::class.java, true)
    var productSku: String? by ArgumentDelegate(null, null, String::class.java, true)
    var campaignId: String? by ArgumentDelegate(null, null, String::class.java, true)

    override val layoutRes: Int? = R.layout.cross_platform_journey_fragment

    override fun getToolbarId() = R.id.toolbar_pdp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to come before the navigation listener below, which is attached to the toolbar
        // returned by requireToolbar.
        setHomeButtonMode(HomeButtonMode.BACK, false)
        // The toolbar's navigation icon goes back; the call-to-action button opens the journey's page and closes the screen.
        toolbarController.requireToolbar().setNavigationOnClickListener(CrossPlatformJourneyClickListener(this, 0))
        binding.ctaButton.setOnClickListener(CrossPlatformJourneyClickListener(this, 1))
        val illustration = binding.illustration
        // The lambda captures the view itself rather than the binding.
        GroupFactory.doOnPreDraw(illustration) { illustration.invalidate() }
    }

    companion object {
        fun newInstance(
            gender: String?,
            productSku: String?,
            campaignId: String?
        ): CrossPlatformJourneyFragment {
            // The no-argument constructor is used so the system can recreate the fragment, and the
            // values go through the delegated properties instead.
            val fragment = CrossPlatformJourneyFragment()
            fragment.gender = gender
            fragment.productSku = productSku
            fragment.campaignId = campaignId
            return fragment
        }
    }
}
