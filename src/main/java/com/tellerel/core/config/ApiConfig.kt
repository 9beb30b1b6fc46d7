/*
 * Defines the server root and the v1 and v3 bases appended to it.
 */
package com.tellerel.core.config

class ApiConfig {
    companion object {
        const val baseUrl = "http://www.server.example/"
        const val baseUrlV3 = baseUrl + "api/app/v3/"
        const val baseUrlV1 = baseUrl + "api/app/v1/"
    }
}
