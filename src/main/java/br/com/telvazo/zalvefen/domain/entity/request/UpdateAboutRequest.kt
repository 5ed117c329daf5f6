/*
 * Carries an optional new email and name; each may be null.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class UpdateAboutRequest(
        val email: String?,
        val name: String?)
