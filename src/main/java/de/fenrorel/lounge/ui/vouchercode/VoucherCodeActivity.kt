/*
 * Shows a voucher bottom sheet built from VoucherData carried in the launching intent. setupViews
 * fills the base activity's dependency fields from the Dagger components once. handleIntent reads
 * the "voucher_data" extra into voucherData. onCreate then chooses VoucherBottomSheetFragment or
 * PromoBottomSheetFragment by dialogType and shows it. onCreate reads voucherData after
 * super.onCreate returns, so handleIntent must have assigned it by then, or the lateinit access
 * throws. On tablets, onResume widens the window to a dimension resource before the base class
 * resumes.
 */
package de.fenrorel.lounge.ui.vouchercode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Window
import app.ui.base.DeepLinkBaseActivity
import app.ui.base.SystemBarStyle
import de.fenrorel.lounge.R
import de.fenrorel.lounge.voucher.VoucherDialogType
import app.di3.ViewModelComponent as ActivityComponentImpl
import app.analytics.config.ConfigValueProvider
import app.feedback3.BannerHelper
import dagger.internal.DoubleCheck
import app.webview.ContextAvailableListener
import voucher.VoucherData
import voucher.sheet.PromoBottomSheetFragment
import voucher.sheet.VoucherBottomSheetFragment
import vouchersheet.VoucherCodeActivityInjector

class VoucherCodeActivity : DeepLinkBaseActivity() {

    /**
     * Assigned only in handleIntent. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var voucherData: VoucherData
    /**
     * Makes setupViews idempotent, so the dependency fields are assigned on the first call only.
     */
    private var injected = false

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 15))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the sheet that was already shown. Returning
        // here avoids adding a second copy.
        if (savedInstanceState != null) return

        // Any dialog type other than the two handled ones throws IllegalStateException through
        // error(), so the activity cannot start without a sheet.
        var fragment = when (voucherData.dialogType) {
            VoucherDialogType.YesNoDialog -> VoucherBottomSheetFragment().also { it.voucherData = voucherData }
            VoucherDialogType.ConditionsDialog -> PromoBottomSheetFragment().also { it.voucherData = voucherData }
            else -> error("Invalid dialog type ${voucherData.dialogType}")
        }
        // The fragment's class name is used as the tag, so each sheet type has a distinct tag.
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    }

    override fun onResume() {
        // The width is written back through window.attributes so that the change takes effect.
        // This happens before super.onResume, and only on tablets.
        if (authManager.isTablet) {
            val params = window?.attributes
            params?.width = resources.getDimensionPixelSize(R.dimen.bottom_dialog_window_min_width)
            window?.attributes = params
        }
        super.onResume()
    }

    override fun getActivityOptions(): SystemBarStyle = systemBarStyle

    override fun getLayoutResId() = R.layout.activity_voucher_code

    override fun handleIntent(intent: Intent) {
        // A missing extra fails at !! with NullPointerException, and a Parcelable of another type
        // fails at the cast.
        voucherData = intent.getParcelableExtra<Parcelable>("voucher_data")!! as VoucherData
    }

    override fun setupViews() {
        if (injected) return
        injected = true
        // The generated component is cast twice: first to the injector interface, then to the
        // concrete component that exposes singletonComponent.
        val activityComponent = (generatedComponent() as VoucherCodeActivityInjector) as ActivityComponentImpl
        val singletonComponent = activityComponent.singletonComponent
        trackingStorage = singletonComponent.numbers()
        appStartTracker = DoubleCheck.lazy(singletonComponent.appStartTracker)
        reattributionTracker = DoubleCheck.lazy(singletonComponent.reattributionTracker)
        voucherDelegate = singletonComponent.configProvider()
        voucherNavigator = singletonComponent.voucherNavigator()
        pendingLinkStorage = activityComponent.createSessionController()
        notifier = BannerHelper(13)
        linkTracker = singletonComponent.linkTracker()
        authManager = singletonComponent.authManager()
        watchdog = singletonComponent.watchdog.get()
        consentManager = singletonComponent.consentProvider.get()
        linkRouter = singletonComponent.linkRouter.get()
        singletonComponent.recentViewsProvider.get()
        installReferrerProvider = singletonComponent.installReferrerProvider()
        signOnDelegate = singletonComponent.signOnDelegate()
        lorroviaSdk = singletonComponent.lorroviaProvider.get()
        trafficSourceTracer = activityComponent.createTrafficSourceState()
        singletonComponent.pushStorage()
        deepLinkTracer = singletonComponent.deepLinkProvider.get()
        startupToBackground = singletonComponent.startupProvider.get()
        isNewsletterLink = ConfigValueProvider(11)
        authTokenService = singletonComponent.authTokenService()
    }

    private val systemBarStyle = SystemBarStyle(247, false, true)

    companion object {
        /** The voucher link's query parameters travel as the "voucher_data" extra that handleIntent reads. */
        fun createIntent(context: Context, parameters: HashMap<String, String>): Intent =
            Intent(context, VoucherCodeActivity::class.java).putExtra("voucher_data", VoucherData(parameters))
    }
}
