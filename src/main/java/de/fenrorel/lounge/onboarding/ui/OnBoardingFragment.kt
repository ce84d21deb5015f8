/*
 * Shows the onboarding slides in a ViewPager with a circle indicator and a crossfade transformer,
 * plus login and register buttons. A SmartLock child fragment can trigger automatic login. The
 * presenter is attached in onViewCreated and detached in onDestroyView; it drives progress, DOI
 * confirmation and navigation back through the OnBoardingView methods. Page changes and resumes
 * are sent to the tracker. After authentication, the fragment opens the optional redirect link or
 * falls back to the default navigation, then finishes the activity.
 */
package de.fenrorel.lounge.onboarding.ui

import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.onboarding.di.OnboardingComponentProvider
import de.fenrorel.lounge.onboarding.slides.R
import de.fenrorel.lounge.onboarding.tracking.OnboardingTracker
import de.fenrorel.lounge.onboarding.ui.adapter.OnBoardingPagerAdapter
import de.fenrorel.lounge.registration.RegistrationHostView
import de.fenrorel.lounge.registration.ui.AbstractAuthFragment
import de.fenrorel.lounge.registration.ui.doi.DoiConfirmationFragmentBuilder
import de.fenrorel.lounge.registration.ui.smartlock.AutoLoginListener
import de.fenrorel.lounge.registration.ui.smartlock.SmartLockFragment
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.TrackingScreen
import de.fenrorel.lounge.ui.base.LinkedView
import de.fenrorel.lounge.ui.view.LoungeTextView

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

@FragmentWithArgs
class OnBoardingFragment : AbstractAuthFragment(), ViewPager.OnPageChangeListener,
        View.OnTouchListener, OnBoardingView, AutoLoginListener, TrackingScreen, LinkedView {

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    internal lateinit var presenter: OnBoardingPresenter

    @Inject
    lateinit var tracker: OnboardingTracker

    @Arg(required = false)
    var redirectLink: Uri? = null

    companion object {
        /**
         * The builder gets the link only when it is non-null, so a null link leaves the optional
         * argument unset.
         */
        fun newInstance(redirectLink: Uri?): OnBoardingFragment {
            val builder = OnBoardingFragmentBuilder()
            redirectLink?.let {
                builder.redirectLink(it)
            }
            return builder.build()
        }
    }

    /**
     * This is the host activity's intent data; onViewCreated uses it to detect a DOI confirmation
     * link.
     */
    private fun getIntentData(): Uri? = requireActivity().intent.data

    override fun layoutId(): Int? = R.layout.onboarding_fragment_layout

    /**
     * The passed provider is ignored. The host activity is cast instead, so it must implement
     * OnboardingComponentProvider or this throws a ClassCastException.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        (activity as OnboardingComponentProvider).onboardingComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This copies the fragment arguments back into redirectLink, so the field is only valid
        // after this call.
        OnBoardingFragmentBuilder.injectArguments(this)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The SmartLock fragment is added only on first creation. After a restore the child
        // fragment manager already holds it, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .add(SmartLockFragment(), "smartlockfragment")
                    .commitNow()
        }
        this.view!!.findViewById<LoungeTextView>(R.id.onboarding_login_button)
                .setOnClickListener { presenter.showLoginPage(redirectLink) }
        this.view!!.findViewById<LoungeTextView>(R.id.onboarding_register_button)
                .setOnClickListener { presenter.showRegistrationPage(redirectLink) }
        this.view!!.findViewById<ViewPager>(R.id.onboarding_view_pager).adapter = OnBoardingPagerAdapter(context)
        // Registering this fragment routes page selections to onPageSelected for tracking.
        this.view!!.findViewById<ViewPager>(R.id.onboarding_view_pager).addOnPageChangeListener(this@OnBoardingFragment)
        // The indicator is bound to the same pager so its dots follow the current page.
        this.view!!.findViewById<CircleIndicator>(R.id.onboarding_indicator)
                .setViewPager(this.view!!.findViewById(R.id.onboarding_view_pager))
        setupPageTransformation()
        // The presenter is attached before the next two calls because
        // handleDoiConfirmationIfPresent talks back to this view through the presenter.
        presenter.attachView(this)
        presenter.handleDoiConfirmationIfPresent(getIntentData())
        presenter.setRedirectLink(redirectLink)
    }

    override fun onResume() {
        super.onResume()
        // onPageSelected fires only when the page changes, so the current page is also tracked on
        // every resume.
        tracker.trackStartScreen(view!!.findViewById<ViewPager>(R.id.onboarding_view_pager).currentItem)
    }

    private fun setupPageTransformation() {
        // Shifting each page by -position * width cancels the pager's own sliding, so the pages
        // stack in place and crossfade instead of moving.
        view!!.findViewById<ViewPager>(R.id.onboarding_view_pager).setPageTransformer(false) { view, position ->
            view.translationX = -position * view.width
            val text = view.findViewById<View>(de.fenrorel.lounge.onboarding.slides.R.id.onboarding_text)
            when {
                // Pages a full width or more away are hidden.
                position <= -1.0f || position >= 1.0f -> {
                    view.alpha = 0.0f
                }
                position == 0.0f -> {
                    view.alpha = 1.0f
                }
                else -> {
                    // Partially visible pages fade with their distance, and only the text slides.
                    // For example, at position 0.25 the alpha is 0.75 and the text shifts right by
                    // a quarter of the page width.
                    view.alpha = 1.0f - Math.abs(position)
                    text.translationX = view.width * position
                }
            }
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so it does not call into a
        // destroyed view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // This consumes every touch event it receives by returning true, after forwarding a click.
        v.performClick()
        return true
    }

    override fun enableProgress(enable: Boolean) {
        progressLinearLayout.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The confirmation hash is passed to a DOI confirmation fragment, which is added on top of
     * onboarding.
     */
    override fun showDoiConfirmationView(confirmationHash: String) {
        val fragment = DoiConfirmationFragmentBuilder.newDoiConfirmationFragment(confirmationHash)
        addFragment(fragment)
    }

    /**
     * Navigation is delegated to the host activity, which must implement RegistrationHostView.
     */
    override fun showLoginPage(redirectLink: Uri?) {
        (requireActivity() as RegistrationHostView).showLoginPage(redirectLink)
    }

    override fun showRegistrationPage(redirectLink: Uri?) {
        (requireActivity() as RegistrationHostView).showRegistrationPage(redirectLink)
    }

    override fun onPageSelected(position: Int) {
        tracker.trackStartScreen(position)
    }

    /**
     * This is always the first start screen, regardless of the page currently shown.
     */
    override val screenType: TrackingDefinitions.ScreenView get() = TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_1

    override fun getLink(): Uri? = redirectLink

    override fun onAutoLoginSucceeded(credentials: AuthenticationCredentials) {
        // Credentials from SmartLock auto-login go to the presenter's shared authentication
        // handling.
        presenter.onAuthSuccess(credentials)
    }

    override fun onAutoLoginFailed() {
        super.onAutoLoginFailed()
    }

    override fun navigateAfterAuthSuccess() {
        // openDeepLink returns Unit, which is non-null, so the default navigation runs only when
        // there is no redirect link. The activity is finished in both cases.
        redirectLink?.let {
            openDeepLink(it)
        } ?: super.navigateAfterAuthSuccess()
        requireActivity().finish()
    }

    private fun openDeepLink(deepLinkUrl: Uri) {
        // The progress indicator is hidden before control passes to the deep link navigator.
        enableProgress(false)
        deepLinkNavigator.openLink(activity!!, deepLinkUrl, false, true)
    }
}
