/*
 * Orders crash reports by their own compareTo, as an object that sortedWith can take.
 */
package app.crash

import app.report.AnrReport

object CrashReportComparator : Comparator<AnrReport> {
    override fun compare(o1: AnrReport, o2: AnrReport): Int {
        return o1.compareTo(o2)
    }
}
