/*
 * Callback taking a Throwable that reports a getFreshTokens nonce signal to the owner's watchdog,
 * with the nonce as the map value. In variant 0 only a TimeoutException is reported; other
 * throwables and null are ignored. Every other variant reports fulfilment whatever the argument
 * is, including null. Both paths return Unit.
 */
package app.sso3;

import java.util.concurrent.TimeoutException;

import kotlin.Pair;
import kotlin.Unit;

// Variant 0 reports a timed out nonce signal, any other variant reports a fulfilled one.
public final class NonceTimeoutHandler implements Ti.c_2 {
    public final int variant;
    public final TokenProvider owner;
    public final String nonce;

    public NonceTimeoutHandler(TokenProvider owner, String nonce, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.nonce = nonce;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable throwable = (Throwable) object;
        switch (this.variant) {
            case 0:
                if (throwable instanceof TimeoutException) {
                    this.owner.getWatchdog().error("getFreshTokens SsoError signal timed out.", kotlin.collections.MapsKt.mapOf(new Pair<>(
                        "sso.rt.nonceTimedOut", this.nonce)));
                }
                return Unit.INSTANCE;
            default:
                this.owner.getWatchdog().error("getFreshTokens SsoError signal fulfilled.", kotlin.collections.MapsKt.mapOf(new Pair<>
                    ("sso.rt.nonceFulfilled", this.nonce)));
                return Unit.INSTANCE;
        }
    }
}
