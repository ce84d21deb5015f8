package repository

import app.resources2.ResourceText

/** The account's use cases over its repository and texts. */
class AccountInteractor(val accountRepository: AccountRepository, val resourceText: ResourceText) {
    /** Whether someone is signed in: the session's tokens are stored. */
    fun isLoggedIn(): Boolean = accountRepository.tokenStorage.hasTokens()
}
