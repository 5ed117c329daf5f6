/*
 * Holds one non-null code string read from a response.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class GetCodeResponse(
    val code: String
)
