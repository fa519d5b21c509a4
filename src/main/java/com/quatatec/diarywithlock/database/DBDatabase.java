package com.quatatec.diarywithlock.database;

import E0.M_2;

import data.dao.ColorSeedMigration;
import data.dao.NoteDao;

import app.data2.AppDataHelper;

public abstract class DBDatabase extends M_2 {
    /**
     * Read and written from more than one thread; volatile makes a newly assigned instance visible
     * to other threads at once.
     */
    public static volatile DBDatabase instance;

    public static final AppDataHelper executor = new AppDataHelper(14);

    public static final ColorSeedMigration lock = new ColorSeedMigration();

    public abstract NoteDao getDiaryDao();
}
