package provider

/** The API environment that the older customer API (data.rest.CustomerApi) sends its calls to. */
interface Environment {
    val config: Config

    interface Config {
        /** Without a trailing "/"; the callers append their paths. */
        val baseUrl: String
    }
}
