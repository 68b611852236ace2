/*
 * Defines the app's Room database named tm_db and hands out one lazily built instance of it. The
 * annotation lists the thirteen entity classes, sets the schema version to 114 and registers three
 * type converters for field types Room cannot store directly. Room's generated code implements the
 * abstract DAO getters. getInstance builds the database from the application context on first use
 * and attaches every migration, so an existing file at any version from 101 to 113 is upgraded
 * step by step before it opens.
 */
package com.brivonex.android.v4.chat

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.db.dao.GroupInfoDao
import com.brivonex.android.v4.chat.data.db.dao.IceBreakerDao
import com.brivonex.android.v4.chat.data.db.dao.MessageDao
import com.brivonex.android.v4.chat.data.db.dao.QuizDao
import com.brivonex.android.v4.chat.data.db.dao.SparkDao
import com.brivonex.android.v4.chat.data.db.dao.StickersDao
import com.brivonex.android.v4.chat.data.db.dao.UserDao
import com.brivonex.android.v4.chat.data.db.entity.CallConverter
import com.brivonex.android.v4.chat.data.db.entity.FlaggedConverter
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.GroupUser
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.QuestionAnswer
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizPlayer
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.data.db.entity.SparkItem
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersTypeConverter
import com.brivonex.android.v4.tmcafe.db.dao.TMCafeUserDao
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse
import java.util.concurrent.Executors

/**
 * Raising version requires a matching Migration registered in getInstance; exportSchema = false
 * means Room writes no schema file for each version.
 */
@Database(entities = [Group::class, GroupUser::class, User::class, Message::class, SparkItem::class,
    StickersPayloadItem::class, IceBreaker::class, Quiz::class, QuizPlayer::class, QuizQuestion::class,
    QuestionOption::class, QuestionAnswer::class, TMCafeMemberResponse::class], version = 114, exportSchema = false)
@TypeConverters(FlaggedConverter::class, CallConverter::class, StickersTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun messagesDao(): MessageDao
    abstract fun userDao(): UserDao
    abstract fun groupInfoDao(): GroupInfoDao
    abstract fun quizDao(): QuizDao
    abstract fun sparkDao(): SparkDao
    abstract fun stickersDao(): StickersDao
    abstract fun iceBreakerDao(): IceBreakerDao

    abstract fun tmCafeUserDao(): TMCafeUserDao

    /**
     * Holds the process-wide instance and one Migration object per version step.
     */
    companion object {
        // For Singleton instantiation
        @Volatile private var instance: AppDatabase? = null

        //Migration
        private val MIGRATION_101_102 = Migration101To102()
        private val MIGRATION_102_103 = Migration102To103()
        private val MIGRATION_103_104 = Migration103To104()
        private val MIGRATION_104_105 = Migration104To105()
        private val MIGRATION_105_106 = Migration105To106()
        private val MIGRATION_106_107 = Migration106To107()
        private val MIGRATION_107_108 = Migration107To108()
        private val MIGRATION_108_109 = Migration108To109()
        private val MIGRATION_109_110 = Migration109To110()
        private val Migration110_111 = Migration110To111()
        private val Migration111_112 = Migration111To112()
        private val Migration112_113 = Migration112To113()
        private val Migration113_114 = Migration113To114()

        fun getInstance(): AppDatabase {
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    if (instance == null) {
                        // Room runs migrations in sequence from the stored version, e.g. a file at
                        // 108 goes 108→109, 109→110 and so on up to 114. If the stored version has
                        // no path, such as anything below 101, Room will not open the database,
                        // since no destructive fallback is set.
                        instance = Room.databaseBuilder(BrivoNexApplication.getInstance().applicationContext,
                                AppDatabase::class.java, "tm_db")
                                .setQueryCallback({ sqlQuery, bindArgs ->

                                    sqlQuery + " SQL Args: " + bindArgs

                                }, Executors.newSingleThreadExecutor())
                                .addMigrations(MIGRATION_101_102)
                                .addMigrations(MIGRATION_102_103)
                                .addMigrations(MIGRATION_103_104)
                                .addMigrations(MIGRATION_104_105)
                                .addMigrations(MIGRATION_105_106)
                                .addMigrations(MIGRATION_106_107)
                                .addMigrations(MIGRATION_107_108)
                                .addMigrations(MIGRATION_108_109)
                                .addMigrations(MIGRATION_109_110)
                                .addMigrations(Migration110_111)
                                .addMigrations(Migration111_112)
                                .addMigrations(Migration112_113)
                                .addMigrations(Migration113_114)
                                .build()
                    }
                }

            }
            // Never null here, because the field is only ever assigned a built database above.
            return instance!!
        }
    }
}
