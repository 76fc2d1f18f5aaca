/*
 * Room data-access interface over the imuserinfobean table: reads all rows or those matching a
 * username, and inserts, updates or deletes IMUserInfoBean entities, with Room generating the SQL.
 */
package cn.cyrero.payboapp.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.cyrero.payboapp.bean.other.IMUserInfoBean

@Dao//DAO类
interface ChatDao {

    @Query("SELECT * FROM imuserinfobean")
    fun getAll(): List<IMUserInfoBean>

    @Query("SELECT * FROM imuserinfobean WHERE username = :name")
    fun findByName(name: String): List<IMUserInfoBean>

    /**
     * Room matches the row by the entity's primary key; nothing changes if no row has that key.
     */
    @Update
    fun update(ids: IMUserInfoBean)

    @Insert//插入(添加)语句：表示方法体内的插入操作
    fun insertAll(vararg ids: IMUserInfoBean)

    @Insert
    fun insert(ids: IMUserInfoBean)

    @Delete//删除语句：表示方法体内的删除操作
    fun delete(ids: IMUserInfoBean)
}
