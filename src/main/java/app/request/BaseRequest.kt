package app.request

import params.FormField
import params.QueryParams

/**
 * What every request carries; url is a suffix of the base address when isUrlSuffix is set.
 */
public open class BaseRequest(
    public val url: String,
    public val method: Int,
    public val query: List<QueryParams>?,
    public val fields: List<FormField>?,
    public val isUrlSuffix: Boolean
)
