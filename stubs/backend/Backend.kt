// Stand-in for the shop's backend, which can't be had: OkHttp's MockWebServer on this machine with
// a dispatcher that keeps state in memory and computes each answer from it. Each part adds its
// endpoints in its own file in this package (an object implementing Routes).
// start() points the app's setting (BACKEND_SETTING) at it.
package backend

import com.squareup.moshi.Moshi
import de.fenrorel.lounge.data.rest.http.BACKEND_SETTING
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.JarURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import javax.net.ServerSocketFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/** One part's endpoints: register() adds them with Backend.on. */
interface Routes {
    fun register(backend: Backend)
}

/** A request that matched a route, with the values of its {placeholders}. */
class Call(val request: RecordedRequest, private val params: Map<String, String>) {
    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)
    /** The JSON body as maps, lists, strings, doubles and booleans. */
    fun body(): Any? = request.body.clone().readUtf8().takeIf { it.isNotBlank() }?.let { json.fromJson(it) }
}

private val json = Moshi.Builder().build().adapter(Any::class.java)

/** An answer whose body is value as JSON (maps, lists, strings, numbers, booleans, null). */
fun json(value: Any?, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json.toJson(value))

class Backend {
    private class Route(val method: String, val segments: List<String>, val answer: (Call) -> MockResponse)

    private val routes = mutableListOf<Route>()
    private val states = ConcurrentHashMap<String, Any>()
    val server = MockWebServer()

    /** Requests that no route answered, as "METHOD path". */
    val misses = mutableListOf<String>()

    /**
     * While true the backend is down as a host that refuses its port: each connection is reset as it comes (the app meets
     * a SocketException) and a call on a connection already open is cut. The port stays this server's, so the backend
     * answers on the same address again once this is false.
     */
    @Volatile
    var unreachable = false

    /** Adds an endpoint; path segments written {name} match any value, read with Call.param(name). */
    fun on(method: String, path: String, answer: (Call) -> MockResponse) {
        routes += Route(method, path.trim('/').split('/'), answer)
    }

    /** The state kept under key, made by init on first use; one per part. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> state(key: String, init: () -> T): T = states.computeIfAbsent(key) { init() } as T

    /** This server's URL for path. */
    fun url(path: String): String = server.url(path).toString()

    /** Registers every part's routes, starts serving and points the app's setting here. */
    fun start(): Backend {
        routeFiles().forEach { it.register(this) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (unreachable) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) else answer(request)
        }
        server.serverSocketFactory = object : ServerSocketFactory() {
            override fun createServerSocket() = object : ServerSocket() {
                override fun accept(): Socket {
                    while (true) super.accept().let { if (!unreachable) return it; it.setSoLinger(true, 0); it.close() }
                }
            }
            override fun createServerSocket(port: Int) = getDefault().createServerSocket(port)
            override fun createServerSocket(port: Int, backlog: Int) = getDefault().createServerSocket(port, backlog)
            override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?) =
                getDefault().createServerSocket(port, backlog, address)
        }
        server.start()
        System.setProperty(BACKEND_SETTING, url("/"))
        return this
    }

    fun stop() {
        System.clearProperty(BACKEND_SETTING)
        // shutdown() closes the sockets first, then waits 5 s for calls still being answered and throws
        // if one outlasts that on a loaded machine; the test is over by then, so that is only logged.
        try {
            server.shutdown()
        } catch (e: IOException) {
            System.err.println("backend: $e")
        }
    }

    // Calls are answered one at a time, so each sees the state the previous one left.
    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val segments = (request.requestUrl?.encodedPath ?: "/").trim('/').split('/')
        for (route in routes) {
            if (route.method != request.method || route.segments.size != segments.size) continue
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val part = route.segments[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    params[part.substring(1, part.length - 1)] = segments[i]; true
                } else part == segments[i]
            }
            if (matches) return route.answer(Call(request, params))
        }
        misses += "${request.method} ${request.path}"
        System.err.println("backend: no route for ${request.method} ${request.path}")
        return json(mapOf("error" to "no route for ${request.method} ${request.requestUrl?.encodedPath}"), 404)
    }

    /** Every Routes object or class in this package, found on the class path. */
    private fun routeFiles(): List<Routes> {
        val pkg = Backend::class.java.`package`.name
        val names = mutableSetOf<String>()
        for (url in Backend::class.java.classLoader.getResources(pkg.replace('.', '/'))) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.let { names += it }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name.removePrefix("${pkg.replace('.', '/')}/") }
                    .filterTo(names) { '/' !in it }
            }
        }
        return names.filter { it.endsWith(".class") && '$' !in it }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { Routes::class.java.isAssignableFrom(it) && !it.isInterface }
            .map { type ->
                (runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
                    ?: type.getDeclaredConstructor().newInstance()) as Routes
            }
    }
}
