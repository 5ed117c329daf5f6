package app.request

import multipart.MultipartPart
import params.FormField
import params.QueryParams

/**
 * The base always receives method 1; callers cannot choose another method here.
 */
public class PartsRequest private constructor(
    url: String,
    parts: List<MultipartPart>,
    query: List<QueryParams>?,
    fields: List<FormField>?,
    isUrlSuffix: Boolean
) : BaseRequest(url, 1, query, fields, isUrlSuffix) {

    public val parts: List<MultipartPart> = parts

    companion object {
        public fun create(url: String, parts: List<MultipartPart>, query: List<QueryParams>? = null, fields: List<FormField>? = null): PartsRequest {
            // isUrlSuffix is fixed to false, so url is never marked as a suffix.
            return PartsRequest(url, parts, query, fields, false)
        }
    }
}
