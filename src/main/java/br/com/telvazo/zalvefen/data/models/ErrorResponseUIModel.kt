/*
 * Wraps one error message, which may be null.
 */
package br.com.telvazo.zalvefen.data.models

data class ErrorResponseUIModel(val message: String?)
