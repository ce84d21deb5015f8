package app.authentication.sso

import app.form.FormError
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Navigation signal passed as a FormError; the client may be null.
 */
data class NavigateToGoogleSignIn(
    val googleSignInClient: GoogleSignInClient?
) : FormError()
