package app.eventengine.modules

import android.content.res.Resources
import comparisons.ContextUtils
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import engine.ModuleRule
import localization.LocaleSupport
import rules.ComparisonEvaluatorC
import rules.ComparisonEvaluatorP
import rules.ResultEvaluator
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// DateLanguageRule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to DateLanguageRule once the engine that evaluates the modules is there. Out of the build.
abstract class DateLanguageRulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        return when (variant) {
            0 -> {
                var matches = false
                if (evaluator is ComparisonEvaluatorC) {
                    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    // Input must be dd/MM/yyyy with two-digit day and month. Anything else throws
                    // DateTimeParseException, which is not caught here.
                    val date = LocalDate.parse(expectedValue, formatter)
                    // Uses the system default zone's date.
                    val now = LocalDate.now()
                    // Result describes today relative to the expected date. An expected date in
                    // the future makes today LOWER, and one in the past makes it GREATER.
                    val comparisonResult = when {
                        date.isEqual(now) -> ComparisonResult.EQUAL
                        date.isAfter(now) -> ComparisonResult.LOWER
                        else -> ComparisonResult.GREATER
                    }
                    // EQUAL is the fallback comparison for dates.
                    val orDefault = kind.getOrDefault(Comparison.EQUAL)
                    matches = ContextUtils.compare(evaluator, comparisonResult, orDefault)
                }
                evaluator.combine(matches, timeout.getOrDefault(Rule.AND))!!
            }
            else -> {
                var matches = false
                if (evaluator is ComparisonEvaluatorP) {
                    val locales = Resources.getSystem().configuration.locales
                    LocaleSupport.DEFAULT
                    // Only the first locale's language part is compared, by exact string match.
                    // "en" matches any English region, but "en-US" never matches.
                    val language = locales.get(0).language
                    matches = language == expectedValue
                }
                evaluator.combine(matches, timeout.getOrDefault(Rule.AND))!!
            }
        }
    }
}
