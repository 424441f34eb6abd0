package li.vin.my.apikit.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal fun <T> BaseService<T>.setCanceled(canceled: Boolean) {
    setCanceled(canceled)
}

/**
 * Every request through this client gets the Authorization header set to authToken as given,
 * replacing any existing value; method and body pass through unchanged.
 */
internal fun OkHttpClient.Builder.getHttpBuilder(authToken: String) {
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val requestBuilder = original.newBuilder()
                .header("Authorization", authToken)
                .method(original.method, original.body)
            val request = requestBuilder.build()
            val response = chain.proceed(request)
            return response
        }
    })
}
