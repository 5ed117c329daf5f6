/*
 * Carries the current password, a new password and its confirmation.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class UpdatePasswordRequest(
        val current_password: String,
        val password: String,
        val password_confirmation: String
)
