package account

import app.ui.base.Preconditions

/** The account side of the screens' preconditions: a screen's work waits for its verify(). */
interface AccountController : Preconditions
