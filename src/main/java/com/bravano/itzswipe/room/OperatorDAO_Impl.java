/*
 * Implements OperatorDAO on the operators table with two prepared insert adapters and a
 * cursor-based read. Both inserts bind the same five columns in the same order and differ only in
 * their conflict clause: an array insert aborts on a duplicate mobile key, while the single insert
 * replaces the row. Each insert runs in a transaction. fetchAll maps each cursor row back into an
 * OperatorEntity and always closes the cursor and releases the query.
 */
package com.bravano.itzswipe.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class OperatorDAO_Impl implements OperatorDAO {
    /**
     * Database used for transactions and queries; it is also handed to both adapters.
     */
    private final RoomDatabase __db;

    /**
     * Adapter for insert(), whose statement uses INSERT OR ABORT.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOperatorEntity;

    /**
     * Adapter for insertOnlySingleRecord(), whose statement uses INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter __replaceInsertionAdapterOfOperatorEntity;

    public OperatorDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOperatorEntity = new EntityInsertionAdapter<OperatorEntity>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order imgUrl, operatorName, mobile, position, type must match
                // the indexes 1 to 5 used in bind.
                return "INSERT OR ABORT INTO `operators`(`imgUrl`,`operatorName`,`mobile`,`position`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OperatorEntity value) {
                // A null field is bound as SQL NULL; each statement parameter is bound on every
                // insert.
                if (value.getImgUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImgUrl());
                }
                if (value.getOperatorName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOperatorName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                // position is a boxed Integer, so null becomes NULL and any other value is widened
                // to a long for bindLong.
                if (value.getPosition() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPosition());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }
            }
        };
        this.__replaceInsertionAdapterOfOperatorEntity = new EntityInsertionAdapter<OperatorEntity>(__db) {
            @Override
            public String createQuery() {
                // With mobile as the primary key, inserting mobile X a second time deletes the old
                // X row and writes the new one.
                return "INSERT OR REPLACE INTO `operators`(`imgUrl`,`operatorName`,`mobile`,`position`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OperatorEntity value) {
                if (value.getImgUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImgUrl());
                }
                if (value.getOperatorName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOperatorName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPosition());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }
            }
        };
    }

    @Override
    public void insert(OperatorEntity[] obj) {
        // The whole array goes into one transaction, so if the third entity of five repeats a
        // mobile key, ABORT throws and none of the five rows is committed.
        __db.beginTransaction();
        try {
            __insertionAdapterOfOperatorEntity.insert(obj);
            // Marks success only after every row is written; endTransaction in finally commits or
            // rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOnlySingleRecord(OperatorEntity operatorEntity) {
        __db.beginTransaction();
        try {
            __replaceInsertionAdapterOfOperatorEntity.insert(operatorEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OperatorEntity> fetchAll() {
        final String _sql = "SELECT * FROM operators";
        // Takes a pooled query object with zero bind arguments; it must be released after use, as
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Looks each column up by name once before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
            final int _cursorIndexOfOperatorName = _cursor.getColumnIndexOrThrow("operatorName");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            // Sizes the list to the row count, so an empty table gives an empty list, never null.
            final List<OperatorEntity> _result = new ArrayList<OperatorEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OperatorEntity _item;
                _item = new OperatorEntity();
                final String _tmpImgUrl;
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                _item.setImgUrl(_tmpImgUrl);
                final String _tmpOperatorName;
                _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                _item.setOperatorName(_tmpOperatorName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _item.setMobile(_tmpMobile);
                final Integer _tmpPosition;
                // getInt would turn NULL into 0, so NULL is checked first to keep a null position.
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
                _item.setPosition(_tmpPosition);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the statement goes back
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
