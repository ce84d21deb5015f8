package app.loyalty3;

import android.os.Parcelable;

import androidx.compose.runtime.m_2;

/**
 * Colors are returned as long values and need the composer passed in.
 */
public interface ThemeColors extends Parcelable {
    long getTextColor(m_2 composer);

    long getBackgroundColor(m_2 composer);

    boolean isHighlighted();
}
