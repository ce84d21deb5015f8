/*
 * An immutable value pairing a reminder id with its completion time; equals, hashCode and toString
 * all use both fields.
 */
package de.fenrorel.lounge.reminder;

public final class CompletionResult {

    public final long completedAt;
    public final int reminderId;

    public CompletionResult(int reminderId, long completedAt) {
        this.reminderId = reminderId;
        this.completedAt = completedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletionResult)) {
            return false;
        }
        CompletionResult completionResult = (CompletionResult) other;
        return this.reminderId == completionResult.reminderId && this.completedAt == completionResult.completedAt;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.reminderId);
        // Computed as 31 times the reminderId hash plus the completedAt hash; for example,
        // reminderId 2 and completedAt 5 give 62 + 5 = 67.
        return Long.hashCode(this.completedAt) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "CompletionResult(reminderId=" + this.reminderId + ", completedAt=" + this.completedAt + ")";
    }
}
