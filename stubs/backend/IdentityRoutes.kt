// Stand-in for the sign-in service (the identity provider of single sign-on, part of the backend stand-in, Backend.kt),
// served at the SSO environment's host on this machine: its page registers an account (e-mail and password kept) or
// signs one in (a wrong password is refused) and redirects to the app with a code; its token endpoint redeems the code
// or a refresh token for new tokens, which the account routes then accept as the session's bearer token. The shop's
// own refresh endpoint (the older sign-ins' tokens) hands on to the same tokens, and so do an e-mail change, a
// newsletter link's login hash and a social network's sign-in. Its asset links name the apps that may share the sign-in.
package backend

import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

object IdentityRoutes : Routes {
    /** The registered accounts by e-mail. */
    fun accounts(backend: Backend) = backend.state("identities") { HashMap<String, AccountRoutes.Account>() }

    private fun codes(backend: Backend) = backend.state("identityCodes") { HashMap<String, AccountRoutes.Account>() }

    /** The login hashes of the newsletters sent (Base64, as the link's reader signs in with them) and their accounts. */
    fun newsletterHashes(backend: Backend) = backend.state("newsletterHashes") { HashMap<String, AccountRoutes.Account>() }

    /** The valid refresh tokens and their accounts; a refresh token is used once. */
    fun refreshTokens(backend: Backend) = backend.state("refreshTokens") { HashMap<String, AccountRoutes.Account>() }

    /** The apps that may share the sign-in (the SSO environment's asset links): package name to certificate fingerprints. */
    fun allowedApps(backend: Backend) = backend.state("allowedApps") { HashMap<String, List<String>>() }

    override fun register(backend: Backend) {
        backend.on("GET", "/accounts/.well-known/assetlinks.json") {
            json(allowedApps(backend).map { (app, fingerprints) ->
                mapOf("target" to mapOf("namespace" to "android_app", "package_name" to app, "sha256_cert_fingerprints" to fingerprints))
            })
        }
        backend.on("GET", "/accounts/authorize") { call -> page(params(call), null) }
        backend.on("POST", "/accounts/authorize") { call ->
            val params = params(call)
            val email = params["email"].orEmpty()
            val account = if (params["prompt"] == "create") {
                if (email.isBlank() || email in accounts(backend)) return@on page(params, "This e-mail can't be registered.")
                AccountRoutes.Account(email, params["password"].orEmpty(), params["first_name"], params["last_name"])
                    .also { accounts(backend)[email] = it }
            } else {
                accounts(backend)[email]?.takeIf { it.password == params["password"] }
                    ?: return@on page(params, "Wrong e-mail or password.")
            }
            val code = UUID.randomUUID().toString()
            codes(backend)[code] = account
            val target = params.getValue("redirect_uri") + "?code=$code" + (params["state"]?.let { "&state=$it" } ?: "")
            MockResponse().setResponseCode(302).setHeader("Location", target)
        }
        backend.on("POST", "/accounts/token") { call ->
            val params = params(call)
            val account = when (params["grant_type"]) {
                "authorization_code" -> codes(backend).remove(params["code"])
                "refresh_token" -> refreshTokens(backend).remove(params["refresh_token"])
                else -> null
            } ?: return@on json(mapOf("error" to "invalid_grant"), 400)
            json(issue(backend, account))
        }
        backend.on("POST", "/api/auth/refresh") { call ->
            val account = refreshTokens(backend).remove((call.body() as Map<*, *>)["refreshToken"])
                ?: return@on json(mapOf("status" to "401", "message" to "the refresh token is not valid"), 401)
            json(issue(backend, account))
        }
        // The account screens' e-mail change (ChangeEmailParams): the password is checked, an e-mail that another account
        // holds is refused, and the session gets new tokens for the new e-mail.
        backend.on("PUT", "/api/auth/me/emails") { call ->
            val account = AccountRoutes.accounts(backend)[call.header("Authorization")?.removePrefix("Bearer ")]
                ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            val body = call.body() as Map<*, *>
            if (body["password"] != account.password) return@on json(mapOf("status" to "403", "message" to "the password is wrong"), 403)
            val email = body["email"] as String
            if (accounts(backend)[email].let { it != null && it !== account }) {
                return@on json(mapOf("status" to "409", "message" to "the e-mail is taken"), 409)
            }
            accounts(backend).remove(account.email)
            account.email = email
            accounts(backend)[email] = account
            json(issue(backend, account))
        }
        // A newsletter link's sign-in (HashLoginRequestParams): the hash that the shop put in the link (newsletterHashes)
        // redeemed for new tokens.
        backend.on("POST", "/api/customer/hashLogin") { call ->
            val account = newsletterHashes(backend)[(call.body() as Map<*, *>)["loginHash"]]
                ?: return@on json(mapOf("status" to "401", "message" to "the login hash is not valid"), 401)
            json(issue(backend, account))
        }
        // The social sign-ins (SocialLoginApi): the network's token names its user (socialUsers, as the network tells the
        // shop). A new e-mail gets an account, a linked network signs in, and an account that the network isn't linked to
        // yet asks for its password (code 102) and is linked when the password is right.
        for (network in listOf("facebook", "google")) backend.on("POST", "/api/customer/${network}Login") { call ->
            val body = call.body() as Map<*, *>
            val email = socialUsers(backend)[body["accessToken"]]
                ?: return@on json(mapOf("status" to "401", "message" to "the $network token is not valid"), 401)
            val linked = socialLinks(backend).getOrPut(email) { mutableSetOf() }
            val account = accounts(backend)[email]
            when {
                account == null -> AccountRoutes.Account(email, UUID.randomUUID().toString()).also { accounts(backend)[email] = it; linked += network }
                network in linked -> account
                body["password"] == account.password -> account.also { linked += network }
                else -> return@on json(mapOf("code" to "102", "status" to "409", "message" to "Please confirm your password."), 409)
            }.let { json(issue(backend, it)) }
        }
        // The customer's sign-in events (a refresh, a sign-in), kept per account.
        backend.on("POST", "/api/customer/publishAuthEvents") { call ->
            val account = AccountRoutes.accounts(backend)[call.header("Authorization")?.removePrefix("Bearer ")]
                ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            authEvents(backend).getOrPut(account.email) { mutableListOf() } += call.body()
            MockResponse().setResponseCode(204)
        }
    }

    /** The social networks' users: a network's token and the e-mail of the user that it signed in. */
    fun socialUsers(backend: Backend) = backend.state("socialUsers") { HashMap<String, String>() }

    /** The networks linked to each account's e-mail. */
    private fun socialLinks(backend: Backend) = backend.state("socialLinks") { HashMap<String, MutableSet<String>>() }

    /** The published sign-in events by e-mail. */
    fun authEvents(backend: Backend) = backend.state("authEvents") { HashMap<String, MutableList<Any?>>() }

    /** New tokens of account, in the token response's shape; the access and the id token are the account's bearer tokens. */
    private fun issue(backend: Backend, account: AccountRoutes.Account): Map<String, Any> {
        val accessToken = UUID.randomUUID().toString()
        // The refresh token is a signed token too, whose body tells its expiry (30 days).
        val refreshToken = jwt("""{"jti":"${UUID.randomUUID()}","exp":${System.currentTimeMillis() / 1000 + 30L * 86_400}}""")
        AccountRoutes.accounts(backend)[accessToken] = account
        refreshTokens(backend)[refreshToken] = account
        val idToken = jwt("""{"sub":"${account.customerNumber}","email":"${account.email}","exp":${System.currentTimeMillis() / 1000 + 3600}}""")
        AccountRoutes.accounts(backend)[idToken] = account
        return mapOf("token_type" to "Bearer", "id_token" to idToken, "access_token" to accessToken,
            "refresh_token" to refreshToken, "expires_in" to 3600)
    }

    /** A token of header, body (claims) and signature; the stand-in doesn't sign. */
    private fun jwt(claims: String) = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".s"

    /** The query's and the form body's fields. */
    private fun params(call: Call): Map<String, String> {
        val query = call.request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() } }
        val form = call.request.body.clone().readUtf8().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        return query + form
    }

    /** The sign-in (or, with prompt=create, registration) page; its form posts back here with the request's fields. */
    private fun page(params: Map<String, String>, error: String?): MockResponse {
        val create = params["prompt"] == "create"
        val hidden = listOf("redirect_uri", "state", "prompt").joinToString("") {
            "<input type=\"hidden\" name=\"$it\" value=\"${params[it].orEmpty()}\">"
        }
        val names = if (create) "<input name=\"first_name\"><input name=\"last_name\">" else ""
        // The sign-in page links to the registration page of the same request.
        val register = if (create) "" else listOf("redirect_uri", "state").joinToString("&", "<a href=\"?", "&prompt=create\">Register</a>") {
            "$it=" + URLEncoder.encode(params[it].orEmpty(), "UTF-8")
        }
        val html = "<html><body><form method=\"post\">${error?.let { "<p>$it</p>" }.orEmpty()}$hidden" +
            "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">$names" +
            "<button>${if (create) "Register" else "Sign in"}</button></form>$register</body></html>"
        return MockResponse().setHeader("Content-Type", "text/html").setBody(html)
    }
}
