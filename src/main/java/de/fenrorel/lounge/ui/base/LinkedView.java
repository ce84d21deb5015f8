package de.fenrorel.lounge.ui.base;

import android.net.Uri;

/**
 * A screen that was opened for a link: the link it was opened with, or null when it was opened
 * without one. The home shell's tabs read their activity's link through it.
 */
public interface LinkedView {
    Uri getLink();
}
