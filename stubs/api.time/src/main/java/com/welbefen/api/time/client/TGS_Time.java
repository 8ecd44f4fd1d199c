// Stand-in for the maker's module com.welbefen.api.time.
package com.welbefen.api.time.client;

import java.time.LocalDateTime;

public class TGS_Time {

    /** The current date as yyyyMMdd. */
    public static long getCurrentDate() {
        var now = LocalDateTime.now();
        return now.getYear() * 10000L + now.getMonthValue() * 100L + now.getDayOfMonth();
    }

    /** The current time as HHmmss. */
    public static long getCurrentTime() {
        var now = LocalDateTime.now();
        return now.getHour() * 10000L + now.getMinute() * 100L + now.getSecond();
    }
}
