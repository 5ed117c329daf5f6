// Stand-in for the zero-tap OTP code store of the WhatsApp OTP handling (a device service, no package served
// here): ReceiveCodeActivity submits the code WhatsApp delivered, the code screen takes it on its next resume.
package sms

class SmsCodeStore {
    @Volatile
    private var code: String? = null

    fun submitCode(code: String?) {
        this.code = code
    }

    /** The delivered code, once: it is cleared when read. */
    fun getCode(): String? = code.also { code = null }
}
