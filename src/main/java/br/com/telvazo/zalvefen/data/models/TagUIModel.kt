/*
 * Plain serializable holder of a tag's name, icon and colour strings.
 */
package br.com.telvazo.zalvefen.data.models

import java.io.Serializable

data class TagUIModel(
    val name: String,
    val icon: String?,
    val backgroundColor: String,
    val nameColor: String?,
) : Serializable
