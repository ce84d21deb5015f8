/*
 * A two-argument suspend lambda. invoke creates a fresh copy via create and runs its body at once.
 * The body reads theme, client ids and consent id from the ParameterDependencies and packs
 * tracking ids into a single tc value. It also adds acr_values and premise when present and copies
 * everything into the shared params object.
 */
package app.sso3;

import android.content.Context;

import app.consent.ConsentIdSource;
import app.consent.ConsentIdStore;
import app.format.EntryFormatter;
import app.holder.ParameterDependencies;
import app.identity.ClientIdProvider;
import app.theme.ThemeResolver;
import app.tracking.TrackingDependencies;

import de.fenrorel.lounge.sso.SsoPremise;

import kj.C_2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Builds the SSO query parameters and adds them to the given map.
public final class SsoTokenFetcher extends Mi.i_2 implements Ti.e_2 {
    public final Ii.g_2 params;
    public final SsoActivityLifecycleCallbacks config;
    public final AuthenticateRequest mapper;

    public SsoTokenFetcher(Ii.g_2 params, SsoActivityLifecycleCallbacks config, AuthenticateRequest request, Ki.d_2 completion) {
        super(2, completion);
        this.params = params;
        this.config = config;
        this.mapper = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SsoTokenFetcher fetcher = (SsoTokenFetcher)this.create((C_2) obj, (Ki.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Ki.d_2 create(Object obj, Ki.d_2 completion) {
        AuthenticateRequest request = this.mapper;
        // The new instance reuses the same params object, so writes made in invokeSuspend reach
        // the object the creator holds.
        return new SsoTokenFetcher(this.params, this.config, request, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(object);
        ParameterDependencies dependencies = this.config.parameterDependencies;
        AuthenticateRequest request = this.mapper;
        Ii.g_2 queryParams = new Ii.g_2();
        // apptheme is "dark" when the theme resolver reports dark mode for the context, otherwise
        // "light".
        queryParams.put("apptheme", ((ThemeResolver) dependencies.themeResolver).isDarkTheme((Context) dependencies.context) ? "dark" : "light");
        ClientIdProvider clientIds = (ClientIdProvider) dependencies.clientIds;
        // The next two keys both carry the same client id value.
        queryParams.put("cid", clientIds.getClientId());
        queryParams.put("zalando_client_id", clientIds.getClientId());
        queryParams.put("device_consent_id", ((ConsentIdStore) (ConsentIdSource) ((S9.a_2) dependencies.consentIds).get()).getConsentId());
        TrackingDependencies tracking = (TrackingDependencies) dependencies.tracking;
        // Tracking ids come from the tracking dependencies' own client id and consent sources,
        // which are separate objects from the ones used above.
        Ii.g_2 trackingParams = new Ii.g_2();
        ClientIdProvider trackingClientIds = (ClientIdProvider) tracking.clientIds;
        trackingParams.put("gcid", trackingClientIds.getClientId());
        trackingParams.put("zcid", trackingClientIds.getClientId());
        trackingParams.put("dcid", ((ConsentIdStore) (ConsentIdSource) ((S9.a_2) tracking.consentIds).get()).getConsentId());
        trackingParams.put("pf", "android_app");
        trackingParams.put("av", "2.68.1");
        // branding is added only when the request asks for the new SSO screen.
        if (request.shouldShowNewSsoScreen) {
            trackingParams.put("branding", "lounge");
        }
        // tc is built from the tracking entries, using a "," separator argument and
        // EntryFormatter(28) for each entry.
        queryParams.put("tc", Hi.q_2.q0(trackingParams.b().entrySet(), ",", null, null, new EntryFormatter(28), 30));
        String authContextReference = request.authContextReference;
        // acr_values is left out entirely when no auth context reference is set.
        if (authContextReference != null) {
            queryParams.put("acr_values", authContextReference);
        }
        Ii.g_2 builtParams = queryParams.b();
        Ii.g_2 params = this.params;
        params.putAll(builtParams);
        SsoPremise premise = request.premise;
        // premise goes straight into params after the copy, and only when the request has one.
        if (premise != null) {
            params.put("premise", premise.getValue());
        }
        return Unit.INSTANCE;
    }
}
