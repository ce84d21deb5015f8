/*
 * Hint holding two search flags and its creation time in milliseconds. Bit 2 of flags forces
 * isBrandFound to false whatever is passed: flags 2 with true gives false, while flags 1 keeps
 * true. The time is part of equals and hashCode, so two hints made in different milliseconds are
 * never equal even with the same flags.
 */
package app.catalog2;

import tortemex.com.google.protobuf.N2_2;

import app.util3.HashUtils;

import uicore.ViewHint;

public final class SearchEmptyResultsUpdateHint implements ViewHint {

    public final boolean isBrandFound;
    public final long lastUpdateTime;
    public final boolean isEmptyResults;

    public SearchEmptyResultsUpdateHint(int flags, boolean isEmptyResults, boolean isBrandFound) {
        long timestamp = System.currentTimeMillis();
        if ((flags & 2) != 0) {
            isBrandFound = false;
        }
        this.isEmptyResults = isEmptyResults;
        this.isBrandFound = isBrandFound;
        this.lastUpdateTime = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchEmptyResultsUpdateHint)) return false;
        SearchEmptyResultsUpdateHint other = (SearchEmptyResultsUpdateHint) obj;
        if (this.isEmptyResults != other.isEmptyResults) return false;
        if (this.isBrandFound != other.isBrandFound) return false;
        return this.lastUpdateTime == other.lastUpdateTime;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.isEmptyResults);
        // Folds isBrandFound into the running hash through N2_2.d; the time's hash is added
        // afterwards rather than multiplied in.
        result = N2_2.d(result * 31, 31, this.isBrandFound);
        return Long.hashCode(this.lastUpdateTime) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchEmptyResultsUpdateHint(isEmptyResults=");
        sb.append(this.isEmptyResults);
        sb.append(", isBrandFound=");
        sb.append(this.isBrandFound);
        sb.append(", lastUpdateTime=");
        return HashUtils.appendLongThenString(this.lastUpdateTime, ")", sb);
    }
}
