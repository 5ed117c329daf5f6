/*
 * Holds three nullable strings: url, activity and viewcontroller.
 */
package br.com.telvazo.zalvefen.data.models

data class LinkUIModel(
    val url: String?,
    val activity: String?,
    val viewcontroller: String?
)
