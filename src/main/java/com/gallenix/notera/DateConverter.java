package com.gallenix.notera;

import java.util.Date;

public class DateConverter {

    // methods needed to store dates in the database

    public static Date toDate(Long timestamp){
        // A null timestamp stays null, so a missing date round-trips as SQL NULL.
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date){
        return date == null ? null : date.getTime();
    }

}
