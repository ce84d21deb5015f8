package catalog.event;

/**
 * Base for result-message events; each subclass fixes how many items it reports.
 */
public abstract class ResultsMessageVisible implements ScreenEvent {
    public abstract int itemCount();
}
