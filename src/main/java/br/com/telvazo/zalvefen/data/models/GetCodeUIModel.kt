/*
 * Holds one non-null code string as an immutable value.
 */
package br.com.telvazo.zalvefen.data.models

data class GetCodeUIModel(
    val code: String
)
