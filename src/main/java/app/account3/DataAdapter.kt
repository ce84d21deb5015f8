package app.account3

/**
 * What a social sign-in hands back to authenticate with: a Google auth code or a Facebook access
 * token.
 */
sealed interface DataAdapter
