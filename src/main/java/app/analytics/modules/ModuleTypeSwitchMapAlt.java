/*
 * Same ordinal-to-case table as ModuleTypeSwitchMap, except that APP_VERSION is 1 and SYSTEM_EVENT
 * is 2. A switch written against one table must not read the other's numbers. Unlisted constants
 * stay 0.
 */
package app.analytics.modules;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType;

public abstract class ModuleTypeSwitchMapAlt {
  public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ModuleType;

  static {
    int[] lookup =
        new int[ModuleType.values().length];
    // Case numbers are only positions in the switch that reads them, so swapping these two lines
    // would change which branch each of the two constants reaches.
    lookup[ModuleType.APP_VERSION.ordinal()] = 1;
    lookup[ModuleType.SYSTEM_EVENT.ordinal()] = 2;
    lookup[ModuleType.CUSTOM_VARIABLE.ordinal()] = 3;
    lookup[ModuleType.DATE.ordinal()] = 4;
    lookup[ModuleType.FIRST_LAUNCH.ordinal()] = 5;
    lookup[ModuleType.OCCURRENCE.ordinal()] = 6;
    lookup[ModuleType.TARGETING.ordinal()] = 7;
    lookup[ModuleType.TIME.ordinal()] = 8;
    lookup[ModuleType.TIME_SPENT.ordinal()] = 9;
    lookup[ModuleType.USER_LANGUAGE.ordinal()] = 10;
    $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ModuleType =
        lookup;
  }
}
