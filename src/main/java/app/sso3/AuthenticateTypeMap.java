/*
 * Builds a table indexed by AuthenticateType ordinal that gives LOGIN, REGISTER, RESET_PASSWORD
 * and STEP_UP the case numbers 1 to 4. Any other slot stays 0. Each assignment catches
 * NoSuchFieldError, so a missing constant leaves its slot at 0 instead of breaking class
 * initialization.
 */
package app.sso3;

import de.fenrorel.lounge.sso.AuthenticateType;

// Maps AuthenticateType ordinals to switch case numbers.
public abstract class AuthenticateTypeMap {
    public static final int[] $SwitchMap$de$zalando$lounge$sso$AuthenticateType;

    static {
        int[] cases = new int[AuthenticateType.values().length];
        try {
            cases[AuthenticateType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthenticateType.REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthenticateType.RESET_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthenticateType.STEP_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$sso$AuthenticateType = cases;
    }
}
