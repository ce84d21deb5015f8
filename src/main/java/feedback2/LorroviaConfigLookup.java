/*
 * Returns the app id of the single config entry whose app domain id matches, or null when no entry
 * or more than one entry matches.
 */
package feedback2;

import de.fenrorel.lounge.inappfeedback.LorroviaConfig;

import java.util.Iterator;

public final class LorroviaConfigLookup {

    public static String findAppId(int appDomainId) {
        Iterator iterator = LorroviaConfig.getEntries().iterator();
        Object match = null;
        int matchCount = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            LorroviaConfig config = (LorroviaConfig) element;
            if (config.getAppDomainId() == appDomainId) {
                if (matchCount == 0) {
                    match = element;
                    matchCount = 1;
                } else {
                    // A second match clears the result and stops the scan, so a domain id shared
                    // by two entries yields null.
                    match = null;
                    break;
                }
            }
        }
        match = matchCount == 0 ? null : match;
        LorroviaConfig config = (LorroviaConfig) match;
        if (config != null) {
            return config.getAppId();
        }
        return null;
    }
}
