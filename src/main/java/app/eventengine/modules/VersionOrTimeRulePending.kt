package app.eventengine.modules

import comparisons.ContextUtils
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.response.UbException
import engine.ModuleRule
import app.dispatch.LoggerHolder
import app.lorrovia.model.AppVersion
import rules.ComparisonEvaluatorM
import rules.ResultEvaluator
import rules.VersionEvaluator
import java.io.Serializable
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

// VersionOrTimeRule.evaluate: the module checked against an evaluator of the feedback SDK's event engine, which
// is not in the sources; nothing calls it (its coroutine frame, a Java continuation, is out too). It
// returns to VersionOrTimeRule once the engine that evaluates the modules is there. Out of the build.
abstract class VersionOrTimeRulePending {

    override suspend fun evaluate(evaluator: ResultEvaluator): EvaluationResult {
        return when (variant) {
            0 -> {
                var matches = false
                if (evaluator is VersionEvaluator) {
                    try {
                        // An empty expected version fails fast without going through combine.
                        if (expectedValue.length == 0) {
                            return EvaluationResult.FAST_FAIL
                        }
                        val expected = AppVersion(expectedValue)
                        val current = AppVersion(evaluator.info.version)
                        // Result describes current relative to expected. With expected 2.3.1,
                        // current 2.4.0 or 2.3.2 gives GREATER, while 2.3.0 or 1.9.9 gives LOWER.
                        val comparisonResult = if (expected == current) {
                            ComparisonResult.EQUAL
                        } else if (current.major <= expected.major) {
                            if (current.major == expected.major) {
                                if (current.minor > expected.minor || current.minor == expected.minor && current.patch > expected.patch) {
                                    ComparisonResult.GREATER
                                } else {
                                    ComparisonResult.LOWER
                                }
                            } else {
                                ComparisonResult.LOWER
                            }
                        } else {
                            ComparisonResult.GREATER
                        }
                        // EQUAL is the fallback comparison for versions.
                        val orDefault = kind.getOrDefault(Comparison.EQUAL)
                        matches = ContextUtils.compare(evaluator, comparisonResult, orDefault)
                    } catch (e: UbException.UbInvalidAppVersionException) {
                        val logger = LoggerHolder.logger
                        val message = e.message!!
                        logger.logError(message)
                        return EvaluationResult.FAST_FAIL
                    }
                }
                // A non-version evaluator leaves matches false but is still combined, with AND as
                // the fallback rule.
                evaluator.combine(matches, timeout.getOrDefault(Rule.AND))!!
            }
            else -> {
                var matches = false
                if (evaluator is ComparisonEvaluatorM) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    // Input must match "HH:mm" exactly. "9:30" throws DateTimeParseException,
                    // which is not caught here.
                    val time = LocalTime.parse(expectedValue, formatter)
                    val now = LocalTime.now()
                    // LocalTime.now() uses the system default zone. The same instant counts as
                    // LOWER: expected 09:30 gives LOWER at 09:30:00 and GREATER at 09:30:01.
                    val comparisonResult = if (now.isAfter(time)) ComparisonResult.GREATER else ComparisonResult.LOWER
                    // GREATER_THAN is the fallback comparison for time of day.
                    val orDefault = kind.getOrDefault(Comparison.GREATER_THAN)
                    matches = ContextUtils.compare(evaluator, comparisonResult, orDefault)
                }
                evaluator.combine(matches, timeout.getOrDefault(Rule.AND))!!
            }
        }
    }
}
