/*
 * Three priority constants, declared in order LOW, NORMAL, HIGH, so their ordinals are 0, 1 and 2.
 */
package de.fenrorel.lounge.image;

import com.google.common.util.concurrent.EnumEntryLists;

import Ni.a_2;

public enum AsyncImageRequest$ImagePriority {
    LOW,
    NORMAL,
    HIGH;
    
    private static final a_2 $ENTRIES;
    
    static {
        // Built once at class load, so getEntries returns this same instance on every call.
        $ENTRIES = EnumEntryLists.of(values());
    }
    
    public static a_2 getEntries() {
        return AsyncImageRequest$ImagePriority.$ENTRIES;
    }
}
