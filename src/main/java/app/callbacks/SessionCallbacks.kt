package app.callbacks

import app.session.AppSession
import com.facebook.CallbackManager

/** The store's Facebook callback manager, made on first use. */
class SessionCallbacks(private val session: AppSession) : Lazy<CallbackManager> by lazy(CallbackManager.Factory::create)
