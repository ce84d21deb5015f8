// Stand-in helper for the obfuscated Duration helper class below (Java can't call Kotlin's
// Duration functions by their mangled names): whole milliseconds, sum, difference and whole units.
package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit

@JvmName("wholeMillis")
fun wholeMillis(duration: Duration): Long = duration.inWholeMilliseconds

@JvmName("plus")
fun plus(a: Duration, b: Duration): Duration = a + b

@JvmName("minus")
fun minus(a: Duration, b: Duration): Duration = a - b

@JvmName("toLong")
fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
