/*
 * Tests the stock Retrofit API without a server. An OkHttp interceptor captures each request and
 * answers with a fixed status and body. One test checks the request's method, URL, header, trace
 * tag and JSON body, and how the answer is parsed, including an empty object. The other checks
 * that a 503 fails the Single.
 */
package de.fenrorel.lounge.pdp.data

import app.tracing.TraceOperation
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp
import de.fenrorel.lounge.core.data.rest.DefaultRetrofitProvider
import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class StockRetrofitApiTest {

    /**
     * A new list for each test, since JUnit builds a new instance per test method.
     */
    private val requests = mutableListOf<Request>()

    /** Answers every call in place of the server, with the given status and JSON body. */
    private fun api(code: Int, json: String): StockRetrofitApi {
        // Never calls chain.proceed, so no request leaves the process.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // OkHttp's builder needs request, protocol, code and message set before build().
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL only satisfies Retrofit; the call below passes a full URL, which is the one
        // used.
        return DefaultRetrofitProvider(client, Moshi.Builder().build())
            .create(StockRetrofitApi::class.java, "https://api.test/")
    }

    @Test
    fun postsTheSkusToTheGivenUrlAndReadsTheSizes() {
        // The second element, {}, has no fields.
        val sizes = api(200, """[{"simpleSku":"S1","quantity":3},{}]""")
            .getSizesWithStockStatus("https://cart.test/articles", ArticleStockRequestParams("C1", arrayOf("S1"), "camp"), CartTraceOp.GET_STOCK_STATUS)
            .blockingGet()

        // An object with no fields reads as sku null and quantity 0.
        assertEquals(listOf("S1" to 3, null to 0), sizes.map { it.simpleSku to it.quantity })
        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("https://cart.test/articles", request.url.toString())
        // The header is present, with an empty value.
        assertEquals("", request.header("akamai-protected"))
        // The trace operation travels as the request's tag, keyed by TraceOperation.
        assertEquals(CartTraceOp.GET_STOCK_STATUS, request.tag(TraceOperation::class.java))
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        // Field order follows the params' constructor: configSku, simpleSkus, campaignIdentifier.
        assertEquals("""{"configSku":"C1","simpleSkus":["S1"],"campaignIdentifier":"camp"}""", body)
    }

    @Test(expected = HttpException::class)
    fun aServerErrorFailsTheSingle() {
        // Null SKUs and a null campaign still send the call; the 503 surfaces from blockingGet as
        // an HttpException.
        api(503, "{}").getSizesWithStockStatus("https://cart.test/articles", ArticleStockRequestParams("C1", null, null), CartTraceOp.GET_STOCK_STATUS)
            .blockingGet()
    }
}
