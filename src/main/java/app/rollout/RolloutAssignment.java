/*
 * Immutable value describing one rollout assignment: a rollout and variant with one parameter key,
 * its value and a template version. Equality and hashing both use all five fields, so two
 * assignments built from the same values are interchangeable in hash sets such as RolloutsState's.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RolloutBase passes this check, and it is then cast to RolloutAssignment and compared
        // on every field; strings compare by content and the version by value.
        if (obj instanceof RolloutBase) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
            if (this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each string hash is XORed in and the running value multiplied by 1000003, so swapping
        // the values of two fields usually changes the result.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // The long is folded to 32 bits by XORing its high and low halves. For example, version
        // 0x100000005 gives 5 ^ 1 = 4 before being mixed in.
        return ((int) (version ^ (version >>> 32))) ^ hashCode;
    }
}
