/*
 * Builds a SQLite city table once from the bundled CSV asset and serves list and keyword queries
 * from it. copyDBFile must have finished before the queries return anything, because query gives
 * an empty list while the database file is absent. The import writes to a ".tmp" file and renames
 * it only after the transaction commits and the database closes. So a file at the final path
 * always holds a finished import.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldato.creditmanager.bean.City;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The city list of the city picker. copyDBFile builds the app's city database once from the
 * bundled assets/china_cities.csv (lines "code,name,pinyin"); the queries then read it.
 */
public class DBManager {
    private static final String ASSET_NAME = "china_cities.csv";
    private static final String DB_NAME = "china_cities.db";

    private final Context context;

    public DBManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void copyDBFile() {
        File db = context.getDatabasePath(DB_NAME);
        // An existing file ends the method, so the import runs once per install and later calls
        // cost only this check.
        if (db.exists()) {
            return;
        }
        File dir = db.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File temp = new File(db.getPath() + ".tmp");
        // Drops a temp file left by an interrupted earlier run, so CREATE TABLE starts on an empty
        // database.
        temp.delete();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(temp, null);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ASSET_NAME), StandardCharsets.UTF_8))) {
            database.execSQL("CREATE TABLE city (id TEXT, name TEXT, pinyin TEXT)");
            // Compiled once and rebound for each row, instead of parsing SQL per line.
            SQLiteStatement insert = database.compileStatement("INSERT INTO city (id, name, pinyin) VALUES (?, ?, ?)");
            // One transaction around all inserts, so the whole import commits in a single write.
            database.beginTransaction();
            String line;
            while ((line = reader.readLine()) != null) {
                // trim strips a trailing carriage return or spaces. "110100,Beijing,beijing" gives
                // three parts and is inserted. A blank line, or a name containing a comma, gives
                // another count and is skipped.
                String[] parts = line.trim().split(",");
                if (parts.length == 3) {
                    insert.bindString(1, parts[0]);
                    insert.bindString(2, parts[1]);
                    insert.bindString(3, parts[2]);
                    insert.executeInsert();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
            // Renamed only after close, so readers never see a half-written table at the final
            // path.
            temp.renameTo(db);
        } catch (IOException e) {
            e.printStackTrace();
            database.close();
            temp.delete();
        }
    }

    /**
     * All cities in pinyin order, so cities with the same initial follow each other.
     */
    public List<City> getAllCities() {
        return query("SELECT id, name, pinyin FROM city ORDER BY pinyin", new String[0]);
    }

    /**
     * Cities whose name or pinyin contains the keyword, e.g. "南" or "nan".
     */
    public List<City> searchCity(String keyword) {
        // The keyword is wrapped for a contains match: " nan " becomes "%nan%".
        String like = "%" + keyword.trim() + "%";
        return query("SELECT id, name, pinyin FROM city WHERE name LIKE ? OR pinyin LIKE ? ORDER BY pinyin",
                new String[]{like, like.toLowerCase()});
    }

    private List<City> query(String sql, String[] args) {
        List<City> result = new ArrayList<>();
        File db = context.getDatabasePath(DB_NAME);
        if (!db.exists()) {
            return result;
        }
        // Opened read-only and closed in finally on every call, so no handle stays open between
        // queries.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT order id, name, pinyin.
                result.add(new City(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            database.close();
        }
        return result;
    }
}
