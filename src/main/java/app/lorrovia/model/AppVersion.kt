/*
 * Parses a dotted version string into major, minor and patch numbers, logs the result, and turns
 * any parse failure into UbInvalidAppVersionException carrying the raw string. Equality and
 * hashing use only the three numbers, so strings written in different ways can compare equal.
 */
package app.lorrovia.model

import app.dispatch.LoggerHolder
import com.lorrovia.sdk.ubform.response.UbException

internal class AppVersion @Throws(UbException.UbInvalidAppVersionException::class) constructor(versionString: String) {
    var major: Int
        private set
    var minor: Int
        private set
    var patch: Int
        private set
    val version: String = versionString

    init {
        try {
            val tokens = version.split(".")
            major = if (tokens[0].isEmpty()) 0 else Integer.parseInt(tokens[0])
            when (tokens.size) {
                1 -> { minor = 0; patch = 0 }
                2 -> { minor = if (tokens[1].isEmpty()) 0 else Integer.parseInt(tokens[1]); patch = 0 }
                else -> {
                    minor = if (tokens[1].isEmpty()) 0 else Integer.parseInt(tokens[1])
                    patch = if (tokens[2].isEmpty()) 0 else Integer.parseInt(tokens[2])
                }
            }
            LoggerHolder.logger.logInfo("major version is $major and minor is $minor and patch $patch")
        } catch (arrayIndexOutOfBoundsException: ArrayIndexOutOfBoundsException) {
            LoggerHolder.logger.logError("Invalid App Version $version")
            throw UbException.UbInvalidAppVersionException(arrayIndexOutOfBoundsException, version)
        } catch (numberFormatException: NumberFormatException) {
            LoggerHolder.logger.logError("Invalid App Version $version")
            throw UbException.UbInvalidAppVersionException(numberFormatException, version)
        } catch (indexOutOfBoundException: IndexOutOfBoundsException) {
            LoggerHolder.logger.logError("Invalid App Version $version")
            throw UbException.UbInvalidAppVersionException(indexOutOfBoundException, version)
        }
    }

    /**
     * "1.0" and "1.0.0" are equal because the raw version strings are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other.javaClass != AppVersion::class.java) return false
        val otherVersion = other as AppVersion
        return otherVersion.major == major
                && otherVersion.minor == minor
                && otherVersion.patch == patch
    }

    /**
     * Kept consistent with equals; for 1.2.3 it gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int = (major * 31 + minor) * 31 + patch

    override fun toString(): String = "AppVersion(version=$version)"
}
