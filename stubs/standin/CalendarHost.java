// Stand-in for the phone's calendar (the CalendarContract provider, com.android.calendar): one local calendar that takes events and their reminders.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * The device's calendar as CalendarContract names it: its calendars, events and reminders are tables of a database
 * held in memory, which the phone starts with one local calendar. Inserts, queries, updates and deletes act on them
 * (content://com.android.calendar/TABLE[/ID]), as the device's calendar provider does for an app.
 */
public final class CalendarHost extends ContentProvider {

    private static final String[] TABLES = {"calendars", "events", "reminders"};

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (" + Calendars._ID + " INTEGER PRIMARY KEY, " + Calendars.ACCOUNT_NAME + ", "
                + Calendars.ACCOUNT_TYPE + ", " + Calendars.NAME + ", " + Calendars.CALENDAR_DISPLAY_NAME + ", "
                + Calendars.CALENDAR_ACCESS_LEVEL + ", " + Calendars.OWNER_ACCOUNT + ", " + Calendars.VISIBLE + ", "
                + Calendars.SYNC_EVENTS + ", " + Calendars.CALENDAR_TIME_ZONE + ")");
        db.execSQL("CREATE TABLE events (" + Events._ID + " INTEGER PRIMARY KEY, " + Events.CALENDAR_ID + ", " + Events.TITLE + ", "
                + Events.DESCRIPTION + ", " + Events.EVENT_LOCATION + ", " + Events.DTSTART + ", " + Events.DTEND + ", "
                + Events.DURATION + ", " + Events.ALL_DAY + ", " + Events.HAS_ALARM + ", " + Events.EVENT_TIMEZONE + ", "
                + Events.RRULE + ")");
        db.execSQL("CREATE TABLE reminders (" + Reminders._ID + " INTEGER PRIMARY KEY, " + Reminders.EVENT_ID + ", "
                + Reminders.MINUTES + ", " + Reminders.METHOD + ")");
        // the phone's own calendar, kept on the device (no account synced to it)
        ContentValues phone = new ContentValues();
        phone.put(Calendars.ACCOUNT_NAME, "phone");
        phone.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        phone.put(Calendars.NAME, "phone");
        phone.put(Calendars.CALENDAR_DISPLAY_NAME, "日历");
        phone.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        phone.put(Calendars.OWNER_ACCOUNT, "phone");
        phone.put(Calendars.VISIBLE, 1);
        phone.put(Calendars.SYNC_EVENTS, 1);
        phone.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        db.insert("calendars", null, phone);
        return true;
    }

    /** The table a uri names; null for one the calendar doesn't hold. */
    private static String table(Uri uri) {
        String first = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        for (String table : TABLES) {
            if (table.equals(first)) {
                return table;
            }
        }
        return null;
    }

    /** The selection, narrowed to the row a uri's id names (the id is the last of args). */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return TextUtils.isEmpty(selection) ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    /** The selection's args, with the id a uri names after them. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = String.valueOf(ContentUris.parseId(uri));
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        return table == null ? null : db.query(table, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        long id = table == null ? -1 : db.insert(table, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        return table == null ? 0 : db.update(table, values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        return table == null ? 0 : db.delete(table, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        String table = table(uri);
        return table == null ? null : "vnd.android.cursor." + (uri.getPathSegments().size() < 2 ? "dir" : "item") + "/" + table;
    }
}
