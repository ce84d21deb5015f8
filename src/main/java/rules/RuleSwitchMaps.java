/*
 * Builds tables once, in the static initializer, that map enum ordinals to small case numbers, so
 * that switches over Rule and ComparisonResult can branch on fixed constants.
 */
package rules;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule;

/**
 * Ordinal mappings used when switching over {@link Rule} and {@link ComparisonResult}.
 */
public abstract class RuleSwitchMaps {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$Rule;
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ComparisonResult;

    static {
        // The array is sized from values().length so every ordinal has a slot; constants other
        // than AND and OR keep the default 0.
        int[] ruleMap = new int[Rule.values().length];
        ruleMap[Rule.AND.ordinal()] = 1;
        ruleMap[Rule.OR.ordinal()] = 2;
        $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$Rule = ruleMap;
        int[] comparisonMap = new int[ComparisonResult.values().length];
        // EQUAL, LOWER and GREATER map to 1, 2 and 3, and any other ComparisonResult constant
        // reads 0.
        comparisonMap[ComparisonResult.EQUAL.ordinal()] = 1;
        comparisonMap[ComparisonResult.LOWER.ordinal()] = 2;
        comparisonMap[ComparisonResult.GREATER.ordinal()] = 3;
        $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ComparisonResult = comparisonMap;
    }
}
