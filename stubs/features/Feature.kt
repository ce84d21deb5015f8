// Stand-in name for a Play-services API feature (com.google.android.gms.common.Feature).
package features

typealias Feature = com.google.android.gms.common.Feature
