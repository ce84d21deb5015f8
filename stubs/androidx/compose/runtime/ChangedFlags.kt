// Stand-in for the served Compose runtime's updateChangedFlags, which is internal to that library
// while the decompiled composables call it by name. It computes the same (the runtime's own
// bit masks), so the calls that the compose compiler generates, which then resolve here too,
// behave as before.
package androidx.compose.runtime

/** The changed flags of a composable's parameters as handed to its restart: forced bits kept. */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 306783378
    val highBits = flags and 613566756
    return (flags and -920350135) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
