/*
 * Builds a multipart request: create hands path, parts, queries and fields to the private
 * constructor, which passes method 1 to BaseRequest.
 */
package app.request

import multipart.MultipartPart
import params.FormField
import params.QueryParams

public class PartsRequest private constructor(
    url: String,
    parts: List<MultipartPart>,
    query: List<QueryParams>?,
    fields: List<FormField>?,
    isUrlSuffix: Boolean
) : BaseRequest(url, 1, query, fields, isUrlSuffix) {

    /**
     * Holds the parts list passed to create; BaseRequest never receives it.
     */
    public val parts: List<MultipartPart> = parts

    companion object {
        public fun create(path: String, parts: List<MultipartPart>, queries: List<QueryParams>? = null, fields: List<FormField>? = null): PartsRequest {
            // isUrlSuffix is fixed to false, so path is never marked as a suffix.
            return PartsRequest(path, parts, queries, fields, false)
        }
    }
}
