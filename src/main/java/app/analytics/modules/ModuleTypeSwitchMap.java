/*
 * Built once when the class loads, this table is indexed by ModuleType ordinal and gives each
 * listed constant a case number from 1 to 10, so a switch can branch on small numbers. Constants
 * not listed keep 0. Unlike GeneralErrorButtonTypeSwitchMap, nothing here catches
 * NoSuchFieldError, so a removed constant throws while the class loads.
 */
package app.analytics.modules;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType;

public abstract class ModuleTypeSwitchMap {
  public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ModuleType;

  static {
    // Sized from values() so every ordinal has a slot, including constants added later.
    int[] lookup =
        new int[ModuleType.values().length];
    lookup[ModuleType.SYSTEM_EVENT.ordinal()] = 1;
    lookup[ModuleType.APP_VERSION.ordinal()] = 2;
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
