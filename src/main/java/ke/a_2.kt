// MoEngage's in-app helper under its obfuscated name (its member names are joined in fc/MoEngageInApp.kt,
// the package MoEngageInitializer imports).
package ke

typealias a_2 = com.moengage.inapp.MoEInAppHelper
