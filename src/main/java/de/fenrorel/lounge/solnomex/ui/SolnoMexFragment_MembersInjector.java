/*
 * Static setters that fill a SolnoMexFragment's injectable fields one at a time. Each setter
 * writes its argument straight into the instance field with no checks, so a null argument leaves
 * the field null. A field stays unset until its own setter has run. The setters do not depend on
 * each other, so their order does not matter as shown.
 */
package de.fenrorel.lounge.solnomex.ui;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker;
import de.fenrorel.lounge.ui.common.Notifier;

public final class SolnoMexFragment_MembersInjector {

    public static void injectNotifier(SolnoMexFragment instance, Notifier notifier) {
        instance.notifier = notifier;
    }

    public static void injectSolnoMexTracker(SolnoMexFragment instance, SolnoMexTracker solnoMexTracker) {
        instance.solnoMexTracker = solnoMexTracker;
    }

    public static void injectDeviceConfigProvider(SolnoMexFragment instance, DeviceConfigProvider deviceConfigProvider) {
        instance.deviceConfigProvider = deviceConfigProvider;
    }

    public static void injectAppInfoProvider(SolnoMexFragment instance, AppInfoProvider appInfoProvider) {
        instance.appInfoProvider = appInfoProvider;
    }

    public static void injectExternalTasksNavigator(SolnoMexFragment instance,
                                                    ExternalTasksNavigator externalTasksNavigator) {
        instance.externalTasksNavigator = externalTasksNavigator;
    }

    /**
     * The presenter is assigned like any other field; nothing here connects it to the fragment or
     * starts it.
     */
    public static void injectPresenter(SolnoMexFragment instance, SolnoMexPresenter presenter) {
        instance.presenter = presenter;
    }
}
