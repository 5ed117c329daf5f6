/*
 * Base logger that filters each message by level and hands passing ones to the subclass's write. A
 * message passes when the logger's level is at or below the message's in enum order, so level INFO
 * drops debug but writes info and error.
 */
package app.logging

abstract class Logger(var level: LogLevel2) {
    fun isEnabled(lvl: LogLevel2): Boolean =
        this.level <= lvl

    fun log(
        level: LogLevel2,
        msg: String
    ) {
        if (isLevelEnabled(level)) {
            write(level, msg)
        }
    }

    abstract fun write(
        level: LogLevel2,
        msg: String
    )

    fun isLevelEnabled(logLevel: LogLevel2): Boolean = this.level <= logLevel

    fun debug(
        msg: String
    ) {
        log(
            level = LogLevel2.DEBUG,
            msg = msg
        )
    }

    fun error(
        msg: String
    ) {
        log(
            level = LogLevel2.ERROR,
            msg = msg
        )
    }

    fun info(
        msg: String
    ) {
        log(
            level = LogLevel2.INFO,
            msg = msg
        )
    }
}
