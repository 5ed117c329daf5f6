/*
 * Implements PixSource by calling PixApi, offering each response to one channel held per instance
 * and returning that channel's flow.
 */
package br.com.telvazo.zalvefen.data.remote.pix

import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow

class PixDataSource(
    private val api: PixApi
) : PixSource {

    private val getOrderStatusChannel =
        ValueChannel<PixOrderStatusResponse>()

    override suspend fun getOrderStatus(id: String): Flow<PixOrderStatusResponse> {
        // A throwing API call propagates from here before anything is offered.
        api.getOrderStatus(
            orderId = id
        ).also {
            getOrderStatusChannel.offer(it)
        }
        return getOrderStatusChannel.asFlow()
    }
}
