/*
 * Sends a Firebase token along with the operating system and device strings.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class RegisterFirebaseTokenRequest(
        val token: String,
        val os: String,
        val device: String
)
