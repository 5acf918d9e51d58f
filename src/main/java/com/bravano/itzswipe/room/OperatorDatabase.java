/*
 * Room database at schema version 4 that holds OperatorEntity and exposes its DAO.
 */
package com.bravano.itzswipe.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {OperatorEntity.class} , version = 4)
public abstract class OperatorDatabase extends RoomDatabase {
    public abstract OperatorDAO getOperatorDAO();
}
