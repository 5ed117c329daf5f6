/*
 * Holds one badge's display data: its name, its PNG icon, and its background and label colors,
 * with label_color mapped to nameColor.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class TagResponse(
    val name: String?,
    @SerializedName("icon_png")
    val icon: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("label_color")
    val nameColor: String?
)
