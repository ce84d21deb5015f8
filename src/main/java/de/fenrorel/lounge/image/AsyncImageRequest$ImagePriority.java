package de.fenrorel.lounge.image;

import lc.l1_2;

import qu.a_2;

/**
 * Declaration order fixes ordinal() and values() order; reordering changes both.
 */
public enum AsyncImageRequest$ImagePriority {
    LOW,
    NORMAL,
    HIGH;
    
    private static final a_2 $ENTRIES;
    
    static {
        $ENTRIES = l1_2.j(values());
    }
    
    public static a_2 getEntries() {
        return AsyncImageRequest$ImagePriority.$ENTRIES;
    }
}
