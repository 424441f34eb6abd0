/*
 * Checks how Endpoints builds URLs. With baseUrl set on the shared ApiKit instance, each service
 * getter returns https, the service prefix, a dot, the host and a trailing slash.
 * getCompatabilityUrl and getInputUrl take the host as an argument and return it without a slash.
 */
package li.vin.my.apikit.network

import li.vin.my.apikit.ApiKit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class EndpointsTest {
    @Test
    fun buildsServiceUrlsOnTheConfiguredHost() {
        // baseUrl lives on a singleton, so each test sets it first.
        ApiKit.instance.baseUrl = "example.com"
        assertEquals(
            listOf("auth", "diagnostic", "telemetry", "telem-snapshot", "events", "my-vinli", "distance", "tos")
                .map { "https://$it.example.com/" },
            with(Endpoints) {
                listOf(getAuthBaseUrl(), getDiagnosticsUrl(), getTelemetryUrl(), getTelemetrySnapshotUrl(),
                    getEventsUrl(), getVinliBaseUrl(), getDistanceUrl(), getTosUrl())
            })
        assertEquals("https://compatibility-dev.example.com", Endpoints.getCompatabilityUrl("-dev", "example.com"))
        assertEquals("https://input-us-1.example.com", Endpoints.getInputUrl("example.com"))
    }

    @Test
    fun onlyTheBuildersRejectAnInvalidHost() {
        // The space makes the host invalid, yet getCompatabilityUrl still concatenates it
        // unchecked.
        ApiKit.instance.baseUrl = "bad host"
        assertFailsWith<IllegalArgumentException> { Endpoints.getAuthBaseUrl() }
        assertEquals("https://compatibility.bad host", Endpoints.getCompatabilityUrl("", "bad host"))
    }
}
