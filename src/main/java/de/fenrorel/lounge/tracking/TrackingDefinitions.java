/*
 * Declares two enums naming each tracked user event and each screen view. They have no fields or
 * methods, so every constant carries only its name and its declaration-order ordinal.
 */
package de.fenrorel.lounge.tracking;

/**
 * All tracking event and screen view definitions.
 */
public class TrackingDefinitions {

  /**
   * Constants are grouped by feature area, separated by blank lines. Renaming a constant changes
   * its name() value, and inserting or moving one shifts the ordinal() of every constant after it;
   * this matters to any code that stores or sends those values.
   */
  public enum Event {
    Authentication_Registration_Completed,
    Authentication_Resend_Email_Confirmation,
    Authentication_Request_New_Password,
    Onboarding_Facebook,
    Onboarding_Zalando,
    Onboarding_Google,
    Onboarding_Email,
    Onboarding_Register_Error,

    // Tabs
    Tab_Click_Lounge,
    Tab_Click_Cart,
    Tab_Click_Account,
    Tab_Click_Recent,
    Tab_Click_Settings,
    My_Lounge_Category_Tab_Click,
    My_Lounge_Category_Tab_Swipe,
    My_Lounge_THB_Campaign_Click,
    My_Lounge_THB_Category_Tab_Click,
    My_Lounge_Reco_Item_Click,
    My_Lounge_Reco_Item_Swipe,
    My_Lounge_Upcoming_Campaign_Reminder_Click,
    My_Lounge_Upcoming_Section_View,

    /**
     * App lifecycle events: start, reattributed start and install, followed by the instant-app
     * open and install-prompt actions.
     */
    App_Start,
    App_Start_Reattribution,
    App_Install,
    Instant_App_Open,
    Instant_App_Install_Click,
    Instant_App_Install_Prompt_Open,
    Instant_App_Install_Prompt_Install_Now_Click,
    Instant_App_Install_Prompt_Install_Later_Click,

    /**
     * Push notification opens are split into transactional and commercial, followed by local cart
     * and campaign reminder notifications.
     */
    Push_Notification_Transactional_Open,
    Push_Notification_Commercial_Open,
    Push_Notification_Local_Cart_Show,
    Push_Notification_Local_Cart_Click,
    Push_Notification_Local_Campaign_Reminder_Click,

    /**
     * Catalog layout controls: the sort menu click, the one- or two-column grid choice, and each
     * sort order.
     */
    Sort_Click,
    Grid_One,
    Grid_Two,
    Sort_Default,
    Sort_Saving,
    Sort_Price_Desc,
    Sort_Price_Asc,
    Sort_Availability,

    Catalog_CountIndicator_Shown,
    Catalog_CountIndicator_Clicked,

    /**
     * Top-level filter panel actions, then the per-facet entry clicks for category, size, color
     * and price.
     */
    Filter_Click,
    Filter_Apply,
    Filter_Cancel,
    Filter_Reset_All,
    Filter_Category_Click,
    Filter_Size_Click,
    Filter_Color_Click,
    Filter_Price_Click,

    /**
     * Actions inside each facet's detail view; only price has the extra Filter_Price_Change_Back
     * constant.
     */
    Filter_Size_Reset,
    Filter_Size_Apply,
    Filter_Size_Back,
    Filter_Color_Reset,
    Filter_Color_Apply,
    Filter_Color_Back,
    Filter_Price_Reset,
    Filter_Price_Apply,
    Filter_Price_Back,
    Filter_Price_Change_Back,
    Filter_Category_Reset,
    Filter_Category_Apply,
    Filter_Category_Back,

    /**
     * My_Filter panel actions: open, save, close, reset, and switching it on or off.
     */
    My_Filter_Open,
    My_Filter_Save_Results,
    My_Filter_Close,
    My_Filter_Reset,
    My_Filter_Enable,
    My_Filter_Disable,

    Cart_Increase_Item_Quantity,
    Cart_Decrease_Item_Quantity,
    Cart_Delete_Item,
    Cart_Close,
    Cart_Add,
    Cart_Remove,

    /**
     * Deep-link opens, split by target: Pdp, catalog or category tab.
     */
    Deeplink_Click_Pdp,
    Deeplink_Click_Catalog,
    Deeplink_Click_Category_Tab,

    Fullscreen_Click,
    Fullscreen_Swipe,
    Fullscreen_Close,
    Image_Swipe,

    Details_Click_Collapse,
    Details_Click_Expand,
    Delivery_Click_Collapse,
    Delivery_Click_Expand,
    Size_Selected,
    Quantity_Increased,
    Quantity_Decreased,
    Color_Selector_Click,
    Pdp_AddToCart_Popup_DontShowAgain_Click,

    Product_Impression,

    PdpReco_Swipe,
    PdpReco_Available,
    PdpReco_NotAvailable,
    PdpReco_Click,
    Pdp_StockLeft_OneSize_Shown,
    Pdp_StockLeft_ManySize_Shown,

    PdpBrowseColor_Available,
    PdpBrowseCategory_Available,
    PdpBrowseColor_NotAvailable,
    PdpBrowseCategory_NotAvailable,
    PdpBrowseColor_Click,
    PdpBrowseCategory_Click,
    PdpBrowseColor_Swipe,
    PdpBrowseCategory_Swipe,
    Pdp_Brand_Click,

    Preliminary_Cart_Edit_Payment,
    Preliminary_Cart_Confirm_Payment,
    Preliminary_Cart_Cancel_Order,

    Recent_Articles_Clear_Yes,
    Recent_Articles_Clear_No,
    
    /**
     * App rating responses come in three stages, the banner, the Play snack bar and the feedback
     * snack bar, and each stage has yes, no and hide.
     */
    AppRating_BannerShow,
    AppRating_BannerClick_Yes,
    AppRating_BannerClick_No,
    AppRating_BannerClick_Hide,
    
    AppRating_PlaySnackBarClick_Yes,
    AppRating_PlaySnackBarClick_No,
    AppRating_PlaySnackBarClick_Hide,
    
    AppRating_FeedbackSnackBarClick_Yes,
    AppRating_FeedbackSnackBarClick_No,
    AppRating_FeedbackSnackBarClick_Hide,

    Apptimize_AbTestParticipation,
    Apptimize_AbTestPopulation,

    Widget_CampaignOverview_Enabled,
    Widget_CampaignOverview_Enabled_From_Settings,
    Widget_CampaignOverview_Add_Click,
    Widget_CampaignOverview_Disabled,
    Widget_CampaignOverview_CampaignClick,

  }

  /**
   * Screens reported as views; these constants carry the same name and ordinal caveats as Event.
   */
  public enum ScreenView {
    /**
     * Declared first, so it holds ordinal zero; moving it would change that.
     */
    UNKNOWN,

    /**
     * Onboarding start screens, numbered one to four.
     */
    OnBoarding_Start_Screen_1,
    OnBoarding_Start_Screen_2,
    OnBoarding_Start_Screen_3,
    OnBoarding_Start_Screen_4,

    Authentication_Login,
    Authentication_Forgot_Password,
    Authentication_Registration,
    Authentication_Double_Opt_In,
    Authentication_Login_Email,
    Authentication_Login_Zalando,
    Authentication_Registration_Email,
    Authentication_TnC,

    SolnoMex_Campaign_Overview,

    Catalog,

    Cart,
    Cart_Expiry_Notification,
    Pdp,
    Pdp_AddToCart_Popup,
    Checkout_Address_Step,
    Checkout_Confirmation_Step,
    Checkout_Success_Step,
    Preliminary_Cart_Dialog,

    UserAccount_Details,
    UserAccount_Orders,
    Recent_Articles,

    Settings,
    Settings_Newsletter,
    Settings_Contact,
    Settings_Contact_Form,
    Settings_Help,
    Settings_Terms,
    Settings_Privacy,
    Settings_Legal,

    Instant_App,
    Widget
  }


}
