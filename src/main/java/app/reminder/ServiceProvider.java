/*
 * Supplies one API service built from a captured ApiClient, with the interface chosen by a fixed
 * index. Each instance captures a client and an index, and invoke passes the matching interface
 * Class to ApiClient.createService and returns its result. This class caches nothing, so every
 * invoke calls createService again. Indexes 0 to 27 each name an interface in the switch, and any
 * other value falls to ReviewApi.
 */
package app.reminder;

import app.network2.ApiClient;
import de.fenrorel.lounge.config.configo.data.ConfigoApi;
import functions.Function0;
import notification.api.DeviceTokenApi;

public final class ServiceProvider implements Function0 {
    /**
     * Selects the interface in invoke. Because it is final, a given instance always requests the
     * same service type.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ ApiClient container;

    /**
     * Parameters come as client then index. Nothing checks that the index lies in the mapped
     * range.
     */
    public /* synthetic */ ServiceProvider(ApiClient apiClient, int index) {
        this.index = index;
        container = apiClient;
    }

    @Override
    public final Object invoke() {
        ApiClient client = container;
        // Each case passes the interface's Class to createService. Adding an interface means adding
        // a case with a new index, then constructing a ServiceProvider with that index.
        switch (index) {
            case 0:
                return ApiClient.createService(client, de.fenrorel.lounge.reminder.data.ReminderSubscriptionApi.class);
            case 1:
                return ApiClient.createService(client, app.loyalty2.LoyaltyApi2.class);
            case 2:
                return ApiClient.createService(client, de.fenrorel.lounge.catalog.data.CatalogRetrofitApi.class);
            case 3:
                return ApiClient.createService(client, app.account2.UserAccountApi.class);
            case 4:
                return ApiClient.createService(client, de.fenrorel.lounge.abtesting.octopus.data.OctopusApiClient.class);
            // Indexes 5 and 6 both build SocialLoginApi, so two providers with different indexes
            // yield the same service type.
            case 5:
                return ApiClient.createService(client, de.fenrorel.lounge.authentication.data.SocialLoginApi.class);
            case 6:
                return ApiClient.createService(client, de.fenrorel.lounge.authentication.data.SocialLoginApi.class);
            case 7:
                return ApiClient.createService(client, de.fenrorel.lounge.authentication.data.RefreshTokenApi.class);
            case 8:
                return ApiClient.createService(client, de.fenrorel.lounge.cart.data.CartRetrofitApi.class);
            case 9:
                return ApiClient.createService(client, de.fenrorel.lounge.catalog.data.CatalogStockApi.class);
            case 10:
                ConfigoApi.Companion configoApi = ConfigoApi.Companion;
                // Index 10 builds ConfigoService, not ConfigoApi.
                return ApiClient.createService(client, de.fenrorel.lounge.config.configo.data.ConfigoService.class);
            case 11:
                return ApiClient.createService(client, de.fenrorel.lounge.customer.data.CustomerService.class);
            case 12:
                return ApiClient.createService(client, de.fenrorel.lounge.filters.data.FilterApi2.class);
            case 13:
                return ApiClient.createService(client, de.fenrorel.lounge.solnomex.data.ArticleRecommendationsApi2.class);
            case 14:
                return ApiClient.createService(client, de.fenrorel.lounge.solnomex.data.CampaignTabApi.class);
            case 15:
                return ApiClient.createService(client, de.fenrorel.lounge.solnomex.data.ArticleCarouselApi.class);
            case 16:
                return ApiClient.createService(client, de.fenrorel.lounge.solnomex.data.ArticlesApi.class);
            case 17:
                return ApiClient.createService(client, de.fenrorel.lounge.order.data.OrderService.class);
            case 18:
                // Index 18 uses app.pdp.api.ArticlesCarouselApi, a different interface from the
                // ArticleCarouselApi at index 15.
                return ApiClient.createService(client, app.pdp.api.ArticlesCarouselApi.class);
            case 19:
                return ApiClient.createService(client, de.fenrorel.lounge.pdp.data.PdpRetrofitApi.class);
            case 20:
                return ApiClient.createService(client, de.fenrorel.lounge.pdp.data.StockService.class);
            case 21:
                return ApiClient.createService(client, de.fenrorel.lounge.pdp.marketingmaterials.data.MarketingMaterialsService.class);
            case 22:
                return ApiClient.createService(client, de.fenrorel.lounge.search.data.SuggestedBrandsAndArticlesApi.class);
            case 23:
                return ApiClient.createService(client, de.fenrorel.lounge.search.data.SearchSuggestionsService.class);
            case 24:
                return ApiClient.createService(client, app.articleapi.SizeGuideArticleApi.class);
            case 25:
                return ApiClient.createService(client, product.ProductApi.class);
            case 26:
                return ApiClient.createService(client, myfilter.api.MyFilterApi2.class);
            case 27:
                return ApiClient.createService(client, DeviceTokenApi.class);
            // Serves index 27's neighbour 28 and every unmapped value, for example -1 or 40. All
            // of them return ReviewApi rather than failing.
            default:
                return ApiClient.createService(client, review.ReviewApi.class);
        }
    }
}
