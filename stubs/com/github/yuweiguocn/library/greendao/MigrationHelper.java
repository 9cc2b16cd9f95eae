// Stand-in for GreenDaoUpgradeHelper (not served by Maven Central): only the members this app calls.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Upgrades a greenDAO schema keeping the rows: each DAO's table is renamed to a temporary one,
 * all tables are dropped and made anew through the listener, the columns the old and new tables
 * share are copied back, and the temporary tables are dropped.
 */
public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Class<? extends AbstractDao<?, ?>> dao : new LinkedHashSet<>(Arrays.asList(daoClasses))) {
            DaoConfig config = new DaoConfig(db, dao);
            if (seen.add(config.tablename)) {
                configs.add(config);
            }
        }
        List<String> renamed = new ArrayList<>();
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                String temp = config.tablename + TEMP_SUFFIX;
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" RENAME TO \"" + temp + "\"");
                renamed.add(config.tablename);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            if (!renamed.contains(config.tablename)) {
                continue;
            }
            String temp = config.tablename + TEMP_SUFFIX;
            List<String> oldColumns = columns(db, temp);
            List<String> shared = new ArrayList<>();
            for (String column : columns(db, config.tablename)) {
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            if (!shared.isEmpty()) {
                String list = String.join(",", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(nameIndex));
            }
        }
        return names;
    }
}
