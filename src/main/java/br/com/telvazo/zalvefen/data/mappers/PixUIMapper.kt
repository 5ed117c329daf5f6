/*
 * Builds the Pix UI model from a Pix order status response by copying only its id and order
 * status.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.PIxUIModel
import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse

object PixUIMapper {

    fun map(getPixOrderStatusResponse: PixOrderStatusResponse): PIxUIModel {
        return PIxUIModel(
            id = getPixOrderStatusResponse.id,
            orderStatus = getPixOrderStatusResponse.orderStatus
        )
    }
}
