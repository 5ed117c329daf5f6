/*
 * Enumerates three address kinds: home, work and others.
 */
package br.com.telvazo.zalvefen.data.models

enum class TypeAddressUIModel {
    HOME,
    WORK,
    OTHERS
}
