/*
 * Enumerates the criteria by which a reseller list can be sorted.
 */
package br.com.telvazo.zalvefen.data.models

enum class ResellerSortingUIModel {
    PRICE,
    TIME,
    RATING,
    BRAND
}
