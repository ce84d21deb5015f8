/*
 * Copies a server app-config response into the AppRuntimeConfig given at construction, updating
 * that one object in place and returning it rather than making a new one. Each convert call always
 * overwrites the base URL and the support flag. The locale and the image-path, link and content
 * sections are applied only when present. A missing section leaves its fields holding whatever
 * earlier calls or other code put there. The locale is pushed into LocaleProvider as a side effect
 * before any config field is touched.
 */
package de.fenrorel.lounge.data.converter;

import de.fenrorel.lounge.data.Converter;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.entity.data.config.AppConfigResponse;
import de.fenrorel.lounge.entity.data.config.Content;
import de.fenrorel.lounge.entity.data.config.ImagePath;
import de.fenrorel.lounge.entity.data.config.Links;
import de.fenrorel.lounge.ui.util.LocaleProvider;

public class ConfigConverter extends Converter<AppConfigResponse, AppRuntimeConfig> {

    private final AppRuntimeConfig appRuntimeConfig;
    private final LocaleProvider localeProvider;

    public ConfigConverter(AppRuntimeConfig appRuntimeConfig, LocaleProvider localeProvider) {
        this.appRuntimeConfig = appRuntimeConfig;
        this.localeProvider = localeProvider;
    }

    @Override
    public AppRuntimeConfig convert(AppConfigResponse response) {
        // A null locale leaves the provider's current locale unchanged rather than clearing it.
        if (response.locale != null) {
            localeProvider.setLocale(response.locale);
        }
        // Assigned without a null check, so a response lacking these values still overwrites
        // earlier ones with whatever it holds.
        appRuntimeConfig.baseWebUrl = response.baseUrl;
        appRuntimeConfig.isAppVersionSupported = response.supported;
        ImagePath imagePaths = response.imagePaths;
        if (imagePaths != null) {
            appRuntimeConfig.articleImagePath = imagePaths.articleImagePath;
            appRuntimeConfig.eventImagePath = imagePaths.eventImagePath;
            appRuntimeConfig.solnoMexImagePath = imagePaths.solnomexImagePath;
            appRuntimeConfig.videoPath = imagePaths.videoPath;
            // Response and config names differ here: the response's preview path fills the
            // config's thumbnail field.
            appRuntimeConfig.videoThumbnailPath = imagePaths.videoPreviewPath;
        }
        Links links = response.links;
        if (links != null) {
            appRuntimeConfig.myAccountWebUrl = links.myAccount;
            appRuntimeConfig.myOrdersWebUrl = links.myAccountOrder;
            appRuntimeConfig.checkoutWebUrl = links.checkout;
            appRuntimeConfig.helpWebUrl = links.help;
            appRuntimeConfig.impressWebUrl = links.impress;
            appRuntimeConfig.creditCheckWebUrl = links.creditRating;
            appRuntimeConfig.termsAndConditionsWebUrl = links.terms;
            appRuntimeConfig.contactFormWebUrl = links.contact;
            appRuntimeConfig.privacyPolicyWebUrl = links.privacy;
            appRuntimeConfig.newsletterSettingsWebUrl = links.myAccountNewsletter;
        }
        Content content = response.content;
        if (content != null) {
            appRuntimeConfig.businessHoursInfo = content.businessHours;
            appRuntimeConfig.hotLineNumber = content.hotLine;
            appRuntimeConfig.customerCareEmail = content.customerCareEmail;
        }
        return appRuntimeConfig;
    }
}
