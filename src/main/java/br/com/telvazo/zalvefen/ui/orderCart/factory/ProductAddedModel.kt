package br.com.telvazo.zalvefen.ui.orderCart.factory

/** The cart line under the name the checkout screen uses. */
typealias ProductAddedModel = app.cart.CartProduct
