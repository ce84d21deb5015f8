/*
 * Contract for the rule evaluators: compare yields a boolean for a ComparisonResult and a
 * Comparison, and combine turns a boolean outcome and a Rule into an EvaluationResult.
 */
package rules;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule;

public interface ResultEvaluator {

    boolean compare(ComparisonResult result, Comparison comparison);

    EvaluationResult combine(boolean outcome, Rule rule);
}
