/*
 * Gives read access to a bundled school database. copyDBFile puts the asset into the app's
 * database folder. Both lookups then go through query, which opens that copy read-only, reads
 * every matching row into SchoolVo objects and closes it again. copyDBFile must have run before
 * the first lookup, since query opens the copied file.
 */
package com.yr.byb.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yr.byb.model.school.SchoolVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 学校数据库：assets/school.db (table school: schoolName, pinyin) is copied to the app's database
 * folder once, then read from there.
 */
public class DBManager {

    private static final String DB_NAME = "school.db";

    private final Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    public void copyDBFile() {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing file is never replaced, so a changed asset reaches only installs that have
        // no copy yet.
        if (dbFile.exists()) {
            return;
        }
        // The database folder may not exist on a fresh install, and FileOutputStream does not
        // create missing folders.
        dbFile.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(DB_NAME);
            OutputStream out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            // A failed copy is only logged; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 全部学校，按拼音排序
     */
    public List<SchoolVo> getAllSchool() {
        return query(null, null);
    }

    /**
     * 名称或拼音包含 keyword 的学校，按拼音排序
     */
    public List<SchoolVo> searchSchool(String keyword) {
        // Example: "bei" becomes "%bei%", which matches that text anywhere in the name or the
        // pinyin.
        String like = "%" + keyword + "%";
        return query("schoolName like ? or pinyin like ?", new String[]{like, like});
    }

    private List<SchoolVo> query(String selection, String[] selectionArgs) {
        // Opened and closed on every call, so no connection is held between lookups.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.query("school", new String[]{"schoolName", "pinyin"}, selection, selectionArgs,
                null, null, "pinyin");
        List<SchoolVo> schools = new ArrayList<>();
        while (cursor.moveToNext()) {
            SchoolVo school = new SchoolVo();
            school.setSchoolName(cursor.getString(0));
            school.setPinyin(cursor.getString(1));
            schools.add(school);
        }
        cursor.close();
        db.close();
        return schools;
    }
}
