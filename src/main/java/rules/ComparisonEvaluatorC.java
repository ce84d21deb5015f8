/*
 * Implements ResultEvaluator by forwarding both calls to ContextUtils with itself as the first
 * argument, so its results are whatever ContextUtils computes for this receiver.
 */
package rules;

import utils.ContextUtils;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule;

public final class ComparisonEvaluatorC implements ResultEvaluator {
    @Override
    public final boolean compare(ComparisonResult comparisonResult, Comparison comparison) {
        return ContextUtils.compare(this, comparisonResult, comparison);
    }

    /**
     * combine likewise passes the outcome and rule through without checks or state of its own.
     */
    @Override
    public final EvaluationResult combine(boolean outcome, Rule rule) {
        return ContextUtils.combine(this, outcome, rule);
    }
}
