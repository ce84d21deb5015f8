package catalog.event;

/**
 * An event of the catalog screen (page and screen events) that is handed to its view model.
 */
public interface AdapterLookup {
}
