package app.perf;

import app.catalog.CatalogFilterView;
import inject.ComponentInterface;
import app.experiments.Experiments;
import app.perf.config.ConfigHolder;

import di.providers.DependencySupplier;
import di.providers.ServiceSupplier;

import lounge.compose.util.AppInstance;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds a new PerfMonitor on each get() call. It reads each of its seven injected suppliers once,
 * casts each result to the type PerfMonitor needs, and passes them in a fixed order.
 */
public final class PerfComponentProvider implements ComponentInterface {
    public final DependencySupplier appProvider;
    public final DependencySupplier flagProvider;
    public final DependencySupplier traceProvider;
    public final DependencySupplier networkProvider;
    public final ServiceSupplier remoteConfigProvider;
    public final ServiceSupplier appStateProvider;
    public final ServiceSupplier sessionProvider;

    public PerfComponentProvider(final DependencySupplier appProvider, final DependencySupplier flagProvider, final DependencySupplier traceProvider, final DependencySupplier networkProvider, final ServiceSupplier remoteConfigProvider, final ServiceSupplier appStateProvider, final ServiceSupplier sessionProvider) {
        this.appProvider = appProvider;
        this.flagProvider = flagProvider;
        this.traceProvider = traceProvider;
        this.networkProvider = networkProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.appStateProvider = appStateProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a supplier returns another type. The local names
        // do not always match the field names: flagProvider yields a CatalogFilterView, and
        // traceProvider yields an Experiments. The suppliers are paired with types by position, so
        // reordering the fields or arguments changes what PerfMonitor receives.
        final AppInstance app = (AppInstance)this.appProvider.get();
        final CatalogFilterView tracer = (CatalogFilterView)this.flagProvider.get();
        final Experiments httpConfig = (Experiments)this.traceProvider.get();
        final CatalogFilterView network = (CatalogFilterView)this.networkProvider.get();
        final RemoteConfigManager remoteConfigManager = (RemoteConfigManager)this.remoteConfigProvider.get();
        final ConfigHolder configHolder = (ConfigHolder)this.appStateProvider.get();
        final SessionManager sessionManager = (SessionManager)this.sessionProvider.get();
        // No instance is cached here, so two calls give two monitors.
        return new PerfMonitor(app, tracer, httpConfig, network, remoteConfigManager, configHolder, sessionManager);
    }
}
