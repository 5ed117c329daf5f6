// Stand-in (see sms/SmsCodeStore): the side of the zero-tap code store that receives the code.
package otp

typealias CodeHandler = sms.SmsCodeStore
