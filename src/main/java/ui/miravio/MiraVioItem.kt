package ui.miravio

/**
 * An entry of the new deals list: a campaign block or the list's footer.
 */
sealed interface MiraVioItem
