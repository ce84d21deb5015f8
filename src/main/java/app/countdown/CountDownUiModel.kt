package app.countdown

/**
 * What DurationFormatter.formatRemaining builds a countdown's text from. The countdown view names
 * the parts where it builds them (the "ends in" suffix that leads the text, the unit labels, the
 * text shown once the time is up, whether the label stands on its own line).
 */
class CountDownUiModel(
    @JvmField val durationMillis: Long,
    durationSuffix: String?,
    labelDays: String?,
    labelHours: String?,
    labelMinutes: String?,
    labelSeconds: String?,
    durationPrefix: String?,
    allCaps: Boolean,
) {
    @JvmField val endsInLabel: String? = durationSuffix
    @JvmField val daysUnit: String? = labelDays
    @JvmField val hoursUnit: String? = labelHours
    @JvmField val minutesUnit: String? = labelMinutes
    @JvmField val secondsUnit: String? = labelSeconds
    @JvmField val expiredLabel: String? = durationPrefix
    @JvmField val isTwoLine: Boolean = allCaps
}
