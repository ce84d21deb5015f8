// Stand-in for the obfuscated name of appcompat's AppCompatActivity, the base of the consent
// screens: the served androidx.appcompat.app.AppCompatActivity.
package i

typealias f_2 = androidx.appcompat.app.AppCompatActivity
