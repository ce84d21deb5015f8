/*
 * Sends the email and password to the credentials-check endpoint and turns the returned category
 * into a PasswordCredentialsStatus with display text. A rejected request is not treated as a
 * failure when its error body can still be parsed.
 */
package app.account.ui

import app.account.SizeRecoTextFactory
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.ui.account.usecase.CredentialsCategory
import de.fenrorel.lounge.useraccount.data.CredentialsCheckParams
import de.fenrorel.lounge.useraccount.data.CredentialsCheckResponse
import environment.EnvironmentHolder
import app.helpers.AppRepository
import app.json4.JsonConverter
import kotlinx.coroutines.rx3.await

class CredentialsCheckCoroutine(
  private val password: String,
  private val repository: AppRepository,
  private val email: String,
) {
  suspend operator fun invoke(): PasswordCredentialsStatus {
    // An empty password skips the network call and is reported as WEAK with empty text.
    if (password.isEmpty()) {
      return PasswordCredentialsStatus(CredentialsCategory.WEAK, "")
    }
    return runCatching {
      val api = repository.primary as AppRepository
      api.httpClient()
        .post(
          (api.primary as EnvironmentHolder).provider.current().baseUrl + "/sso/credentials-check",
          CredentialsCheckParams(email, password),
          CustomerTraceOp.CHECK_CREDENTIALS,
        ).await()
    }.recover {
      // A rejected check still carries the category in the error body.
      if (it is ExtendedHttpException) {
        // If there is no response or no error body, this yields null, and requireNotNull below
        // then throws.
        it.response()?.errorBody()?.let { body ->
          (repository.secondary as JsonConverter).fromJson(CredentialsCheckResponse::class.java, body.source())
        }
      } else {
        // Errors that are not HTTP errors become null and so also end in requireNotNull's
        // exception.
        null
      }
    }.map {
      // The category is uppercased before the enum lookup, so "weak" maps to WEAK. A value outside
      // the enum makes valueOf throw, and Result.map rethrows that exception.
      requireNotNull(it?.credentialsCategory)
        .uppercase()
        .let(CredentialsCategory::valueOf)
        .let { category ->
          PasswordCredentialsStatus(category, with(repository.quaternary as SizeRecoTextFactory) {
            // COMPROMISED is the only case without an icon, and STRONG is the only case with a
            // different second resource argument.
            when (category) {
              CredentialsCategory.COMPROMISED -> passwordCredentialsToText(2131951683, 2131099682, showIcon = false)
              CredentialsCategory.WEAK -> passwordCredentialsToText(2131951686, 2131099682, showIcon = true)
              CredentialsCategory.RISKY -> passwordCredentialsToText(2131951685, 2131099682, showIcon = true)
              CredentialsCategory.STRONG -> passwordCredentialsToText(2131951684, 2131100648, showIcon = true)
            }
          },)
        }
    }.getOrThrow()
  }
}
