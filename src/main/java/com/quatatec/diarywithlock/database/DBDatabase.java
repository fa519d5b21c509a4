package com.quatatec.diarywithlock.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import data.dao.ColorSeedMigration;
import data.dao.NoteDao;

public abstract class DBDatabase extends RoomDatabase {
    /**
     * Read and written from more than one thread; volatile makes a newly assigned instance visible
     * to other threads at once.
     */
    public static volatile DBDatabase instance;

    public static final ColorSeedMigration lock = new ColorSeedMigration();

    public NoteDao getDiaryDao() {
        return noteDao();
    }

    public abstract NoteDao noteDao();

    /** The app's one database "ffnote.db", built on first use with the seed callback. */
    public static DBDatabase getInstance(Context context) {
        DBDatabase database = instance;
        if (database == null) {
            synchronized (DBDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DBDatabase.class, "ffnote.db")
                            .setJournalMode(JournalMode.TRUNCATE)
                            .addCallback(lock)
                            .build();
                    // Opened at once: Room's invalidation tracker ignores, for good, a refresh
                    // asked for before the database is open (MainActivity asks for one).
                    instance.getOpenHelper().getWritableDatabase();
                }
                database = instance;
            }
        }
        return database;
    }
}
