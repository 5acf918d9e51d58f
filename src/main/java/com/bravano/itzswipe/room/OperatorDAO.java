/*
 * Room access to the operators table: it reads every row and upserts one operator keyed by mobile,
 * next to BaseDao's aborting array insert.
 */
package com.bravano.itzswipe.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OperatorDAO extends BaseDao<OperatorEntity>  {

    @Query("SELECT * FROM operators")
    List<OperatorEntity> fetchAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOnlySingleRecord(OperatorEntity operatorEntity);
}
