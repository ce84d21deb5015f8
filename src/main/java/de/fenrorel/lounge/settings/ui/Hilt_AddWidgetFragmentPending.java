package de.fenrorel.lounge.settings.ui;

import app.analytics.config.ConfigValueProvider;
import app.di3.AppComponent2;

import data.WidgetRepository;

// Sources of Hilt_AddWidgetFragment.inject() that the app/di3 components don't have: the widget
// repository (read and never used) and the config value provider an older widget helper took. The
// widget check now takes the device config, as the settings view model's does. They return to
// inject() once a caller needs them.
abstract class Hilt_AddWidgetFragmentPending {
    static void inject(AddWidgetFragment fragment, AppComponent2 appComponent) {
            ConfigValueProvider configValueProvider = appComponent.configValueProvider();
            WidgetRepository widgetRepository = (WidgetRepository) appComponent.widgetRepositoryProvider.get();
    }
}
