/*
 * Maps each tutorial response to a UI model by copying its id, name, description and picture,
 * keeping the list's order and size.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.TutorialResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.response.TutorialResponse

object TutorialResponseUIModelMapper {
    fun map(list: List<TutorialResponse>): List<TutorialResponseUIModel> {
        return list.map {
            TutorialResponseUIModel(
                id = it.id,
                name = it.name,
                desc = it.desc,
                picture = it.picture
            )
        }
    }
}
