package app.monitoring;

/** Hands out the id that identifies this installation to monitoring. */
public interface InstallationIdSource {
    String getInstallationId();
}
