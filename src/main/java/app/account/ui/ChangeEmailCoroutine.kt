/*
 * Changes the account email in one suspending call. It awaits the repository's change request and
 * turns any failure into the error mapper's exception. On success it stores the returned tokens
 * and reduces the result to Result<Unit>.
 */
package app.account.ui

import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.ui.account.ChangeEmailErrorMapper
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams
import app.helpers.AppRepository
import kotlinx.coroutines.rx2.await

class ChangeEmailCoroutine(
  private val repository: s_2,
  private val params: ChangeEmailParams,
) {
  suspend operator fun invoke(): Result<Unit> =
    runCatching { (repository.a_3 as AppRepository).changeEmail(params).await() }
      .recoverCatching { throw (repository.c as ChangeEmailErrorMapper).toChangeEmailException(it) }
      .onSuccess { (repository.b as AuthenticationDataSourceImpl).storeTokens(it) }
      .map {}
}
