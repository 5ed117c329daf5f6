/*
 * Fulfils the order-status interface, imported here as PixApi, by returning the PixSource flow of
 * PixOrderStatusResponse for the given orderId unchanged.
 */
package app.data.repository

import app.api.OrderStatusApi as PixApi
import br.com.telvazo.zalvefen.data.remote.pix.PixSource
import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse
import kotlinx.coroutines.flow.Flow

internal class PixRepository(
    val source : PixSource
) : PixApi {

    override suspend fun getOrderStatus(orderId: String): Flow<PixOrderStatusResponse> {
        return source.getOrderStatus(orderId)
    }
}
