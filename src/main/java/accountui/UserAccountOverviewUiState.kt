package accountui

import app.account.UserAccountOverviewUiModel
import app.events.AppEvent

/**
 * The account overview screen: the loaded user, a loading flag, an error to show and the one
 * navigation the screen has still to carry out.
 */
data class UserAccountOverviewUiState(
    val isLoading: Boolean = true,
    val errorMessage: OverviewErrorMessage? = null,
    val user: UserAccountOverviewUiModel? = null,
    val navigationEvent: AppEvent? = null,
)

data class OverviewErrorMessage(val message: String)

/** Opens the sign-in for a soft user before an entry that needs a full account. */
object OpenLoginFlow : AppEvent()

/** Switches to the "more" tab of the bottom bar. */
object OpenMoreTab : AppEvent()

/** Opens the plus membership page on the account tab. */
object OpenPlusMembership : AppEvent()
