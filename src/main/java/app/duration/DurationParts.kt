package app.duration

/** A duration split into whole days, hours, minutes and seconds (DurationFormatter.toDaysHoursMinutes). */
class DurationParts(
    @JvmField val days: Int,
    @JvmField val hours: Int,
    @JvmField val minutes: Int,
    @JvmField val seconds: Int,
)
