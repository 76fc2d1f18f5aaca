package cn.cyrero.payboapp.bean.other

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat user's name and picture, kept in ChatRoomDatabase (table imuserinfobean).
 */
@Entity(tableName = "imuserinfobean")
data class IMUserInfoBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var username: String = "",
    var nickname: String = "",
    var avatar: String = "",
)
