/*
 * Maps category slugs to enum constants. fromValue needs an exact, case-sensitive match and
 * returns null for any unknown slug.
 */
package br.com.telvazo.zalvefen.data.models

enum class CategorySlug(val value: String) {
    GAS("gas"),
    AGUA("agua"),
    CONVENIENCIA("conveniencia"),
    PECAS("pecas-acessorios");

    companion object {
        fun fromValue(value: String): CategorySlug? {
            return values().find { it.value == value }
        }
    }
}
