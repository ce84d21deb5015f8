// Stand-in for a Play-services client's settings; callers only take the default.
package clientsettings

class ClientSettings private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ClientSettings()
    }
}
