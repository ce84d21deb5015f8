/*
 * Builds the greeting on the dispatcher that the component holder supplies, so the profile fetch
 * and formatting run there instead of on the caller's context.
 */
package app.account.ui

import dispatchers.DispatcherProvider
import app.helpers.AppComponentHolder
import kotlinx.coroutines.withContext
import repository.AccountRepository

class LoadUserDataCoroutine(
  private val holder: AccountRepository,
) {
  suspend operator fun invoke(): String {
    val dependencies = holder.componentHolder as AppComponentHolder
    return withContext((dependencies.primary as DispatcherProvider).dispatcher) {
      FetchGreetingCoroutine(dependencies).invoke()
    }
  }
}
