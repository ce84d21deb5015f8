package app.address;

import android.net.Uri;

import com.google.firebase.messaging.s_2;

import actions.RunAction;
import coroutines.CoroutineBuilders;

import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl;
import de.fenrorel.lounge.network.exception.UnauthorizedError;
import de.fenrorel.lounge.ui.exception.NoCountrySelectedError;

/**
 * Three unrelated entry points. The constructor used decides which one is valid, because each
 * casts target and argument to its own types. Only run is built; subscribe and then, with the
 * Context/Intent constructor, are in SessionRefreshTaskPending.java.
 */
public final class SessionRefreshTask implements RunAction {
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * For subscribe (an uploader and a future) or for run (a link handler and a Uri).
     */
    public SessionRefreshTask(Object target, Object argument, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override // actions.RunAction
    public void run() {
        AppDomainLinkHandler handler = (AppDomainLinkHandler) this.target;
        boolean autoLoginFirst = this.flag;
        Uri uri = (Uri) this.argument;
        // The whole run holds handler.lock, so runs on the same handler execute one at a time.
        synchronized (handler.getLock()) {
            // Without a selected country, let the link provide one and check again
            try {
                if (!handler.getAppDomainStorage().hasAppDomainId()) {
                    throw new NoCountrySelectedError();
                }
            } catch (Throwable e) {
                handler.applyAppDomain(uri);
                if (!handler.getAppDomainStorage().hasAppDomainId()) {
                    throw new NoCountrySelectedError();
                }
            }
            // Blocks the calling thread until the refresh coroutine finishes, while still holding
            // the lock.
            CoroutineBuilders.runBlocking(new SessionRefreshCoroutine(handler, null));
            if (autoLoginFirst) {
                s_2 session = handler.getMessaging();
                // A logged-in user first gets session.v. If that throws UnauthorizedError, or
                // nobody is logged in, session.D receives the Uri.
                if (((AuthenticationDataSourceImpl) session.b).isLoggedIn()) {
                    try {
                        session.v();
                    } catch (UnauthorizedError e) {
                        session.D(uri);
                    }
                } else {
                    session.D(uri);
                }
            }
        }
    }
}
