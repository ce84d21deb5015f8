package app.json2

import kotlinx.serialization.descriptors.SerialDescriptor
import markers.PresenceTracker

// Tracks elements of a descriptor; present holds whether the last checked element was required and nullable.
class FieldPresenceReader(descriptor: SerialDescriptor) {
    var present = false
    /**
     * The dispatcher binds this reader with caseId 0, so each check overwrites present.
     */
    val presenceCache = PresenceTracker(
        descriptor,
        ActionDispatcher(2, this, FieldPresenceReader::class.java, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 0)
    )
}
