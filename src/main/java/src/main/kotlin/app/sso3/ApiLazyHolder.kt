/*
 * Pairs a LazyApi with a TokenProvider as session store, with no logic.
 */
package app.sso3

import app.di.LazyApi

internal class ApiLazyHolder (
    val apiLazy: LazyApi,
    val sessionStore: TokenProvider,
)
