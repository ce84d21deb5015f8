package app.tracing

import analytics.EventBuilder

/** Adds a text attribute to the span; a null text is recorded as such. */
fun EventBuilder.addAttribute(value: String?, key: String): EventBuilder = putString(key, value)

fun EventBuilder.addAttribute(value: Number, key: String): EventBuilder = putNumber(value, key)

fun EventBuilder.addAttribute(value: Boolean, key: String): EventBuilder = putBoolean(key, value)

/** Adds a tag to the span. */
fun EventBuilder.addTag(tag: String, value: String): EventBuilder = putTag(tag, value)

/** Records the error's class on the span, OpenTracing's error.kind. */
fun EventBuilder.addErrorKind(throwable: Throwable): EventBuilder = putString("error.kind", throwable.javaClass.name)
