/*
 * Holds the single Room database file im_user.db, version 1, with IMUserInfoBean as its only
 * entity, and hands out its ChatDao. getDatabase builds the instance lazily from the application
 * context, so callers need no context of their own.
 */
package cn.cyrero.payboapp.chat

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.cyrero.payboapp.app.MyApplication
import cn.cyrero.payboapp.bean.other.IMUserInfoBean

/**
 * @Description:
 * 创建数据库
 */
@Database(entities = [IMUserInfoBean::class], version = 1)
abstract class ChatRoomDatabase : RoomDatabase() {

    abstract fun getChatDao(): ChatDao

    companion object {

        @Volatile //此注解修饰的属性，一条线程修改了此属性的值，相应的其他线程获取到的也是最新值
        private var INSTANCE: ChatRoomDatabase? = null
        private const val DB_NAME = "im_user.db"

        @JvmStatic
        fun getDatabase(): ChatRoomDatabase {
            // The unlocked check skips synchronization once the database is built; the second
            // check inside the lock stops two threads that both saw null from building two
            // databases.
            if (INSTANCE == null) { //多个线程同时进来，这个线程等待队列才创建
                synchronized(ChatRoomDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(MyApplication.getContext())
                    }
                }
            }
            return INSTANCE!!
        }

        private fun buildDatabase(context: Context): ChatRoomDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                ChatRoomDatabase::class.java,
                DB_NAME
            ).build()
        }
    }
}
