/*
 * Builds the list of open-source entries shown on the open-source screen, sorted by title. The
 * only way in is the companion build, which wraps an AndroidResourceProvider in a short-lived
 * instance and calls the private build once. That build reads every entry property. Each property
 * getter hands its title, url and license resource ids to getEntry, which resolves them through
 * the provider into an OpenSourceViewModel. Nothing is cached, so each call produces fresh models
 * from the current resources.
 */
package de.fenrorel.lounge.settings.ui

import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.settings.R
import de.fenrorel.lounge.settings.ui.model.OpenSourceViewModel

/**
 * The constructor is private, so an instance exists only inside the companion build. The resource
 * provider is its sole state and is queried again on every getter access.
 */
internal class OpenSourceData private constructor(private val resourceProvider: AndroidResourceProvider) {

    /**
     * Collects the 30 entries and sorts them by resolved title in String natural order, which
     * compares UTF-16 code units. For example, a title starting with "Z" lands before one starting
     * with "a". The final order therefore follows the localized resource text, not the order
     * written here. sortedBy is stable, so equal titles keep their listing order.
     */
    private fun build(): List<OpenSourceViewModel> {
        return listOf(
                adjust, androidJob, avLoadingIndicatorView, bottomNavigation, branchSdk, circleIndicator,
                countDownView, cropImageView, photoView, dagger, facebook, jacksonCore, sentry, slf4j, fragmentArgs,
                googleInstallReferrer, leakCanary, materialTabStrip, moshi, okHttp, paperParcel, picasso,
                plaidLayoutManager, retrofit, rxAndroid, rxJava, snackBar, supportLibrary, timber, rangeSeekBar
        ).sortedBy { it.title }
    }

    /**
     * Each entry is a computed property, not a stored one, so every read calls getEntry and
     * resolves three strings again. To add a library, declare a property like this with matching
     * title, url and license ids and also add it to the list in build, otherwise it is never
     * shown.
     */
    private val plaidLayoutManager: OpenSourceViewModel
        get() = getEntry(R.string.os_title_plaid, R.string.os_url_plaid, R.string.os_license_plaid)

    private val jacksonCore: OpenSourceViewModel
        get() = getEntry(R.string.os_title_jackson, R.string.os_url_jackson, R.string.os_license_jackson)

    private val sentry: OpenSourceViewModel
        get() = getEntry(R.string.os_title_sentry, R.string.os_url_sentry, R.string.os_license_sentry)

    private val slf4j: OpenSourceViewModel
        get() = getEntry(R.string.os_title_slf4j, R.string.os_url_slf4j, R.string.os_license_slf4j)

    private val androidJob: OpenSourceViewModel
        get() = getEntry(R.string.os_title_android_job, R.string.os_url_android_job, R.string.os_license_android_job)

    private val branchSdk: OpenSourceViewModel
        get() = getEntry(R.string.os_title_branch_sdk, R.string.os_url_branch_sdk, R.string.os_license_branch_sdk)

    private val googleInstallReferrer: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_install_referrer, R.string.os_url_install_referrer, R.string.os_license_install_referrer
        )

    private val supportLibrary: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_support_library, R.string.os_url_support_library, R.string.os_license_support_library
        )

    private val picasso: OpenSourceViewModel
        get() = getEntry(R.string.os_title_picasso, R.string.os_url_picasso, R.string.os_license_picasso)

    private val adjust: OpenSourceViewModel
        get() = getEntry(R.string.os_title_adjust, R.string.os_url_adjust, R.string.os_license_adjust)

    private val countDownView: OpenSourceViewModel
        get() = getEntry(R.string.os_title_countdownview, R.string.os_url_countdownview, R.string.os_license_countdownview)

    private val okHttp: OpenSourceViewModel
        get() = getEntry(R.string.os_title_okhttp, R.string.os_url_okhttp, R.string.os_license_okhttp)

    private val moshi: OpenSourceViewModel
        get() = getEntry(R.string.os_title_moshi, R.string.os_url_moshi, R.string.os_license_moshi)

    private val retrofit: OpenSourceViewModel
        get() = getEntry(R.string.os_title_retrofit, R.string.os_url_retrofit, R.string.os_license_retrofit)

    private val paperParcel: OpenSourceViewModel
        get() = getEntry(R.string.os_title_paper_parcel, R.string.os_url_paper_parcel, R.string.os_license_paper_parcel)

    private val dagger: OpenSourceViewModel
        get() = getEntry(R.string.os_title_dagger, R.string.os_url_dagger, R.string.os_license_dagger)

    private val rxJava: OpenSourceViewModel
        get() = getEntry(R.string.os_title_rxjava, R.string.os_url_rxjava, R.string.os_license_rxjava)

    private val rxAndroid: OpenSourceViewModel
        get() = getEntry(R.string.os_title_rxandroid, R.string.os_url_rxandroid, R.string.os_license_rxandroid)

    private val leakCanary: OpenSourceViewModel
        get() = getEntry(R.string.os_title_leakcanary, R.string.os_url_leakcanary, R.string.os_license_leakcanary)

    private val timber: OpenSourceViewModel
        get() = getEntry(R.string.os_title_timber, R.string.os_url_timber, R.string.os_license_timber)

    private val fragmentArgs: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_fragmentargs, R.string.os_url_fragmentargs, R.string.os_license_fragmentargs
        )

    private val facebook: OpenSourceViewModel
        get() = getEntry(R.string.os_title_facebook, R.string.os_url_facebook, R.string.os_license_facebook)

    private val bottomNavigation: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_ahbottomnavigation, R.string.os_url_ahbottomnavigation, R.string.os_license_ahbottomnavigation
        )

    private val snackBar: OpenSourceViewModel
        get() = getEntry(R.string.os_title_snackbar, R.string.os_url_snackbar, R.string.os_license_snackbar)

    private val circleIndicator: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_circleindicator, R.string.os_url_circleindicator, R.string.os_license_circleindicator
        )

    private val materialTabStrip: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_materialtabstrip, R.string.os_url_materialtabstrip, R.string.os_license_materialtabstrip
        )

    private val avLoadingIndicatorView: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_avloadingindicatorview, R.string.os_url_avloadingindicatorview, R.string.os_license_avloadingindicatorview
        )

    private val cropImageView: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_cropimageview, R.string.os_url_cropimageview, R.string.os_license_cropimageview
        )

    private val photoView: OpenSourceViewModel
        get() = getEntry(R.string.os_title_photoview, R.string.os_url_photoview, R.string.os_license_photoview)

    private val rangeSeekBar: OpenSourceViewModel
        get() = getEntry(
                R.string.os_title_range_seekbar, R.string.os_url_range_seekbar, R.string.os_license_range_seekbar
        )

    /**
     * Resolves the ids in title, url, license order and passes them positionally to
     * OpenSourceViewModel. Swapping arguments here or in a getter silently mislabels an entry
     * instead of failing.
     */
    private fun getEntry(titleId: Int, urlId: Int, licenseId: Int): OpenSourceViewModel {
        return OpenSourceViewModel(
                resourceProvider.getString(titleId),
                resourceProvider.getString(urlId),
                resourceProvider.getString(licenseId)
        )
    }

    companion object {

        /**
         * Public entry point that wraps the provider in a new instance and returns its sorted
         * list. Callers never hold an OpenSourceData, so no state carries over between calls.
         */
        fun build(resourceProvider: AndroidResourceProvider): List<OpenSourceViewModel> {
            return OpenSourceData(resourceProvider).build()
        }
    }
}
