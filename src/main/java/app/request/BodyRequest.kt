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
         * path is passed with isUrlSuffix false; method defaults to 0.
         */
        public fun create(
            path: String,
            body: String,
            method: Int = 0,
            queries: List<QueryParams>? = null,
            fields: List<FormField>? = null
        ): BodyRequest {
            return BodyRequest(path, body, method, queries, fields, false)
        }
        /**
         * Same as create, except path is handed to the base with isUrlSuffix true.
         */
        public fun createWithSuffix(
            path: String,
            body: String,
            method: Int = 0,
            queries: List<QueryParams>? = null,
            fields: List<FormField>? = null
        ): BodyRequest {
            return BodyRequest(path, body, method, queries, fields, true)
        }
    }
}
