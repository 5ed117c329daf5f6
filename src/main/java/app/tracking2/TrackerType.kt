/*
 * Identifies a tracker, and each label repeats its constant's name.
 */
package app.tracking2

enum class TrackerType(val label: String) {
    FIREBASE("FIREBASE"),
    FACEBOOK("FACEBOOK"),
    LEANPLUM("LEANPLUM"),
    MOENGAGE("MOENGAGE"),
    CLARITY("CLARITY");
}
