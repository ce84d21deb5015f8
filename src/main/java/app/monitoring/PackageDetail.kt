/*
 * Holds a package's name, version code and version name as a value type.
 */
package app.monitoring

public data class PackageDetail(
    public val packageName: String,
    public val versionCode: Int,
    public val versionName: String,
)
