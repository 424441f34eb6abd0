/*
 * Builds a Retrofit API object for a given service interface on an OkHttp client that adds a fixed
 * Authorization header to every request, and lets callers cancel that client's calls. Each
 * BaseService instance creates its own client, so cancelling reaches only calls made through that
 * instance's api.
 */
package li.vin.my.apikit.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

internal fun <T> BaseService<T>.setCanceled(canceled: Boolean) {
    // In Kotlin a member function wins over an extension with the same signature, so this calls
    // BaseService.setCanceled instead of calling itself.
    setCanceled(canceled)
}

internal fun OkHttpClient.Builder.getHttpBuilder(authToken: String) {
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // header() replaces any Authorization value already on the request, and the token is
            // sent exactly as passed, with no scheme prefix added.
            val request = original.newBuilder()
                .header("Authorization", authToken)
                .method(original.method, original.body)
                .build()
            return chain.proceed(request)
        }
    })
}

open class BaseService<T>(baseUrl: String, authToken: String, service: Class<T>) {
    private val client = OkHttpClient.Builder().apply { getHttpBuilder(authToken) }.build()

    val api: T = Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(service)

    /** When canceled is true, cancels every call of this service that is in flight or queued. */
    fun setCanceled(canceled: Boolean) {
        // Passing false does nothing; nothing here undoes an earlier cancel.
        if (canceled) client.dispatcher.cancelAll()
    }
}
