/*
 * Groups five collaborators (a DispatcherProvider, an AccountDataSourceImpl, a LoginHandler, a
 * TaggedWrapper and a LoginTracker) into one holder. Callers read them directly through public
 * final fields, which are assigned once in the constructor.
 */
package app.account3;

import app.auth2.LoginHandler;

import app.helpers.TaggedWrapper;

import de.fenrorel.lounge.authentication.data.AccountDataSourceImpl;

import app.auth.tracking.LoginTracker;

import dispatchers.DispatcherProvider;

public final class AccountDependencies {
    public final DispatcherProvider sessionStore;
    public final AccountDataSourceImpl accountDataSource;
    public final LoginHandler profileSource;
    public final TaggedWrapper preferences;
    public final LoginTracker tokenStore;

    /**
     * Each argument is stored as given, in parameter order, without null checks.
     */
    public AccountDependencies(DispatcherProvider dispatcherProvider, AccountDataSourceImpl accountDataSourceImpl, LoginHandler loginHandler, TaggedWrapper taggedWrapper, LoginTracker loginTracker) {
        this.sessionStore = dispatcherProvider;
        this.accountDataSource = accountDataSourceImpl;
        this.profileSource = loginHandler;
        this.preferences = taggedWrapper;
        this.tokenStore = loginTracker;
    }
}
