/*
 * Returns the first AppDomain from AppDomain.getEntries whose id equals the argument, found by a
 * linear scan.
 */
package app.country;

import de.fenrorel.lounge.appdomain.model.AppDomain;

import java.util.NoSuchElementException;

public final class AppDomainLookup {
    public static AppDomain findById(int id) {
        for (AppDomain d : AppDomain.getEntries()) {
            if (d.getId() == id) {
                return d;
            }
        }
        // An unknown id throws NoSuchElementException rather than returning null.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
