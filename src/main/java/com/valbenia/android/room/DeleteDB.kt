/*
 * A Room DAO interface with no methods, so it offers no database operations.
 */
package com.valbenia.android.room

import androidx.room.Dao

@Dao
interface DeleteDB {
}
