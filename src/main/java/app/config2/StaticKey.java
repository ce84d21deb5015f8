/*
 * Supplies a KeySource whose code string is fixed and identical for every instance.
 */
package app.config2;

import app.config.KeySource;
import app.di3.AppForegroundChecker;

public final class StaticKey implements KeySource {

    public final String code = String.valueOf(122 + 366);

    public StaticKey(AppForegroundChecker appForegroundChecker) {
    }
}
