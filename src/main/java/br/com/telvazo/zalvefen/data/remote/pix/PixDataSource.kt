package br.com.telvazo.zalvefen.data.remote.pix

import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a
import rh.n_2

class PixDataSource(
    private val api: PixApi
) : PixSource {

    private val getOrderStatusChannel =
        n_2<PixOrderStatusResponse>()

    /**
     * The network call finishes before this returns. Request errors are thrown by this call, not
     * by collecting the Flow.
     */
    override suspend fun getOrderStatus(id: String): Flow<PixOrderStatusResponse> {
        api.getOrderStatus(
            orderId = id
        ).also {
            // The response is handed to getOrderStatusChannel only after the request returns. A
            // failed request throws here, so it never reaches the channel.
            getOrderStatusChannel.f(it)
        }
        return getOrderStatusChannel.a()
    }
}
