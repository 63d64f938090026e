/*
 * Room DAO for favorite rows: a LiveData read of all, a replacing insert, and deletion by entity
 * or by product and market pair.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alsavio.traveler.model.Favorite;

import java.util.List;

@Dao
public interface FavoriteDao {
    @Query("SELECT * FROM favorite")
    LiveData<List<Favorite>> getAllFavorite();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Favorite favorite);
    @Delete
    void delete(Favorite favorite);
    /**
     * Removes every row with both ids; the entity declares no unique index on the pair, so
     * duplicates go too.
     */
    @Query("DELETE FROM favorite WHERE product_id = :productId AND market_id = :marketId")
    void deleteByID(int productId, int marketId);
}
