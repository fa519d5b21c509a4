/*
 * Runs one Room query chosen by a kind number and maps the resulting cursor into lists of
 * NoteItem, IntPair, MoodChart, MoodCalendar, ColorItem or BackgroundItem, or into a single int. A
 * NoteDao and a prepared RoomSQLiteQuery are handed in at construction. call() picks a branch by
 * kind, opens a cursor through DBUtil.query, builds the result and closes the cursor in a finally
 * block. Note rows decode their JSON columns with Gson and their image list with
 * StringListConverter. The statement is released in call() for kinds 0 and 7, and in finalize()
 * for kinds 1 through 6, 8 and 9.
 */
package data.dao;

import app.data.StringListConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.quatatec.diarywithlock.database.DBDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.BackgroundItem;
import model.BackgroundItemTypeRef;
import model.ColorItem;
import model.ColorItemTypeRef;
import model.FontItem;
import model.FontItemTypeRef;
import model.IntPair;
import model.ListAlignTypeRef;
import model.MoodCalendar;
import model.MoodChart;
import model.NoteItem;
import model.StickerListTypeRef;

import style.BulletStyle;

/**
 * A Callable whose call() result depends on queryKind: an Integer for kinds 2, 3 and 7, and a List
 * of mapped rows for every other kind.
 */
public final class NoteQueryTask implements Callable {

    /** call()에서 실행할 쿼리 종류 */
    public final int queryKind;
    /**
     * Its database field is the handle every query runs on, and the dao itself is passed to
     * NoteDao.toBulletStyle when note rows are decoded.
     */
    public final NoteDao dao;
    /**
     * Owned by this task once constructed: it is released either at the end of call() or in
     * finalize(), depending on queryKind.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values; no query runs until call().
     */
    public NoteQueryTask(NoteDao dao, RoomSQLiteQuery query, int kind) {
        this.queryKind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Switches on queryKind, opens the cursor, converts each row and returns the result. A missing
     * column, or a required field that decodes to null, makes it throw, and the branch's finally
     * block still closes the cursor.
     */
    @Override
    public final Object call() {
        // These two locals are assigned only by kinds 0, 6 and 7; kinds 0 and 7 need the statement
        // variable again in their finally blocks to release it.
        DBDatabase_Impl database;
        RoomSQLiteQuery statement;
        // Kinds 0 to 8 each have a case that returns; any other value leaves the switch and
        // reaches the background-item read after it.
        switch (queryKind) {
            // Maps full note rows; this kind releases the statement itself once the cursor is
            // done.
            case 0: {
                database = dao.database;
                statement = query;
                Cursor cursor = a_2.F(database, statement, false);
                try {
                    // Column positions are looked up by name once, before the row loop; a missing
                    // column makes getColumnIndexOrThrow throw IllegalArgumentException before any
                    // row is read.
                    int createTimeIndex = z_2.o(cursor, "createTime");
                    int timeUpdateByUserIndex = z_2.o(cursor, "timeUpdateByUser");
                    int titleIndex = z_2.o(cursor, "title");
                    int contentIndex = z_2.o(cursor, "content");
                    int listImageIndex = z_2.o(cursor, "listImage");
                    int stickersIndex = z_2.o(cursor, "stickers");
                    int backgroundNoteIndex = z_2.o(cursor, "backgroundNote");
                    int moodTypeOriginIndex = z_2.o(cursor, "moodTypeOrigin");
                    int dateUpdateIndex = z_2.o(cursor, "dateUpdate");
                    int timeUpdateAutoIndex = z_2.o(cursor, "timeUpdateAuto");
                    int isVisibleLineIndex = z_2.o(cursor, "isVisibleLine");
                    int fontItemIndex = z_2.o(cursor, "fontItem");
                    int colorItemIndex = z_2.o(cursor, "colorItem");
                    int listAlignIndex = z_2.o(cursor, "listAlign");
                    int sizeIndex = z_2.o(cursor, "size");
                    int opacityIndex = z_2.o(cursor, "opacity");
                    int spacingHorizontalIndex = z_2.o(cursor, "valueSpacingHorizontal");
                    int spacingVerticalIndex = z_2.o(cursor, "valueSpacingVertical");
                    int bulletStyleIndex = z_2.o(cursor, "bulletStyle");
                    int backgroundItemIndex = z_2.o(cursor, "backgroundItem");
                    // Presized to the cursor's row count, so the list does not grow while rows are
                    // added; a result with zero rows returns an empty list, not null.
                    ArrayList<NoteItem> arrayList = new ArrayList<NoteItem>(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once
                    // and stops when the cursor runs out.
                    while (cursor.moveToNext()) {
                        long createTime = cursor.getLong(createTimeIndex);
                        long timeUpdateByUser = cursor.getLong(timeUpdateByUserIndex);
                        // Nullable text columns check isNull first and keep NULL as a Java null.
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        // StringListConverter turns the stored text into a list; if it returns
                        // null, the read fails with IllegalStateException, so every row must yield
                        // a non-null image list.
                        List listImage = StringListConverter.fromString(cursor.isNull(listImageIndex) ? null : cursor.getString(listImageIndex));
                        if (listImage == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String stickersJson = cursor.isNull(stickersIndex) ? null : cursor.getString(stickersIndex);
                        TypeToken stickersType = new StickerListTypeRef();
                        // Gson.fromJson returns null for a null string, so a NULL stickers column
                        // gives a null stickers list rather than an exception; fontItem and
                        // colorItem below behave the same way.
                        List stickers = (List) new Gson().fromJson(stickersJson, stickersType.getType());
                        String backgroundNote = cursor.isNull(backgroundNoteIndex) ? null : cursor.getString(backgroundNoteIndex);
                        // Nullable int columns are boxed so that NULL stays null instead of
                        // reading as 0; for example, a NULL moodTypeOrigin yields null, while a
                        // stored 3 yields Integer 3.
                        Integer moodTypeOrigin = cursor.isNull(moodTypeOriginIndex) ? null : Integer.valueOf(cursor.getInt(moodTypeOriginIndex));
                        // Unlike the nullable text columns, dateUpdate is read with getString
                        // directly, with no isNull guard; the two long columns and isVisibleLine
                        // are read the same way.
                        String dateUpdate = cursor.getString(dateUpdateIndex);
                        long timeUpdateAuto = cursor.getLong(timeUpdateAutoIndex);
                        // SQLite stores this flag as an int, and any nonzero value maps to true: 1
                        // gives true and 0 gives false.
                        boolean isVisibleLine = cursor.getInt(isVisibleLineIndex) != 0;
                        String fontJson = cursor.isNull(fontItemIndex) ? null : cursor.getString(fontItemIndex);
                        TypeToken fontType = new FontItemTypeRef();
                        FontItem fontItem = (FontItem) new Gson().fromJson(fontJson, fontType.getType());
                        String colorJson = cursor.isNull(colorItemIndex) ? null : cursor.getString(colorItemIndex);
                        TypeToken colorType = new ColorItemTypeRef();
                        ColorItem colorItem = (ColorItem) new Gson().fromJson(colorJson, colorType.getType());
                        String listAlignJson = cursor.isNull(listAlignIndex) ? null : cursor.getString(listAlignIndex);
                        List listAlign;
                        // When the column is NULL, listAlign skips Gson entirely; the outcome is
                        // still null, reached without building a type token.
                        if (listAlignJson == null) {
                            listAlign = null;
                        } else {
                            TypeToken listAlignType = new ListAlignTypeRef();
                            listAlign = (List) new Gson().fromJson(listAlignJson, listAlignType.getType());
                        }
                        Integer size = cursor.isNull(sizeIndex) ? null : Integer.valueOf(cursor.getInt(sizeIndex));
                        Integer opacity = cursor.isNull(opacityIndex) ? null : Integer.valueOf(cursor.getInt(opacityIndex));
                        Integer spacingHorizontal = cursor.isNull(spacingHorizontalIndex) ? null : Integer.valueOf(cursor.getInt(spacingHorizontalIndex));
                        Integer spacingVertical = cursor.isNull(spacingVerticalIndex) ? null : Integer.valueOf(cursor.getInt(spacingVerticalIndex));
                        // bulletStyle text goes through NoteDao.toBulletStyle with this task's
                        // dao, and only for non-NULL values; NULL maps to null without that call.
                        BulletStyle bulletStyle = cursor.isNull(bulletStyleIndex) ? null : NoteDao.toBulletStyle(dao, cursor.getString(bulletStyleIndex));
                        String backgroundJson = cursor.isNull(backgroundItemIndex) ? null : cursor.getString(backgroundItemIndex);
                        BackgroundItem backgroundItem;
                        if (backgroundJson == null) {
                            backgroundItem = null;
                        } else {
                            TypeToken backgroundType = new BackgroundItemTypeRef();
                            backgroundItem = (BackgroundItem) new Gson().fromJson(backgroundJson, backgroundType.getType());
                        }
                        // backgroundItem is required: a NULL column, or JSON that Gson decodes to
                        // null, throws here and discards the whole list built so far, while the
                        // finally block still closes the cursor and releases the statement.
                        if (backgroundItem == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.quatatec.diarywithlock.model.BackgroundItem', but it was NULL.");
                        }
                        // The argument order must match NoteItem's constructor exactly; neighbours
                        // share types (two longs, four Integers in a row), so a swap would still
                        // compile but mix up fields.
                        NoteItem noteItem = new NoteItem(createTime, timeUpdateByUser, title, content, listImage, stickers, backgroundNote, moodTypeOrigin, dateUpdate, timeUpdateAuto, isVisibleLine, fontItem, colorItem, listAlign, size, opacity, spacingHorizontal, spacingVertical, bulletStyle, backgroundItem);
                        arrayList.add(noteItem);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                    // Runs after cursor.close() even when a row throws; the statement must not be
                    // run again after this, so a kind-0 task gives one useful call().
                    statement.release();
                }
            }
            // Reads two int columns per row into an IntPair; the statement is released later in
            // finalize(), not here.
            case 1: {
                Cursor cursor = a_2.F(this.dao.database, this.query, false);
                try {
                    ArrayList<IntPair> arrayList = new ArrayList<IntPair>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the query must select the two ints as
                        // its first and second columns, in that order.
                        int first = cursor.getInt(0);
                        int second = cursor.getInt(1);
                        IntPair intPair = new IntPair(first, second);
                        arrayList.add(intPair);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Returns a single int taken from the first row.
            case 2: {
                Cursor cursor = a_2.F(this.dao.database, this.query, false);
                try {
                    // No rows yields 0; otherwise the first column of the first row is returned,
                    // autoboxed to Integer because call() returns Object. For example, one row
                    // whose first column is 12 returns 12.
                    if (!cursor.moveToFirst()) return 0;
                    return cursor.getInt(0);
                }
                finally {
                    cursor.close();
                }
            }
            // Reads a single int exactly as kind 2 does; the statement is likewise released later
            // in finalize().
            case 3: {
                Cursor cursor = a_2.F(this.dao.database, this.query, false);
                try {
                    if (!cursor.moveToFirst()) return 0;
                    return cursor.getInt(0);
                }
                finally {
                    cursor.close();
                }
            }
            // Maps each row's first two columns, both read as strings, into a MoodChart; as with
            // kind 1, the query's column order decides which value goes where.
            case 4: {
                Cursor cursor = a_2.F(this.dao.database, this.query, false);
                try {
                    ArrayList<MoodChart> arrayList = new ArrayList<MoodChart>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(0);
                        String string2 = cursor.getString(1);
                        MoodChart moodChart = new MoodChart(string, string2);
                        arrayList.add(moodChart);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // Each row becomes a MoodCalendar built from a string in column 0 and an int in column
            // 1.
            case 5: {
                Cursor cursor = a_2.F(this.dao.database, this.query, false);
                try {
                    ArrayList<MoodCalendar> arrayList = new ArrayList<MoodCalendar>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(0);
                        int value = cursor.getInt(1);
                        MoodCalendar moodCalendar = new MoodCalendar(string, value);
                        arrayList.add(moodCalendar);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            // The same column-by-name note mapping as kind 0, including both null checks that
            // throw.
            case 6: {
                database = this.dao.database;
                statement = this.query;
                Cursor cursor = a_2.F(database, statement, false);
                try {
                    int createTimeIndex = z_2.o(cursor, "createTime");
                    int timeUpdateByUserIndex = z_2.o(cursor, "timeUpdateByUser");
                    int titleIndex = z_2.o(cursor, "title");
                    int contentIndex = z_2.o(cursor, "content");
                    int listImageIndex = z_2.o(cursor, "listImage");
                    int stickersIndex = z_2.o(cursor, "stickers");
                    int backgroundNoteIndex = z_2.o(cursor, "backgroundNote");
                    int moodTypeOriginIndex = z_2.o(cursor, "moodTypeOrigin");
                    int dateUpdateIndex = z_2.o(cursor, "dateUpdate");
                    int timeUpdateAutoIndex = z_2.o(cursor, "timeUpdateAuto");
                    int isVisibleLineIndex = z_2.o(cursor, "isVisibleLine");
                    int fontItemIndex = z_2.o(cursor, "fontItem");
                    int colorItemIndex = z_2.o(cursor, "colorItem");
                    int listAlignIndex = z_2.o(cursor, "listAlign");
                    int sizeIndex = z_2.o(cursor, "size");
                    int opacityIndex = z_2.o(cursor, "opacity");
                    int spacingHorizontalIndex = z_2.o(cursor, "valueSpacingHorizontal");
                    int spacingVerticalIndex = z_2.o(cursor, "valueSpacingVertical");
                    int bulletStyleIndex = z_2.o(cursor, "bulletStyle");
                    int backgroundItemIndex = z_2.o(cursor, "backgroundItem");
                    ArrayList<NoteItem> arrayList = new ArrayList<NoteItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long createTime = cursor.getLong(createTimeIndex);
                        long timeUpdateByUser = cursor.getLong(timeUpdateByUserIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        List listImage = StringListConverter.fromString(cursor.isNull(listImageIndex) ? null : cursor.getString(listImageIndex));
                        if (listImage == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String stickersJson = cursor.isNull(stickersIndex) ? null : cursor.getString(stickersIndex);
                        TypeToken stickersType = new StickerListTypeRef();
                        List stickers = (List) new Gson().fromJson(stickersJson, stickersType.getType());
                        String backgroundNote = cursor.isNull(backgroundNoteIndex) ? null : cursor.getString(backgroundNoteIndex);
                        Integer moodTypeOrigin = cursor.isNull(moodTypeOriginIndex) ? null : Integer.valueOf(cursor.getInt(moodTypeOriginIndex));
                        String dateUpdate = cursor.getString(dateUpdateIndex);
                        long timeUpdateAuto = cursor.getLong(timeUpdateAutoIndex);
                        boolean isVisibleLine = cursor.getInt(isVisibleLineIndex) != 0;
                        String fontJson = cursor.isNull(fontItemIndex) ? null : cursor.getString(fontItemIndex);
                        TypeToken fontType = new FontItemTypeRef();
                        FontItem fontItem = (FontItem) new Gson().fromJson(fontJson, fontType.getType());
                        String colorJson = cursor.isNull(colorItemIndex) ? null : cursor.getString(colorItemIndex);
                        TypeToken colorType = new ColorItemTypeRef();
                        ColorItem colorItem = (ColorItem) new Gson().fromJson(colorJson, colorType.getType());
                        String listAlignJson = cursor.isNull(listAlignIndex) ? null : cursor.getString(listAlignIndex);
                        List listAlign;
                        if (listAlignJson == null) {
                            listAlign = null;
                        } else {
                            TypeToken listAlignType = new ListAlignTypeRef();
                            listAlign = (List) new Gson().fromJson(listAlignJson, listAlignType.getType());
                        }
                        Integer size = cursor.isNull(sizeIndex) ? null : Integer.valueOf(cursor.getInt(sizeIndex));
                        Integer opacity = cursor.isNull(opacityIndex) ? null : Integer.valueOf(cursor.getInt(opacityIndex));
                        Integer spacingHorizontal = cursor.isNull(spacingHorizontalIndex) ? null : Integer.valueOf(cursor.getInt(spacingHorizontalIndex));
                        Integer spacingVertical = cursor.isNull(spacingVerticalIndex) ? null : Integer.valueOf(cursor.getInt(spacingVerticalIndex));
                        BulletStyle bulletStyle = cursor.isNull(bulletStyleIndex) ? null : NoteDao.toBulletStyle(dao, cursor.getString(bulletStyleIndex));
                        String backgroundJson = cursor.isNull(backgroundItemIndex) ? null : cursor.getString(backgroundItemIndex);
                        BackgroundItem backgroundItem;
                        if (backgroundJson == null) {
                            backgroundItem = null;
                        } else {
                            TypeToken backgroundType = new BackgroundItemTypeRef();
                            backgroundItem = (BackgroundItem) new Gson().fromJson(backgroundJson, backgroundType.getType());
                        }
                        if (backgroundItem == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.quatatec.diarywithlock.model.BackgroundItem', but it was NULL.");
                        }
                        NoteItem noteItem = new NoteItem(createTime, timeUpdateByUser, title, content, listImage, stickers, backgroundNote, moodTypeOrigin, dateUpdate, timeUpdateAuto, isVisibleLine, fontItem, colorItem, listAlign, size, opacity, spacingHorizontal, spacingVertical, bulletStyle, backgroundItem);
                        arrayList.add(noteItem);
                    }
                    return arrayList;
                }
                finally {
                    // Only the cursor is closed here; for this kind the statement stays open until
                    // finalize() releases it.
                    cursor.close();
                }
            }
            // The same single-int read as kind 2, but this kind releases the statement in its own
            // finally block.
            case 7: {
                database = this.dao.database;
                statement = this.query;
                Cursor cursor = a_2.F(database, statement, false);
                try {
                    if (!cursor.moveToFirst()) return 0;
                    return cursor.getInt(0);
                }
                finally {
                    cursor.close();
                    // Once released, this task's statement must not be run again, so a kind-7 task
                    // also gives one useful call().
                    statement.release();
                }
            }
            // Builds one ColorItem per row from the text in the column named color, located by
            // name rather than by position.
            case 8: {
                Cursor cursor = a_2.F(this.dao.database, this.query, false);
                try {
                    int colorIndex = z_2.o(cursor, "color");
                    ArrayList<ColorItem> arrayList = new ArrayList<ColorItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(colorIndex);
                        ColorItem colorItem = new ColorItem(string);
                        arrayList.add(colorItem);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
        }
        // Every kind not matched above, 9 included, reaches this read and maps rows through the
        // nameBackground and isColor columns.
        Cursor cursor = a_2.F(this.dao.database, this.query, false);
        try {
            int nameBackgroundIndex = z_2.o(cursor, "nameBackground");
            int isColorIndex = z_2.o(cursor, "isColor");
            ArrayList<BackgroundItem> arrayList = new ArrayList<BackgroundItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(nameBackgroundIndex);
                // isColor follows the same int-to-boolean rule as isVisibleLine: any nonzero value
                // is true.
                boolean isColor = cursor.getInt(isColorIndex) != 0;
                BackgroundItem backgroundItem = new BackgroundItem(string, isColor);
                arrayList.add(backgroundItem);
            }
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * Runs when the runtime finalizes this task, so for these kinds the statement's release is
     * tied to garbage collection rather than to call().
     */
    @Override
    public void finalize() throws Throwable {
        // 0, 7번 쿼리는 call()에서 이미 해제됨
        switch (queryKind) {
            default: {
                break;
            }
            // Kinds 1 through 6, 8 and 9 release the statement and return at once, skipping
            // super.finalize().
            case 9: 
            case 8: 
            case 6: 
            case 5: 
            case 4: 
            case 3: 
            case 2: 
            case 1: {
                this.query.release();
                return;
            }
        }
        // Reached only for kinds outside that group, such as 0 and 7, whose statement call() has
        // already released.
        super.finalize();
    }

    /** Room's query helper under the short name the reads above call it by. */
    private static final class a_2 {
        /**
         * Passes the database, the query and the flag straight to DBUtil.query; every read in
         * call() passes false for the flag.
         */
        static Cursor F(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) {
            return DBUtil.query(database, query, maybeCopy);
        }
    }

    /** Room's column lookup under the short name the reads above call it by. */
    private static final class z_2 {
        /**
         * Returns the cursor's index for the named column and throws IllegalArgumentException when
         * that column is absent, so a schema mismatch fails at once instead of reading the wrong
         * column.
         */
        static int o(Cursor cursor, String name) {
            return CursorUtil.getColumnIndexOrThrow(cursor, name);
        }
    }
}
