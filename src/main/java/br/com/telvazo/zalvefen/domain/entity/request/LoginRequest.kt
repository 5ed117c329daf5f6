/*
 * Pairs a phone number with a code for a login request.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class LoginRequest(val phone: String, val code: String)
