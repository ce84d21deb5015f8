package obrivan

/** The lock that guards DeepLinkSpanFactory's current span. */
internal object SpanLocks {
    val lock = Any()
}
