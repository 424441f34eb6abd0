/*
 * Tests BaseService against a local MockWebServer. One test sends a POST and checks that the
 * server saw the same method and body, with the service's token as the only Authorization value.
 * The other test leaves a call hanging and checks that setCanceled(false) leaves it running while
 * setCanceled(true) cancels it.
 */
package li.vin.my.apikit.network

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class BaseServiceTest {
    /**
     * The interface declares its own Authorization header, so the final assertion shows that the
     * caller's value never reaches the server.
     */
    interface Api {
        @POST("items")
        fun post(@Header("Authorization") old: String, @Body body: RequestBody): Call<ResponseBody>
    }

    private val server = MockWebServer()
    /**
     * The server's root URL ends in a slash, so the relative path items resolves against the mock
     * server.
     */
    private val service = BaseService(server.url("/").toString(), "token", Api::class.java)

    /**
     * Shutting down after each test keeps ports and queued responses from carrying over.
     */
    @After
    fun shutdown() = server.shutdown()

    @Test
    fun requestsCarryTheTokenWithMethodAndBodyUnchanged() {
        server.enqueue(MockResponse())
        service.api.post("old", "hi".toRequestBody()).execute()
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("hi", request.body.readUtf8())
        assertEquals(listOf("token"), request.headers.values("Authorization"))
    }

    @Test
    fun setCanceledTrueCancelsCallsInFlight() {
        // NO_RESPONSE holds the connection open without replying, so the call is still in flight
        // when cancellation is checked.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        val call = service.api.post("old", "".toRequestBody())
        // The callbacks are empty because the test reads only isCanceled.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
        service.setCanceled(false)
        assertFalse(call.isCanceled)
        service.setCanceled(true)
        assertTrue(call.isCanceled)
    }
}
