package app.activityresult

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/** The login request code's entry in the callback manager: the login manager reads the result into [callback]. */
class LoginResultCallback(private val loginManager: LoginManager, private val callback: FacebookCallback<LoginResult>) :
    CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean =
        loginManager.onActivityResult(resultCode, data, callback)
}
