package privacy

import android.util.Patterns
import java.util.regex.Pattern

/** What a text logged from the app must not carry (AppHelpers.scrubText masks each match). */
enum class SensitivePatterns(val pattern: Pattern) {
    /** A signed web token: three base64url parts joined by dots, the first a JSON header ("eyJ"). */
    TOKEN(Pattern.compile("eyJ[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]*")),

    /** An e-mail address. */
    EMAIL(Patterns.EMAIL_ADDRESS),
}
