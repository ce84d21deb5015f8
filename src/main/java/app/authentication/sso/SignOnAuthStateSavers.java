/*
 * Two static composable lambdas built once at class initialization: LOGIN_SAVER wraps the primary
 * social sign-in button content and REGISTER_SAVER the secondary one.
 */
package app.authentication.sso;

import composable.ComposableLambdaImpl;

public abstract class SignOnAuthStateSavers {
    public static final ComposableLambdaImpl LOGIN_SAVER;
    public static final ComposableLambdaImpl REGISTER_SAVER;

    static {
        SocialSignInButtonContent primary = SocialSignInButtonContent.Primary;
        LOGIN_SAVER = new ComposableLambdaImpl(false, 1262992793, primary);
        SocialSignInButtonContent secondary = SocialSignInButtonContent.Secondary;
        REGISTER_SAVER = new ComposableLambdaImpl(false, 2109114558, secondary);
    }
}
