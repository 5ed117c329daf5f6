/*
 * Four fixed severity levels; declaration order sets ordinals, INFORMATION 0 through SUCCESS 3.
 */
package status

enum class Severity {
    INFORMATION, WARNING, ERROR, SUCCESS
}
