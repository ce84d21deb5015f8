package app.authentication.sso

import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Navigation signal; the client may be null.
 */
data class NavigateToGoogleSignIn(
    val googleSignInClient: GoogleSignInClient?
) : NavigationEvent()
