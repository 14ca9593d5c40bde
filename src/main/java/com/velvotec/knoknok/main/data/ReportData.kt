/*
 * Carries a report as an Int tip-off type and a free-text reason.
 */
package com.velvotec.knoknok.main.data

data class ReportData(
        val tipOffType: Int,
        val reason: String
)
