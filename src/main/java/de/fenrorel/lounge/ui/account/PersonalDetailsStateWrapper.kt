package de.fenrorel.lounge.ui.account

/**
 * One-off states of the personal details overview that its fragment acts on.
 */
sealed interface PersonalDetailsStateWrapper {
    /** The account is gone: the overview is left. */
    object PersonalDetailsBackNavigation : PersonalDetailsStateWrapper
}
