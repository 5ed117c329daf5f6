/*
 * Holds a customer's nullable id, name, phone and picture, and can be written with
 * java.io.Serializable.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import java.io.Serializable

data class Customer(
        val id: String?,
        val name: String?,
        val phone: String?,
        val picture: String?
) : Serializable
