/*
 * Holds the Adjust lookup tables for the two app variants, keyed by screen or event;
 * AdjustTrackingDispatcher picks the Prive or Lounge pair of maps once from the app info. In each
 * Pair the first string is sent as the trackEvent callback parameter and the second is used as the
 * Adjust event token. Entries with the same key share their first string across variants but carry
 * different tokens.
 */
package de.fenrorel.lounge.tracking.tool

import android.support.v4.util.Pair

import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView

object AdjustDefinitions {
    /**
     * Every screen table must contain Checkout_Success_Step, which the dispatcher reads with a
     * non-null assertion for revenue events; any other screen missing from a table is logged and
     * skipped.
     */
    val LOUNGE_SCREEN_NAMES_TOKENS = hashMapOf(
            ScreenView.OnBoarding_Start_Screen_1 to Pair("app.screen.startscreen1", "t9pl5w"),
            ScreenView.Authentication_Login to Pair("app.screen.login", "h41dev"),
            ScreenView.Authentication_Forgot_Password to Pair("app.screen.login.forgot", "gkkrw5"),
            ScreenView.Authentication_Double_Opt_In to Pair("app.screen.register.soi", "er7b9c"),
            ScreenView.Authentication_Registration to Pair("app.screen.register", "1rjkyx"),
            ScreenView.Catalog to Pair("app.screen.catalog", "5ihi5n"),
            ScreenView.SolnoMex_Campaign_Overview to Pair("app.screen.campaignOverview", "cahbgk"),
            ScreenView.Pdp to Pair("app.screen.pdp", "85neqj"),
            ScreenView.Checkout_Address_Step to Pair("app.screen.checkout.address", "iigvsx"),
            ScreenView.Checkout_Confirmation_Step to Pair("app.screen.checkout.confirm", "a0hthv"),
            ScreenView.Checkout_Success_Step to Pair("app.screen.checkout.success", "ignypj")
    )

    val LOUNGE_EVENT_NAMES_TOKENS = hashMapOf(
            Event.Authentication_Registration_Completed to Pair("app.signup.completed", "i9ff1y"),
            Event.App_Start to Pair("app.user.loggedIn", "r9r10r"),
            Event.App_Start_Reattribution to Pair("app.reattribution.open", "wvsndn"),
            Event.Cart_Add to Pair("ecommerce.cart.addToCart", "sx4id7"))

    /**
     * Unlike the Lounge table, this one has no Authentication_Double_Opt_In entry, so that screen
     * is not sent to Adjust in the Prive app.
     */
    val PRIVE_SCREEN_NAMES_TOKENS = hashMapOf(
            ScreenView.OnBoarding_Start_Screen_1 to Pair("app.screen.startscreen1", "cf7uw9"),
            ScreenView.Authentication_Login to Pair("app.screen.login", "cvt18i"),
            ScreenView.Authentication_Forgot_Password to Pair("app.screen.login.forgot", "qodwyr"),
            ScreenView.Authentication_Registration to Pair("app.screen.register", "ga7h4g"),
            ScreenView.Catalog to Pair("app.screen.catalog", "stjwl1"),
            ScreenView.SolnoMex_Campaign_Overview to Pair("app.screen.campaignOverview", "90rlxp"),
            ScreenView.Pdp to Pair("app.screen.pdp", "3ovau4"),
            ScreenView.Checkout_Address_Step to Pair("app.screen.checkout.address", "fdsd8h"),
            ScreenView.Checkout_Confirmation_Step to Pair("app.screen.checkout.confirm", "agmfr5"),
            ScreenView.Checkout_Success_Step to Pair("app.screen.checkout.success", "5sc01b")
    )

    /**
     * Both event tables need an App_Start entry, because the dispatcher sends App_Start before the
     * first event of each session for a known customer.
     */
    val PRIVE_EVENT_NAMES_TOKENS = hashMapOf(
            Event.Authentication_Registration_Completed to Pair("app.signup.completed", "j47gje"),
            Event.App_Start to Pair("app.user.loggedIn", "tssoih"),
            Event.App_Start_Reattribution to Pair("app.reattribution.open", "4rolat"),
            Event.Cart_Add to Pair("ecommerce.cart.addToCart", "klt1i5")
    )
}
