/*
 * A fixed table pairs each Taiwan county or city name with its short-range and weekly CWA township
 * dataset ids, and offers a lookup from a short-range id back to its row. A caller that knows only
 * the dataset it fetched can use byShortRangeId to recover the county name and the matching weekly
 * id.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa

/**
 * A county (as named in the all-Taiwan dataset F-D0047-089) and its township datasets: the
 * three-day (hourly and three-hourly) and the weekly (twelve-hour) forecast.
 */
data class CwaCountyEndpoints(
    val countyName: String,
    val shortRangeId: String,
    val weeklyId: String?
) {
    companion object {
        /**
         * Rows step by four, and each weekly id is its short-range id plus two; weeklyId is
         * nullable, but every listed row sets it. Short-range ids are unique here, so the lookup
         * below finds at most one row.
         */
        val ALL = listOf(
            CwaCountyEndpoints("宜蘭縣", "F-D0047-001", "F-D0047-003"),
            CwaCountyEndpoints("桃園市", "F-D0047-005", "F-D0047-007"),
            CwaCountyEndpoints("新竹縣", "F-D0047-009", "F-D0047-011"),
            CwaCountyEndpoints("苗栗縣", "F-D0047-013", "F-D0047-015"),
            CwaCountyEndpoints("彰化縣", "F-D0047-017", "F-D0047-019"),
            CwaCountyEndpoints("南投縣", "F-D0047-021", "F-D0047-023"),
            CwaCountyEndpoints("雲林縣", "F-D0047-025", "F-D0047-027"),
            CwaCountyEndpoints("嘉義縣", "F-D0047-029", "F-D0047-031"),
            CwaCountyEndpoints("屏東縣", "F-D0047-033", "F-D0047-035"),
            CwaCountyEndpoints("臺東縣", "F-D0047-037", "F-D0047-039"),
            CwaCountyEndpoints("花蓮縣", "F-D0047-041", "F-D0047-043"),
            CwaCountyEndpoints("澎湖縣", "F-D0047-045", "F-D0047-047"),
            CwaCountyEndpoints("基隆市", "F-D0047-049", "F-D0047-051"),
            CwaCountyEndpoints("新竹市", "F-D0047-053", "F-D0047-055"),
            CwaCountyEndpoints("嘉義市", "F-D0047-057", "F-D0047-059"),
            CwaCountyEndpoints("臺北市", "F-D0047-061", "F-D0047-063"),
            CwaCountyEndpoints("高雄市", "F-D0047-065", "F-D0047-067"),
            CwaCountyEndpoints("新北市", "F-D0047-069", "F-D0047-071"),
            CwaCountyEndpoints("臺中市", "F-D0047-073", "F-D0047-075"),
            CwaCountyEndpoints("臺南市", "F-D0047-077", "F-D0047-079"),
            CwaCountyEndpoints("連江縣", "F-D0047-081", "F-D0047-083"),
            CwaCountyEndpoints("金門縣", "F-D0047-085", "F-D0047-087"),
        )

        /**
         * A linear search over the 22 rows; an id that is not in the table, such as the all-Taiwan
         * F-D0047-089, gives null.
         */
        fun byShortRangeId(id: String): CwaCountyEndpoints? = ALL.find { it.shortRangeId == id }
    }
}
