package br.com.telvazo.zalvefen.ui.login

import android.app.Activity
import android.view.View
import br.com.telvazo.zalvefen.costumer.R
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import testing.AppTestRule

// Helpers of the sign-up and login tests: the backend's own API to make an account, and taps on DS views.

private val http = OkHttpClient()

private fun AppTestRule.post(path: String, json: String, cookie: String? = null): okhttp3.Response {
    val request = Request.Builder().url(backend.baseUrl() + path)
        .post(json.toRequestBody("application/json".toMediaType()))
    cookie?.let { request.header("Cookie", it) }
    return http.newCall(request.build()).execute().also { check(it.isSuccessful) { "$path: ${it.code}" } }
}

/** An account for [phone] made through the backend's API, with one main address when [address]. */
fun AppTestRule.account(phone: String, address: Boolean = true) {
    post("v2/auth/signup", """{"phone":"$phone","name":"Bia"}""").close()
    val cookie = post("v2/auth/check", """{"phone":"$phone","code":"${backend.lastCode(phone)}"}""")
        .use { it.header("Set-Cookie")!!.substringBefore(";") }
    if (address) post("v2/addresses", """{"street":"Rua A","number":"10","city":"São Paulo","state":"SP","isMain":true}""", cookie).close()
}

/** A lead (guest) with an address, as the guest address flow leaves it; its id. */
fun AppTestRule.lead(): String = post("v2/leads", """{"address":{"street":"Rua B","number":"5","city":"São Paulo","state":"SP"}}""")
    .use { org.json.JSONObject(it.body!!.string()).getString("id") }

fun Activity.input(id: Int): DSInputView = findViewById(id)
fun Activity.button(id: Int): DSButton = findViewById(id)
fun DSButton.tap() { findViewById<View>(R.id.ds_pb_button).performClick() }

fun Activity.typeCode(code: String) =
    listOf(R.id.codeOne, R.id.codeTwo, R.id.codeThree, R.id.codeFour).forEachIndexed { i, id -> input(id).setText(code[i].toString()) }

