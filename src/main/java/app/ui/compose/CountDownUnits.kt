/*
 * Groups four countdown parts, days through seconds, each kept as a String.
 */
package app.ui.compose

public data class CountDownUnits(
    public val days: String,
    public val hours: String,
    public val minutes: String,
    public val seconds: String,
)
