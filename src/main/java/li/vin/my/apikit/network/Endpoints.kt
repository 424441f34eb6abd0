/*
 * Builds HTTPS base URLs for the platform's services by putting a service label in front of the
 * host in ApiKit.instance.baseUrl, and holds fixed URLs for outside map and payment APIs. Each
 * getter reads baseUrl when it is called, so the URLs follow any change to it.
 */
package li.vin.my.apikit.network

import li.vin.my.apikit.ApiKit
import okhttp3.HttpUrl

class Endpoints {
    companion object {

        const val GOOGLE_MAPS = "https://maps.googleapis.com"
        const val STRIPE_URL = "https://api.stripe.com"
        const val MAPBOX_URL = "https://api.mapbox.com"

        /**
         * Each prefix ends in a dot, so joining it to the base host makes a subdomain, e.g. AUTH
         * with "example.com" gives "auth.example.com".
         */
        const val AUTH = "auth."
        const val MYVINLI = "my-vinli."
        const val DIAGNOSTICS = "diagnostic."
        const val TOS = "tos."
        const val EVENTS = "events."

        const val PLATFORM = "platform."
        const val RULES = "rules."
        const val TELEMETRY = "telemetry."
        const val TELEM_SNAPSHOT = "telem-snapshot."
        const val TRIPS = "trips."
        const val SAFETY = "safety."
        const val BEHAVIORAL = "behavioral."
        const val DISTANCE = "distance."
        const val DUMMY = "dummies."

        fun getAuthBaseUrl(): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host(AUTH + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getDiagnosticsUrl(): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host(DIAGNOSTICS + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getTelemetryUrl(): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host(TELEMETRY + ApiKit.instance.baseUrl)
                .build().toString()
        }
        fun getTelemetrySnapshotUrl(): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host(TELEM_SNAPSHOT + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getEventsUrl(): String {
            return  HttpUrl.Builder()
                .scheme("https")
                .host(EVENTS + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getVinliBaseUrl(): String {
            return  HttpUrl.Builder()
                .scheme("https")
                .host(MYVINLI + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getDistanceUrl(): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host(DISTANCE + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getTosUrl(): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host(TOS + ApiKit.instance.baseUrl)
                .build().toString()
        }

        fun getCompatabilityUrl(envActive: String, hostName: String): String {
            return "https://compatibility%s.%s".format(envActive, hostName)
        }

        fun getInputUrl(hostName: String): String {
            // Only the host after the fixed "input-us-1." label changes.
            return "https://input-us-1.%s".format(hostName)
        }
    }
}
