/*
 * Holds the adjustable JSON settings and prints them, together with fixed values for the rest, as
 * a JsonConfiguration(...) string.
 */
package app.json

import kotlinx.serialization.json.ClassDiscriminatorMode

/**
 * Only these seven settings vary between instances; toString supplies constant values for the
 * others.
 */
class JsonConfig(
    @JvmField val ignoreUnknownKeys: Boolean,
    @JvmField val isLenient: Boolean,
    @JvmField val explicitNulls: Boolean,
    @JvmField val prettyPrintIndent: String,
    @JvmField val classDiscriminator: String,
    @JvmField val useAlternativeNames: Boolean,
    @JvmField val classDiscriminatorMode: ClassDiscriminatorMode
) {
    /**
     * Settings without a field print constant values: false for most, and the text null for
     * namingStrategy. String settings are wrapped in single quotes, so a four-space indent prints
     * as prettyPrintIndent='    ' and the discriminator as classDiscriminator='type'.
     */
    override fun toString(): String = buildString {
        append("JsonConfiguration(")
        append("encodeDefaults=").append(false).append(", ")
        append("ignoreUnknownKeys=").append(ignoreUnknownKeys).append(", ")
        append("isLenient=").append(isLenient).append(", ")
        append("allowStructuredMapKeys=").append(false).append(", ")
        append("prettyPrint=").append(false).append(", ")
        append("explicitNulls=").append(explicitNulls).append(", ")
        append("prettyPrintIndent='").append(prettyPrintIndent).append("', ")
        append("coerceInputValues=").append(false).append(", ")
        append("useArrayPolymorphism=").append(false).append(", ")
        append("classDiscriminator='").append(classDiscriminator).append("', ")
        append("allowSpecialFloatingPointValues=").append(false).append(", ")
        append("useAlternativeNames=").append(useAlternativeNames).append(", ")
        append("namingStrategy=").append("null").append(", ")
        append("decodeEnumsCaseInsensitive=").append(false).append(", ")
        append("allowTrailingComma=").append(false).append(", ")
        append("allowComments=").append(false).append(", ")
        append("classDiscriminatorMode=").append(classDiscriminatorMode)
        append(')')
    }
}
