/*
 * Holds url, activity and viewcontroller, each a nullable string.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class Link(
        val url: String?,
        val activity: String?,
        val viewcontroller: String?
)
