/*
 * Declares a shared Room insert for entity arrays that aborts on a conflict.
 */
package com.bravano.itzswipe.room;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.ABORT )
    void insert(T obj[]);
}
