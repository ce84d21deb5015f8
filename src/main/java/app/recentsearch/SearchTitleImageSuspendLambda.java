/*
 * Chooses a title image URL that stays fixed for a calendar day of the month. A URL cached in the
 * session storage's values map is reused when its stored day matches today. Otherwise the URL is
 * picked from SearchConfig's title images by day, resolved through imageResolver, and cached with
 * the day. invokeSuspend returns a value in one pass and never suspends. Both create and invoke
 * build a new instance bound to the same CarouselDependencies.
 */
package app.recentsearch;

import app.featureconfig.ConfigoFeatureConfigService;

import coroutine.context.Continuation;

import coroutines2.SuspendLambda;

import de.fenrorel.lounge.search.config.SearchConfig;
import de.fenrorel.lounge.util.data.TimeFactory;

import functions.Function2;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import preferences.FeatureConfigStore;
import de.fenrorel.lounge.data.SessionStorage;

import kotlinx.coroutines.CoroutineScope;

public final class SearchTitleImageSuspendLambda extends SuspendLambda implements Function2 {
    public final CarouselDependencies owner;

    public SearchTitleImageSuspendLambda(CarouselDependencies carouselDependencies, Continuation continuation) {
        super(2, continuation);
        this.owner = carouselDependencies;
    }

    @Override
    public final Continuation create(Object screen, Continuation continuation) {
        return new SearchTitleImageSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast. The new instance runs at once with Unit as its input.
        return ((SearchTitleImageSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        Calendar calendar = Calendar.getInstance();
        CarouselDependencies carouselDependencies = this.owner;
        TimeFactory timeFactory = carouselDependencies.timeFactory;
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 5 of Calendar is DAY_OF_MONTH, so nextInt ranges from 1 to 31 for the current
        // system time.
        int nextInt = calendar.get(5);
        SessionStorage sessionStorage = carouselDependencies.sessionStorage;
        // The storage is cast to FeatureConfigStore to reach its values map. Any other
        // SessionStorage implementation would fail here with a ClassCastException.
        FeatureConfigStore store = (FeatureConfigStore) sessionStorage;
        // The cached image is only valid on the day of the month it was stored.
        String str = (String) store.values.get("SEARCH_TITLE_IMAGE_URL");
        if (str != null) {
            Integer storedDay = (Integer) store.values.get("SEARCH_TITLE_IMAGE_DAY");
            // A missing stored day discards the URL just as a different day does.
            if (storedDay == null || storedDay.intValue() != nextInt) {
                str = null;
            }
        }

        if (str == null) {
            List carouselItems = ((SearchConfig) ((ConfigoFeatureConfigService) carouselDependencies.featureConfigService).loadFeatureConfig(SearchConfig.Companion)).getTitleImages();
            if (!carouselItems.isEmpty()) {
                // Day d picks index (d - 1) mod size. With 4 images, day 1 gives index 0, day 4
                // gives index 3 and day 5 wraps to 0.
                String str2 = (String) carouselItems.get((nextInt - 1) % carouselItems.size());
                String resolvedUrl = carouselDependencies.imageResolver.resolve(str2);
                // Storing the day with the resolved URL lets later calls on the same day skip the
                // config load.
                store.values.put("SEARCH_TITLE_IMAGE_DAY", Integer.valueOf(nextInt));
                store.values.put("SEARCH_TITLE_IMAGE_URL", resolvedUrl);
                return resolvedUrl;
            }
            // An empty image list caches nothing, so the config is read again on the next call.
            return null;
        }
        return str;
    }
}
