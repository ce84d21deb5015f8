package abtest

/** A variant of an A/B test, by the value that is reported for it. */
interface TestValue {
    fun value(): String
}

/** The key under which an A/B test's variant is reported. */
data class TestVariant(val key: String)
