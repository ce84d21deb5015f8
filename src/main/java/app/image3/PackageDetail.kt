/*
 * Holds a package's name together with its numeric and display versions.
 */
package app.image3

data class PackageDetail(
    val packageName: String,
    val versionCode: Int,
    val versionName: String
)
