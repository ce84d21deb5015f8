package clock

/**
 * Marks a check of the device clock against trusted time (MultiplexedCallback kind 12); nothing
 * calls it through this type.
 */
interface ClockSkewCheck
