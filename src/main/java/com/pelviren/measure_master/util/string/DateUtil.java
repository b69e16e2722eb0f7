/*
 * Parses server times and counts calendar days with Joda-Time, and writes calendar events through
 * the CalendarContract provider. Writing an event takes three steps: find a calendar id, insert
 * the event, then insert a reminder that refers to the new event's id. The reminder needs the Uri
 * returned by the event insert, so these steps must stay in this order.
 */
package com.pelviren.measure_master.util.string;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * A server time such as "2024-01-31 18:00:00" (seconds may be missing).
     */
    public static DateTime getEndAt(String time) {
        // The pattern is chosen by length only. "2024-01-31 18:00" has 16 characters and gets the
        // short pattern; anything longer is parsed with seconds, and parseDateTime throws when the
        // text does not match.
        final String pattern = time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        return DateTimeFormat.forPattern(pattern).parseDateTime(time);
    }

    /**
     * Whole calendar days from start to end; negative when end comes first.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // LocalDate drops the time of day in the default zone, so 23:59 to 00:01 the next day
        // counts as 1.
        return Days.daysBetween(new LocalDate(startDate), new LocalDate(endDate)).getDays();
    }

    /**
     * Puts a one-hour event with a reminder at its start into the phone's first calendar; false
     * when there is no calendar or it could not be written.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long beginTime) {
        long calendarId = -1;
        final Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                // Only the first calendar row is used; with no rows, calendarId stays -1 and the
                // method returns false.
                if (cursor.moveToFirst()) {
                    calendarId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (calendarId < 0) {
            return false;
        }
        final ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, beginTime);
        // The end is the start plus one hour in milliseconds.
        event.put(CalendarContract.Events.DTEND, beginTime + 60 * 60 * 1000);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        final Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        final ContentValues reminder = new ContentValues();
        // The new event's id is taken from the last path segment of the returned Uri.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // Zero minutes makes the alert fire at the event's start time.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }
}
