/*
 * Forwards an AddCouponRequest to CouponApi2.addCoupon; a null request throws NullPointerException
 * before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.CouponApi2
import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest

class AddCouponUseCase(private val repository: CouponApi2) {
    suspend operator fun invoke(request: AddCouponRequest?) = repository.addCoupon(request!!)
}
