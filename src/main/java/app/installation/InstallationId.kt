package app.installation

/**
 * Installation id together with its auth token.
 * @param fid installation id.
 * @param authToken auth token of the installation.
 */
public class InstallationId(
    public val fid: String?,
    public val authToken: String?,
) {
    /**
     * Both fields take part in equality. Two nulls are equal, and a null hashes as 0, consistent
     * with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = (fid?.hashCode() ?: 0)
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Produces "FirebaseInstallationId(fid=…, authToken=…)", and null fields print as null.
     */
    override fun toString(): String {
        return buildString {
            append("FirebaseInstallationId(")
            append("fid=")
            append(fid)
            append(", authToken=")
            append(authToken)
            append(')')
        }
    }
}
