/*
 * Holds only the phone number for a forgot-password request.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class ForgotPasswordRequest(val phone: String)
