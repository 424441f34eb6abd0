/*
 * Holds the single shared API host setting, reached through the companion's instance.
 */
package li.vin.my.apikit

class ApiKit private constructor() {
    /** The API host that Endpoints puts each service's prefix on, such as "example.com". */
    lateinit var baseUrl: String

    companion object {
        val instance = ApiKit()
    }
}
