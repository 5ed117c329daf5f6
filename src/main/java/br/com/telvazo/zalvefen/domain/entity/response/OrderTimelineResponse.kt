/*
 * One order timeline entry with text fields and an enabled flag.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class OrderTimelineResponse(
    val icon: String?,
    val description: String?,
    val date: String?,
    val enabled: Boolean
)
