package app.request

import params.FormField
import params.QueryParams

/**
 * Built only through the companion factories, which set isUrlSuffix.
 */
public class BodyRequest private constructor(
    url: String,
    public val body: String,
    method: Int,
    query: List<QueryParams>?,
    fields: List<FormField>?,
    isUrlSuffix: Boolean
) : BaseRequest(url, method, query, fields, isUrlSuffix) {

    public companion object {
        /**
         * url is passed with isUrlSuffix false; method defaults to 0.
         */
        public fun create(
            url: String,
            body: String,
            method: Int = 0,
            query: List<QueryParams>? = null,
            fields: List<FormField>? = null
        ): BodyRequest {
            return BodyRequest(url, body, method, query, fields, false)
        }
        /**
         * Same as create, except urlSuffix is handed to the base with isUrlSuffix true.
         */
        public fun createWithSuffix(
            urlSuffix: String,
            body: String,
            method: Int = 0,
            query: List<QueryParams>? = null,
            fields: List<FormField>? = null
        ): BodyRequest {
            return BodyRequest(urlSuffix, body, method, query, fields, true)
        }
    }
}
