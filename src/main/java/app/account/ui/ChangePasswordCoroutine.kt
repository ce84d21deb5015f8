/*
 * Changes the account password by awaiting the repository request. Any failure comes back as a
 * failed Result that holds the exception produced by the password error mapper.
 */
package app.account.ui

import app.account.ChangePasswordErrorMapper
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import app.helpers.AppComponentHolder
import app.helpers.AppRepository
import kotlinx.coroutines.rx2.await

class ChangePasswordCoroutine(
  private val repository: AppComponentHolder,
  private val params: ChangePasswordParams,
) {
  suspend operator fun invoke(): Result<Unit> =
    runCatching { (repository.secondary as AppRepository).changePassword(params).await() }
      .recoverCatching { throw (repository.tertiary as ChangePasswordErrorMapper).mapError(it) }
}
