/*
 * Enumerates three address kinds: work, home or others.
 */
package br.com.telvazo.zalvefen.domain.entity.request

enum class TypeAddress {
    WORK,
    HOME,
    OTHERS
}
