/*
 * DATA_KEY is the intent extras key whose presence makes handleIntent rebuild the intent as a
 * RemoteMessage.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

const val DATA_KEY = "data"

const val CHANNEL = "333"
