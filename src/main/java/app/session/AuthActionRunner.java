/*
 * Function0 callback that opens a configured web address through WebLinkRouter.openExternal. It
 * takes the router, Context and ConfigHolder from fields of an l_2 holder, and every call returns
 * Unit.INSTANCE.
 */
package app.session;

import app.config.ConfigHolder;
import app.checkout.webview.WebLinkRouter;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.openid.appauth.l_2;

public final class AuthActionRunner implements Function0 {
    public final int variant;
    public final l_2 holder;

    public AuthActionRunner(l_2 holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    // Opens one of the configured links, chosen by the variant
    @Override
    public final Object invoke() {
        // Variant 0 opens the config's externalUrl; every other value, not just 1, falls to
        // default and opens linkUrl. getConfig is read on each invoke, so the address reflects the
        // config at call time. If the holder fields hold other types, the casts throw
        // ClassCastException.
        switch (this.variant) {
            case 0:
                WebLinkRouter.openExternal((WebLinkRouter) this.holder.c, (Context) this.holder.a, ((ConfigHolder) this.holder.d).getConfig().externalUrl);
                return Unit.INSTANCE;
            default:
                WebLinkRouter.openExternal((WebLinkRouter) this.holder.c, (Context) this.holder.a, ((ConfigHolder) this.holder.d).getConfig().linkUrl);
                return Unit.INSTANCE;
        }
    }
}
