package com.bravano.itzswipe.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Builds the open helper for the operators schema, and checks after a migration that the table on
 * disk still matches that schema. It also sets up change tracking on operators, clears the table,
 * and hands out one OperatorDAO_Impl. Room uses the delegate's createAllTables on a new database
 * and validateMigration after a migration. The identity hash stored in room_master_table lets Room
 * detect a schema that differs from this one.
 */
public final class OperatorDatabase_Impl extends OperatorDatabase {
    /**
     * Volatile so that the double-checked creation in getOperatorDAO publishes a fully built DAO
     * to other threads.
     */
    private volatile OperatorDAO _operatorDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 4 must match the @Database version, and the first hash string
        // passed at the end must equal the one inserted into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // mobile is NOT NULL and the primary key, and the extra unique index on it must
                // also be listed in validateMigration or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `operators` (`imgUrl` TEXT, `operatorName` TEXT, `mobile` TEXT NOT NULL, `position` INTEGER, `type` TEXT, PRIMARY KEY(`mobile`))");
                _db.execSQL("CREATE UNIQUE INDEX `index_operators_mobile` ON `operators` (`mobile`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c746da4cddcd36df5a64880915b7664a\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the operators table; Room calls this when it rebuilds the schema
                // destructively.
                _db.execSQL("DROP TABLE IF EXISTS `operators`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored before the invalidation tracker is set up and before
                // the registered callbacks receive onOpen.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Lists the schema this class expects: each column's name, type, NOT NULL flag and
                // primary-key position (1 for mobile, 0 for the others), plus the unique mobile
                // index and no foreign keys.
                final HashMap<String, TableInfo.Column> _columnsOperators = new HashMap<String, TableInfo.Column>(5);
                _columnsOperators.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
                _columnsOperators.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0));
                _columnsOperators.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 1));
                _columnsOperators.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
                _columnsOperators.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOperators = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOperators = new HashSet<TableInfo.Index>(1);
                _indicesOperators.add(new TableInfo.Index("index_operators_mobile", true, Arrays.asList("mobile")));
                final TableInfo _infoOperators = new TableInfo("operators", _columnsOperators, _foreignKeysOperators, _indicesOperators);
                final TableInfo _existingOperators = TableInfo.read(_db, "operators");
                // Any difference from the table read from disk, such as a missing index or a
                // changed column type, throws with both layouts in the message.
                if (! _infoOperators.equals(_existingOperators)) {
                    throw new IllegalStateException("Migration didn't properly handle operators(com.bravano.itzswipe.room.OperatorEntity).\n"
                            + " Expected:\n" + _infoOperators + "\n"
                            + " Found:\n" + _existingOperators);
                }
            }
        }, "c746da4cddcd36df5a64880915b7664a", "bfb62b2179391e2ef1ce8fa7e18bdc55");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only the operators table for changes.
        return new InvalidationTracker(this, "operators");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because it deletes rows and vacuums the file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `operators`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the write-ahead log is checkpointed and VACUUM runs only
            // when no transaction is open, since SQLite cannot VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OperatorDAO getOperatorDAO() {
        // The lock is taken only on the first calls; once the DAO exists it is returned without
        // synchronizing.
        if (_operatorDAO != null) {
            return _operatorDAO;
        } else {
            synchronized(this) {
                if(_operatorDAO == null) {
                    _operatorDAO = new OperatorDAO_Impl(this);
                }
                return _operatorDAO;
            }
        }
    }
}
