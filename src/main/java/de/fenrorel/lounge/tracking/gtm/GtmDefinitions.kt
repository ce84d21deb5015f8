/*
 * Holds fixed lookup tables that turn the app's tracking identifiers into the strings the tracking
 * code reports. A single object keeps three tables: an integer-keyed sparse array of "UA-" ID
 * strings, a map from ScreenView values to screen names, and a map from Event values to event
 * names. All three are filled once, the first time the object is touched, and nothing here changes
 * them afterwards. Callers look an entry up by its key and get null back for any key that has no
 * entry, so a missing mapping shows up as null rather than as an error.
 */
package de.fenrorel.lounge.tracking.gtm

import android.support.v4.util.SparseArrayCompat
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView

/**
 * Because this is a Kotlin object, there is one instance, created on first access. Its property
 * initializers and init block run in the order written during that creation, so every table is
 * fully filled before any caller can read it.
 */
object GtmDefinitions {
    @JvmField
    val GA_COUNTRY_CODES: SparseArrayCompat<String> = SparseArrayCompat()

    /**
     * The array is filled here, after its declaration, and this block must stay below the
     * property: initialization runs top to bottom, so the puts only work once the empty array has
     * been assigned. The keys are sparse, with nothing between 18 and 35 and nothing at 42.
     * SparseArrayCompat stores only the listed keys, so get(19) returns null rather than a default
     * ID.
     */
    init {
        // Keys are inserted in ascending order, and SparseArrayCompat keeps its keys sorted, so
        // each put lands at the end of the key array. A put on a key that already exists replaces
        // the earlier value instead of adding a second one.
        GA_COUNTRY_CODES.put(17, "UA-00000000-1")
        GA_COUNTRY_CODES.put(18, "UA-00000000-4")
        GA_COUNTRY_CODES.put(35, "UA-00000000-5")
        GA_COUNTRY_CODES.put(36, "UA-00000000-6")
        // Keys 36 and 37 hold the same ID string, so a lookup with either key yields identical
        // output.
        GA_COUNTRY_CODES.put(37, "UA-00000000-6")
        GA_COUNTRY_CODES.put(38, "UA-00000000-8")
        GA_COUNTRY_CODES.put(39, "UA-00000000-9")
        GA_COUNTRY_CODES.put(40, "UA-00000000-15")
        // As with 36 and 37, keys 40 and 41 share one ID string.
        GA_COUNTRY_CODES.put(41, "UA-00000000-15")
        GA_COUNTRY_CODES.put(43, "UA-00000000-25")
        GA_COUNTRY_CODES.put(44, "UA-00000000-29")
        GA_COUNTRY_CODES.put(45, "UA-00000000-30")
        GA_COUNTRY_CODES.put(46, "UA-00000000-31")
    }

    /**
     * Maps each ScreenView constant to its reported screen name. Most names are dotted paths under
     * "app.screen.", and the settings screens are nested one level deeper: Settings_Help gives
     * "app.screen.settings.help". UNKNOWN maps to the literal "N/A", so an unidentified screen
     * still resolves to a string. Any ScreenView missing from this list makes get return null. The
     * declared type is a mutable HashMap, so any code holding the reference can add or replace
     * entries after startup, which would change the names every later lookup returns.
     */
    val SCREEN_NAMES: HashMap<ScreenView, String> = hashMapOf(
            ScreenView.OnBoarding_Start_Screen_1 to "app.screen.startscreen1",
            ScreenView.OnBoarding_Start_Screen_2 to "app.screen.startscreen2",
            ScreenView.OnBoarding_Start_Screen_3 to "app.screen.startscreen3",
            ScreenView.OnBoarding_Start_Screen_4 to "app.screen.startscreen4",
            ScreenView.Authentication_Login to "app.screen.login",
            ScreenView.Authentication_Forgot_Password to "app.screen.login.forgot",
            ScreenView.Authentication_Double_Opt_In to "app.screen.register.soi",
            ScreenView.Authentication_Registration to "app.screen.register",
            ScreenView.SolnoMex_Campaign_Overview to "app.screen.campaignOverview",
            ScreenView.Instant_App to "app.screen.instantapp",
            ScreenView.UNKNOWN to "N/A",
            ScreenView.Catalog to "app.screen.catalog",
            ScreenView.Cart to "app.screen.cartOverview",
            ScreenView.Cart_Expiry_Notification to "app.screen.pncartexpiry",
            ScreenView.Pdp to "app.screen.pdp",
            ScreenView.Pdp_AddToCart_Popup to "app.screen.cart.popup",
            ScreenView.Checkout_Address_Step to "app.screen.checkout.address",
            ScreenView.Checkout_Confirmation_Step to "app.screen.checkout.confirm",
            ScreenView.Checkout_Success_Step to "app.screen.checkout.success",
            ScreenView.Settings to "app.screen.settings",
            ScreenView.Recent_Articles to "app.screen.lastSeen",
            ScreenView.Settings_Contact to "app.screen.settings.contact",
            ScreenView.Settings_Contact_Form to "app.screen.settings.contact.form",
            ScreenView.Settings_Help to "app.screen.settings.help",
            ScreenView.Settings_Legal to "app.screen.settings.legal",
            ScreenView.Settings_Newsletter to "app.screen.settings.newsletter",
            ScreenView.Settings_Privacy to "app.screen.settings.privacy",
            ScreenView.Settings_Terms to "app.screen.settings.tos",
            ScreenView.UserAccount_Details to "app.screen.account.data",
            ScreenView.UserAccount_Orders to "app.screen.account.orders",
            ScreenView.Preliminary_Cart_Dialog to "app.screen.checkout.error",
            ScreenView.Widget to "app.screen.widget"
    )

    /**
     * Maps each Event constant to its reported event name. Values containing %s are format
     * patterns with one slot that must be filled before use:
     * String.format("catalog.filterApp.apply.%s", "color") yields "catalog.filterApp.apply.color".
     * My_Lounge_THB_Campaign_Click and My_Lounge_THB_Category_Tab_Click share one pattern, so only
     * the filled-in argument separates them in the output. Filter_Price_Reset is listed twice with
     * the same string; hashMapOf keeps the later pair, so the entry is unchanged. Some names, such
     * as "addToCart" and "promoView", have no dotted prefix. Events missing from the list resolve
     * to null.
     */
    val EVENT_NAMES: HashMap<Event, String> = hashMapOf(
            Event.Authentication_Request_New_Password to "appLogin.passwordForgot.request",
            Event.Authentication_Resend_Email_Confirmation to "appRegister.emailSoi.request",
            Event.Authentication_Registration_Completed to "app.signup.completed",

            Event.Tab_Click_Lounge to "app.tabbar.lounge",
            Event.Tab_Click_Cart to "app.tabbar.cart",
            Event.Tab_Click_Account to "app.tabbar.account",
            Event.Tab_Click_Settings to "app.tabbar.settings",

            Event.App_Start to "app.user.loggedIn",
            Event.App_Start_Reattribution to "app.reattribution.open",

            Event.Sort_Click to "catalog.filterFlyoutClick.sorting",
            Event.Sort_Default to "catalog.sorting.default",
            Event.Sort_Price_Asc to "catalog.sorting.priceAsc",
            Event.Sort_Price_Desc to "catalog.sorting.priceDesc",
            Event.Sort_Saving to "catalog.sorting.saving",
            Event.Sort_Availability to "catalog.sorting.availability",

            Event.App_Install to "app.initial.open",


            Event.Instant_App_Open to "instant.apps.open",
            Event.Instant_App_Install_Click to "instant.apps.appinstall",
            Event.Instant_App_Install_Prompt_Open to "instantapp.prompt.displayed",
            Event.Instant_App_Install_Prompt_Install_Now_Click to "instantapp.prompt.install",
            Event.Instant_App_Install_Prompt_Install_Later_Click to "instantapp.prompt.suspend",

            Event.Grid_One to "catalog.grid.one",
            Event.Grid_Two to "catalog.grid.two",

            Event.Catalog_CountIndicator_Shown to "catalog.totItems.showed",
            Event.Catalog_CountIndicator_Clicked to "catalog.goToTopPage",

            Event.Filter_Click to "catalog.filterApp.open",
            Event.Filter_Apply to "catalog.filterApp.apply.%s",
            Event.Filter_Cancel to "catalog.filterApp.cancel",
            Event.Filter_Reset_All to "catalog.filterApp.reset",

            Event.Filter_Category_Click to "catalog.filterFlyoutClick.category",
            Event.Filter_Size_Click to "catalog.filterFlyoutClick.size",
            Event.Filter_Color_Click to "catalog.filterFlyoutClick.color",
            Event.Filter_Price_Click to "catalog.filterFlyoutClick.price",

            Event.Filter_Color_Apply to "catalog.filterFlyoutClick.color.apply",
            Event.Filter_Color_Back to "catalog.filterFlyoutClick.color.back",
            Event.Filter_Color_Reset to "catalog.filterFlyoutClick.color.reset",

            Event.Filter_Size_Apply to "catalog.filterFlyoutClick.size.apply",
            Event.Filter_Size_Back to "catalog.filterFlyoutClick.size.back",
            Event.Filter_Size_Reset to "catalog.filterFlyoutClick.size.reset",

            Event.Filter_Price_Apply to "catalog.filterFlyoutClick.price.apply",
            Event.Filter_Price_Back to "catalog.filterFlyoutClick.price.back",
            Event.Filter_Price_Reset to "catalog.filterFlyoutClick.price.reset",

            Event.Filter_Price_Change_Back to "catalog.filterFlyoutClick.price.change.back",

            Event.Filter_Category_Apply to "catalog.filterFlyoutClick.category.apply",
            Event.Filter_Category_Back to "catalog.filterFlyoutClick.category.back",
            Event.Filter_Category_Reset to "catalog.filterFlyoutClick.category.reset",

            Event.My_Filter_Open to "catalog.filterFlyoutClick.myfilter",
            Event.My_Filter_Save_Results to "catalog.filterFlyoutClick.myfilter.apply.%s",
            Event.My_Filter_Close to "catalog.filterFlyoutClick.myfilter.back",
            Event.My_Filter_Reset to "catalog.filterFlyoutClick.myfilter.reset",
            Event.My_Filter_Enable to "catalog.filterFlyoutClick.myfilter.on",
            Event.My_Filter_Disable to "catalog.filterFlyoutClick.myfilter.off",
            Event.Filter_Price_Reset to "catalog.filterFlyoutClick.price.reset",

            Event.Cart_Increase_Item_Quantity to "app.cartOverview.quantity.plus",
            Event.Cart_Decrease_Item_Quantity to "app.cartOverview.quantity.minus",
            Event.Cart_Delete_Item to "app.cartOverview.item.delete",
            Event.Cart_Close to "app.cartOverview.exit",

            Event.My_Lounge_Category_Tab_Click to "campaignOverview.categoryTab.click.%s",
            Event.My_Lounge_Category_Tab_Swipe to "campaignOverview.categoryTab.swipe.%s",
            Event.My_Lounge_THB_Campaign_Click to "campaignOverview.topHilightBanner.%s",
            Event.My_Lounge_THB_Category_Tab_Click to "campaignOverview.topHilightBanner.%s",
            Event.My_Lounge_Reco_Item_Click to "campaignOverview.reco.click",
            Event.My_Lounge_Reco_Item_Swipe to "campaignOverview.reco.swipe",
            Event.My_Lounge_Upcoming_Campaign_Reminder_Click to "campaignOverview.calendarClick.%s",
            Event.My_Lounge_Upcoming_Section_View to "promoView",

            Event.Fullscreen_Click to "pdp.fullscreen.open",
            Event.Fullscreen_Swipe to "pdp.fullscreen.swipe",
            Event.Fullscreen_Close to "pdp.fullscreen.close",
            Event.Image_Swipe to "pdp.image.swipe",
            Event.Details_Click_Collapse to "pdp.flyout.productDetails.collapse",
            Event.Details_Click_Expand to "pdp.flyout.productDetails.expand",
            Event.Delivery_Click_Collapse to "pdp.flyout.delivery.collapse",
            Event.Delivery_Click_Expand to "pdp.flyout.delivery.expand",
            Event.Size_Selected to "pdp.size.selection",
            Event.Quantity_Increased to "pdp.quantity.plus",
            Event.Quantity_Decreased to "pdp.quantity.minus",
            Event.Color_Selector_Click to "pdp.color.change",
            Event.Pdp_AddToCart_Popup_DontShowAgain_Click to "pdp.cartPopup.show.off",

            Event.Cart_Add to "addToCart",
            Event.Cart_Remove to "removeFromCart",

            Event.Deeplink_Click_Pdp to "app.entry.deeplink.pdp",
            Event.Deeplink_Click_Catalog to "app.entry.deeplink.catalog",
            Event.Deeplink_Click_Category_Tab to "app.entry.deeplink.categoryTab.%s",

            Event.Push_Notification_Transactional_Open to "app.notification.PNtransactional",
            Event.Push_Notification_Commercial_Open to "app.notification.PNcommercial",
            Event.Push_Notification_Local_Cart_Show to "app.notification.PNlocal.cartExpiryShow",
            Event.Push_Notification_Local_Cart_Click to "app.notification.PNlocal.cartExpiryClick",
            Event.Push_Notification_Local_Campaign_Reminder_Click to "app.notification.PNlocal.notifyMe",

            Event.Product_Impression to "productImpression",

            Event.PdpReco_Available to "pdp.reco.shown",
            Event.PdpReco_NotAvailable to "pdp.reco.notShown",
            Event.PdpReco_Click to "pdp.reco.click",
            Event.PdpReco_Swipe to "pdp.reco.swipe",
            Event.Pdp_StockLeft_OneSize_Shown to "pdp.lessStock.oneSize",
            Event.Pdp_StockLeft_ManySize_Shown to "pdp.lessStock.manySize",

            Event.PdpBrowseColor_Available to "pdp.browseColor.shown",
            Event.PdpBrowseCategory_Available to "pdp.browseCategory.shown",
            Event.PdpBrowseColor_NotAvailable to "pdp.browseColor.notshown",
            Event.PdpBrowseCategory_NotAvailable to "pdp.browseCategory.notshown",
            Event.PdpBrowseColor_Click to "pdp.browseColor.click",
            Event.PdpBrowseCategory_Click to "pdp.browseCategory.click",
            Event.PdpBrowseColor_Swipe to "pdp.browseColor.swipe",
            Event.PdpBrowseCategory_Swipe to "pdp.browseCategory.swipe",

            Event.Pdp_Brand_Click to "pdp.brandname.click",

            Event.Preliminary_Cart_Cancel_Order to "app.event.checkout.error.cancelOrder",
            Event.Preliminary_Cart_Confirm_Payment to "app.event.checkout.error.confirmPayment",
            Event.Preliminary_Cart_Edit_Payment to "app.event.checkout.error.editPayment",

            Event.AppRating_BannerShow to "app.rating.banner.show",
            Event.AppRating_BannerClick_Yes to "app.rating.banner.yes",
            Event.AppRating_BannerClick_No to "app.rating.banner.no",
            Event.AppRating_BannerClick_Hide to "app.rating.banner.hide",
            Event.AppRating_PlaySnackBarClick_Yes to "app.rating.overlay.yes",
            Event.AppRating_PlaySnackBarClick_No to "app.rating.overlay.no",
            Event.AppRating_PlaySnackBarClick_Hide to "app.rating.overlay.hide",
            Event.AppRating_FeedbackSnackBarClick_Yes to "app.rating.feedback.yes",
            Event.AppRating_FeedbackSnackBarClick_No to "app.rating.feedback.no",
            Event.AppRating_FeedbackSnackBarClick_Hide to "app.rating.feedback.hide",

            Event.Apptimize_AbTestParticipation to "ABtest.apptimize.participation",
            Event.Apptimize_AbTestPopulation to "ABtest.apptimize.population",

            Event.Widget_CampaignOverview_Enabled to "widget.campaignOverview.enabled",
            Event.Widget_CampaignOverview_Enabled_From_Settings to "widget.settings.enabled",
            Event.Widget_CampaignOverview_Add_Click to "widget.settings.addWidget",
            Event.Widget_CampaignOverview_Disabled to "widget.campaignOverview.disabled",
            Event.Widget_CampaignOverview_CampaignClick to "widget.campaignOverview.campaignClick",

            Event.Recent_Articles_Clear_Yes to "app.tabbar.lastSeen.clearConfirm",
            Event.Recent_Articles_Clear_No to "app.tabbar.lastSeen.clearClose"
    )
}
