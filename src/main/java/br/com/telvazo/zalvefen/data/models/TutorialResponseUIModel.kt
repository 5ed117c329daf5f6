/*
 * Holds a tutorial's id, name, desc and picture, each nullable.
 */
package br.com.telvazo.zalvefen.data.models

data class TutorialResponseUIModel(
	val id: String?,
	val name: String?,
	val desc: String?,
	val picture: String?
)
