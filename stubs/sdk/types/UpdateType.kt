// Stand-in for the MoEngage in-app SDK's campaign state update type (MoEngage is not served here).
package types

enum class UpdateType {
    SHOWN,
    CLICKED
}
