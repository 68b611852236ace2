/*
 * Room's concrete database for the chat data. It creates, drops, validates and tracks thirteen
 * tables and hands out one DAO per kind of data. createOpenHelper wires a RoomOpenHelper delegate:
 * its callbacks build the schema in a new file, run around migrations, check every table's shape,
 * and on open record the database and start the invalidation tracker. clearAllTables empties every
 * table in one transaction. Each DAO getter builds its implementation lazily, once per database,
 * under a lock on this object.
 */
package com.brivonex.android.v4.chat;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.RoomMasterTable;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.brivonex.android.v4.chat.data.db.dao.GroupInfoDao;
import com.brivonex.android.v4.chat.data.db.dao.GroupInfoDao_Impl;
import com.brivonex.android.v4.chat.data.db.dao.IceBreakerDao;
import com.brivonex.android.v4.chat.data.db.dao.IceBreakerDao_Impl;
import com.brivonex.android.v4.chat.data.db.dao.MessageDao;
import com.brivonex.android.v4.chat.data.db.dao.MessageDao_Impl;
import com.brivonex.android.v4.chat.data.db.dao.QuizDao;
import com.brivonex.android.v4.chat.data.db.dao.QuizDao_Impl;
import com.brivonex.android.v4.chat.data.db.dao.SparkDao;
import com.brivonex.android.v4.chat.data.db.dao.SparkDao_Impl;
import com.brivonex.android.v4.chat.data.db.dao.StickersDao;
import com.brivonex.android.v4.chat.data.db.dao.StickersDao_Impl;
import com.brivonex.android.v4.chat.data.db.dao.UserDao;
import com.brivonex.android.v4.chat.data.db.dao.UserDao_Impl;
import com.brivonex.android.v4.tmcafe.db.dao.TMCafeUserDao;
import com.brivonex.android.v4.tmcafe.db.dao.TMCafeUserDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO accessors of AppDatabase and the RoomDatabase hooks that set up
 * storage, change tracking and type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field starts null and is set once by its getter. Being volatile lets the getter's
    // unlocked first read see an instance that another thread has fully built.
    private volatile MessageDao _messageDao;

    private volatile UserDao _userDao;

    private volatile GroupInfoDao _groupInfoDao;

    private volatile QuizDao _quizDao;

    private volatile SparkDao _sparkDao;

    private volatile StickersDao _stickersDao;

    private volatile IceBreakerDao _iceBreakerDao;

    // DAO for the CafeUser table, the only table here whose DAO and model come from the tmcafe
    // package rather than the chat package.
    private volatile TMCafeUserDao _tMCafeUserDao;

    // Called by RoomDatabase while it initialises, to build the SQLite helper. The delegate
    // supplies the schema callbacks, and the hash strings let RoomOpenHelper check on open that
    // the file was built for this schema.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 114 is the schema version this delegate reports. When the file's stored version differs,
        // RoomOpenHelper runs the migrations from the configuration, or, if destructive fallback
        // is allowed, calls dropAllTables and then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(114) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs when a new file is created and after a destructive drop. IF NOT EXISTS
                // leaves an existing table untouched. id is the only key column and its type is
                // INTEGER, so SQLite uses it as the rowid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` INTEGER NOT NULL, `author_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `name` TEXT, `password` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `is_read_receipts_activated` INTEGER NOT NULL, `type` TEXT, `latest_message_id` TEXT, `source` TEXT, `is_hidden` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `c_is_liked` INTEGER NOT NULL, `matched_at` TEXT, `last_sent_at` TEXT, PRIMARY KEY(`id`))");
                // Keyed on the (group_id, user_id) pair, so each pair is stored at most once. No
                // foreign keys are declared, so rows here do not depend on rows in conversations
                // or users.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `group_user_join` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`group_id`, `user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `fName` TEXT NOT NULL, `profileImageUrl` TEXT, `status` TEXT NOT NULL, `last_seen_at` TEXT, `isSelect` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `product_badge` TEXT, PRIMARY KEY(`id`))");
                // Keyed by a TEXT id, so the key is not a rowid alias. group_id, sender_id,
                // content_type and isSenderFirstMessage must be present, while every timestamp
                // column may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `group_id` INTEGER NOT NULL, `sender_id` INTEGER NOT NULL, `content` TEXT, `content_type` TEXT NOT NULL, `contentUrl` TEXT, `sent_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `status` TEXT, `isSenderFirstMessage` INTEGER NOT NULL, `replyToId` INTEGER, `delivered_at` TEXT, `seen_at` TEXT, `quiz_id` INTEGER, `flagged` TEXT, `call_id` TEXT, `call` TEXT, `meta_data` TEXT, `meta_data_v2` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sparks` (`id` TEXT NOT NULL, `message` TEXT, `profileUrl` TEXT, `isSelect` INTEGER NOT NULL, `fName` TEXT, `signature` TEXT, `timeStamp` TEXT, `product_badge` TEXT, PRIMARY KEY(`id`))");
                // categoryId is a nullable INTEGER and the only key column, so SQLite treats it as
                // the rowid: a row inserted with a null categoryId is given a new id instead of
                // being rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`iconUrl` TEXT, `categoryName` TEXT, `categoryId` INTEGER, `gender` TEXT, `stickersData` TEXT, `enabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ice_breakers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // quiz_id is the INTEGER rowid key. has_user_played, rank and has_match_played are
                // required, while match_id may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quizzes` (`quiz_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `image` TEXT, `banner` TEXT, `type` TEXT, `is_sponsored` TEXT, `has_user_played` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `has_match_played` INTEGER NOT NULL, `match_id` INTEGER, PRIMARY KEY(`quiz_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_users` (`quiz_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`quiz_id`, `user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_questions` (`id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
                // Two-part key of an INTEGER question_id and a TEXT option_id, so each option id
                // can appear once per question.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_options` (`question_id` INTEGER NOT NULL, `option_id` TEXT NOT NULL, `option_text` TEXT, `image` TEXT, PRIMARY KEY(`question_id`, `option_id`))");
                // Three-part key: one stored option per user, quiz and question. Inserting a
                // second row for the same triple conflicts with the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_answers` (`user_id` INTEGER NOT NULL, `quiz_id` INTEGER NOT NULL, `quiz_question_id` INTEGER NOT NULL, `option_id` TEXT, PRIMARY KEY(`user_id`, `quiz_id`, `quiz_question_id`))");
                // The only required columns are user_id, which is the rowid key, and entered_at.
                // Every other column may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CafeUser` (`user_id` INTEGER NOT NULL, `entered_at` TEXT NOT NULL, `fname` TEXT, `profile_pic` TEXT, `profile_link` TEXT, `full_conv_link` TEXT, `is_select` TEXT, `profile_pic_thumbnail` TEXT, `user_status` TEXT, `uuid` TEXT, PRIMARY KEY(`user_id`))");
                // The master table is created after all data tables, and its single row is written
                // on the next line.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Writes the same string that is passed to RoomOpenHelper as the identity hash. On
                // each open, RoomOpenHelper compares the stored value with that expected value and
                // stops the open if they differ. INSERT OR REPLACE keeps this to a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd2fcacc22ccc74a70a3918e83f2c71c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `conversations`");
                _db.execSQL("DROP TABLE IF EXISTS `group_user_join`");
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `messages`");
                _db.execSQL("DROP TABLE IF EXISTS `sparks`");
                _db.execSQL("DROP TABLE IF EXISTS `stickers`");
                _db.execSQL("DROP TABLE IF EXISTS `ice_breakers`");
                _db.execSQL("DROP TABLE IF EXISTS `quizzes`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz_users`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz_questions`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz_options`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz_answers`");
                _db.execSQL("DROP TABLE IF EXISTS `CafeUser`");
                // mCallbacks holds the callbacks added on the database builder and is null when
                // none were added, hence the check.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first because the invalidation tracker set up on the next line
                // and later transactions go through it.
                mDatabase = _db;
                // Prepares the tracker's bookkeeping on this connection so that later writes to
                // the listed tables can be detected and reported to observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Builder callbacks run last, once the database is recorded and tracking
                        // is ready.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migrations run. None of the
                // tables created here is a virtual FTS table, which matches the empty shadow-table
                // map in createInvalidationTracker.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map's initial capacity, 16, equals the column count. Each Column gives the
                // name, type affinity, not-null flag, primary-key position (0 when the column is
                // not part of the key) and default value, which is null here.
                final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(16);
                // Key position 1 with not-null true mirrors id INTEGER NOT NULL with PRIMARY
                // KEY(id) in createAllTables.
                _columnsConversations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("is_read_receipts_activated", new TableInfo.Column("is_read_receipts_activated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("latest_message_id", new TableInfo.Column("latest_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("is_blocked", new TableInfo.Column("is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("c_is_liked", new TableInfo.Column("c_is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("matched_at", new TableInfo.Column("matched_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConversations.put("last_sent_at", new TableInfo.Column("last_sent_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected. A migration that adds either would
                // make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
                final TableInfo _existingConversations = TableInfo.read(_db, "conversations");
                // TableInfo equality compares columns, foreign keys and indices. An extra or
                // missing column, a changed affinity or null rule, or a shifted key position
                // counts as a mismatch.
                if (! _infoConversations.equals(_existingConversations)) {
                  // The message starts with the table name and the entity class mapped to it, then
                  // shows the expected and found descriptions for diagnosis.
                  return new RoomOpenHelper.ValidationResult(false, "conversations(com.brivonex.android.v4.chat.data.db.entity.Group).\n"
                          + " Expected:\n" + _infoConversations + "\n"
                          + " Found:\n" + _existingConversations);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupUserJoin = new HashMap<String, TableInfo.Column>(2);
                _columnsGroupUserJoin.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // user_id at key position 2 and group_id at 1 follow PRIMARY KEY(group_id,
                // user_id). A file with the key columns in the other order fails this check.
                _columnsGroupUserJoin.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupUserJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupUserJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupUserJoin = new TableInfo("group_user_join", _columnsGroupUserJoin, _foreignKeysGroupUserJoin, _indicesGroupUserJoin);
                final TableInfo _existingGroupUserJoin = TableInfo.read(_db, "group_user_join");
                if (! _infoGroupUserJoin.equals(_existingGroupUserJoin)) {
                  return new RoomOpenHelper.ValidationResult(false, "group_user_join(com.brivonex.android.v4.chat.data.db.entity.GroupUser).\n"
                          + " Expected:\n" + _infoGroupUserJoin + "\n"
                          + " Found:\n" + _existingGroupUserJoin);
                }
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(8);
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // fName and uuid are expected NOT NULL, as declared in createAllTables, while
                // profileImageUrl, last_seen_at and product_badge may be null.
                _columnsUsers.put("fName", new TableInfo.Column("fName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("last_seen_at", new TableInfo.Column("last_seen_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsers.put("product_badge", new TableInfo.Column("product_badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "users");
                if (! _infoUsers.equals(_existingUsers)) {
                  return new RoomOpenHelper.ValidationResult(false, "users(com.brivonex.android.v4.chat.data.db.entity.User).\n"
                          + " Expected:\n" + _infoUsers + "\n"
                          + " Found:\n" + _existingUsers);
                }
                // Capacity 20 matches the twenty message columns checked below.
                final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(20);
                // A TEXT key column at position 1. Changing its affinity to INTEGER would fail
                // validation even if the values still fit.
                _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("sent_at", new TableInfo.Column("sent_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("isSenderFirstMessage", new TableInfo.Column("isSenderFirstMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("replyToId", new TableInfo.Column("replyToId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("delivered_at", new TableInfo.Column("delivered_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("seen_at", new TableInfo.Column("seen_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("flagged", new TableInfo.Column("flagged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("call_id", new TableInfo.Column("call_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("call", new TableInfo.Column("call", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessages.put("meta_data_v2", new TableInfo.Column("meta_data_v2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final TableInfo _existingMessages = TableInfo.read(_db, "messages");
                if (! _infoMessages.equals(_existingMessages)) {
                  return new RoomOpenHelper.ValidationResult(false, "messages(com.brivonex.android.v4.chat.data.db.entity.Message).\n"
                          + " Expected:\n" + _infoMessages + "\n"
                          + " Found:\n" + _existingMessages);
                }
                // sparks shares isSelect and product_badge column names with users, but is checked
                // as a separate table against the SparkItem entity.
                final HashMap<String, TableInfo.Column> _columnsSparks = new HashMap<String, TableInfo.Column>(8);
                _columnsSparks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("fName", new TableInfo.Column("fName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSparks.put("product_badge", new TableInfo.Column("product_badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSparks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSparks = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSparks = new TableInfo("sparks", _columnsSparks, _foreignKeysSparks, _indicesSparks);
                final TableInfo _existingSparks = TableInfo.read(_db, "sparks");
                if (! _infoSparks.equals(_existingSparks)) {
                  return new RoomOpenHelper.ValidationResult(false, "sparks(com.brivonex.android.v4.chat.data.db.entity.SparkItem).\n"
                          + " Expected:\n" + _infoSparks + "\n"
                          + " Found:\n" + _existingSparks);
                }
                final HashMap<String, TableInfo.Column> _columnsStickers = new HashMap<String, TableInfo.Column>(7);
                _columnsStickers.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStickers.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Expected nullable yet at key position 1, matching the CREATE statement, where
                // categoryId has no NOT NULL.
                _columnsStickers.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStickers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStickers.put("stickersData", new TableInfo.Column("stickersData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // enabled and position are the only required columns in stickers.
                _columnsStickers.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStickers.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStickers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStickers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickers = new TableInfo("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers);
                final TableInfo _existingStickers = TableInfo.read(_db, "stickers");
                if (! _infoStickers.equals(_existingStickers)) {
                  return new RoomOpenHelper.ValidationResult(false, "stickers(com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem).\n"
                          + " Expected:\n" + _infoStickers + "\n"
                          + " Found:\n" + _existingStickers);
                }
                // All three ice-breaker columns are required, so a row always has an id, a name
                // and a category.
                final HashMap<String, TableInfo.Column> _columnsIceBreakers = new HashMap<String, TableInfo.Column>(3);
                _columnsIceBreakers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIceBreakers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIceBreakers.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIceBreakers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIceBreakers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIceBreakers = new TableInfo("ice_breakers", _columnsIceBreakers, _foreignKeysIceBreakers, _indicesIceBreakers);
                final TableInfo _existingIceBreakers = TableInfo.read(_db, "ice_breakers");
                if (! _infoIceBreakers.equals(_existingIceBreakers)) {
                  return new RoomOpenHelper.ValidationResult(false, "ice_breakers(com.brivonex.android.v4.chat.data.db.entity.IceBreaker).\n"
                          + " Expected:\n" + _infoIceBreakers + "\n"
                          + " Found:\n" + _existingIceBreakers);
                }
                // Capacity 11 matches the eleven quiz columns checked below.
                final HashMap<String, TableInfo.Column> _columnsQuizzes = new HashMap<String, TableInfo.Column>(11);
                _columnsQuizzes.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("is_sponsored", new TableInfo.Column("is_sponsored", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("has_user_played", new TableInfo.Column("has_user_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("has_match_played", new TableInfo.Column("has_match_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizzes.put("match_id", new TableInfo.Column("match_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizzes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizzes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuizzes = new TableInfo("quizzes", _columnsQuizzes, _foreignKeysQuizzes, _indicesQuizzes);
                final TableInfo _existingQuizzes = TableInfo.read(_db, "quizzes");
                if (! _infoQuizzes.equals(_existingQuizzes)) {
                  return new RoomOpenHelper.ValidationResult(false, "quizzes(com.brivonex.android.v4.chat.data.db.entity.Quiz).\n"
                          + " Expected:\n" + _infoQuizzes + "\n"
                          + " Found:\n" + _existingQuizzes);
                }
                // Same two-part key layout as group_user_join, with quiz_id at position 1 and
                // user_id at 2.
                final HashMap<String, TableInfo.Column> _columnsQuizUsers = new HashMap<String, TableInfo.Column>(2);
                _columnsQuizUsers.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuizUsers = new TableInfo("quiz_users", _columnsQuizUsers, _foreignKeysQuizUsers, _indicesQuizUsers);
                final TableInfo _existingQuizUsers = TableInfo.read(_db, "quiz_users");
                if (! _infoQuizUsers.equals(_existingQuizUsers)) {
                  return new RoomOpenHelper.ValidationResult(false, "quiz_users(com.brivonex.android.v4.chat.data.db.entity.QuizPlayer).\n"
                          + " Expected:\n" + _infoQuizUsers + "\n"
                          + " Found:\n" + _existingQuizUsers);
                }
                final HashMap<String, TableInfo.Column> _columnsQuizQuestions = new HashMap<String, TableInfo.Column>(5);
                _columnsQuizQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // quiz_id here is expected as TEXT, which is how quiz_questions declares it in
                // createAllTables.
                _columnsQuizQuestions.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizQuestions.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizQuestions.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizQuestions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizQuestions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuizQuestions = new TableInfo("quiz_questions", _columnsQuizQuestions, _foreignKeysQuizQuestions, _indicesQuizQuestions);
                final TableInfo _existingQuizQuestions = TableInfo.read(_db, "quiz_questions");
                if (! _infoQuizQuestions.equals(_existingQuizQuestions)) {
                  return new RoomOpenHelper.ValidationResult(false, "quiz_questions(com.brivonex.android.v4.chat.data.db.entity.QuizQuestion).\n"
                          + " Expected:\n" + _infoQuizQuestions + "\n"
                          + " Found:\n" + _existingQuizQuestions);
                }
                final HashMap<String, TableInfo.Column> _columnsQuizOptions = new HashMap<String, TableInfo.Column>(4);
                _columnsQuizOptions.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // option_id is TEXT and second in the key, matching PRIMARY KEY(question_id,
                // option_id).
                _columnsQuizOptions.put("option_id", new TableInfo.Column("option_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizOptions.put("option_text", new TableInfo.Column("option_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizOptions.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizOptions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizOptions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuizOptions = new TableInfo("quiz_options", _columnsQuizOptions, _foreignKeysQuizOptions, _indicesQuizOptions);
                final TableInfo _existingQuizOptions = TableInfo.read(_db, "quiz_options");
                if (! _infoQuizOptions.equals(_existingQuizOptions)) {
                  return new RoomOpenHelper.ValidationResult(false, "quiz_options(com.brivonex.android.v4.chat.data.db.entity.QuestionOption).\n"
                          + " Expected:\n" + _infoQuizOptions + "\n"
                          + " Found:\n" + _existingQuizOptions);
                }
                final HashMap<String, TableInfo.Column> _columnsQuizAnswers = new HashMap<String, TableInfo.Column>(4);
                // Key positions 1, 2 and 3 follow PRIMARY KEY(user_id, quiz_id, quiz_question_id).
                // option_id, checked last, lies outside the key and may be null.
                _columnsQuizAnswers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("option_id", new TableInfo.Column("option_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizAnswers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuizAnswers = new TableInfo("quiz_answers", _columnsQuizAnswers, _foreignKeysQuizAnswers, _indicesQuizAnswers);
                final TableInfo _existingQuizAnswers = TableInfo.read(_db, "quiz_answers");
                if (! _infoQuizAnswers.equals(_existingQuizAnswers)) {
                  return new RoomOpenHelper.ValidationResult(false, "quiz_answers(com.brivonex.android.v4.chat.data.db.entity.QuestionAnswer).\n"
                          + " Expected:\n" + _infoQuizAnswers + "\n"
                          + " Found:\n" + _existingQuizAnswers);
                }
                // Capacity 10 matches the ten CafeUser columns checked below.
                final HashMap<String, TableInfo.Column> _columnsCafeUser = new HashMap<String, TableInfo.Column>(10);
                _columnsCafeUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("entered_at", new TableInfo.Column("entered_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("fname", new TableInfo.Column("fname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("profile_link", new TableInfo.Column("profile_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("full_conv_link", new TableInfo.Column("full_conv_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("is_select", new TableInfo.Column("is_select", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("profile_pic_thumbnail", new TableInfo.Column("profile_pic_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCafeUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCafeUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCafeUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCafeUser = new TableInfo("CafeUser", _columnsCafeUser, _foreignKeysCafeUser, _indicesCafeUser);
                final TableInfo _existingCafeUser = TableInfo.read(_db, "CafeUser");
                if (! _infoCafeUser.equals(_existingCafeUser)) {
                  // This table maps to TMCafeMemberResponse in the tmcafe model package rather
                  // than to an entity in the chat package.
                  return new RoomOpenHelper.ValidationResult(false, "CafeUser(com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse).\n"
                          + " Expected:\n" + _infoCafeUser + "\n"
                          + " Found:\n" + _existingCafeUser);
                }
                // Reached only when all thirteen tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cd2fcacc22ccc74a70a3918e83f2c71c", "3487ea27b4c853c9e32df1354fed3afe");
        // A null configuration.name gives an in-memory database. The callback is the
        // RoomOpenHelper built above, so creation, migration and validation happen when the helper
        // first opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration, by default the framework SQLite helper
        // factory.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no FTS shadow tables and no database views to map onto
        // base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversations","group_user_join","users","messages","sparks","stickers","ice_breakers","quizzes","quiz_users","quiz_questions","quiz_options","quiz_answers","CafeUser");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All thirteen deletes share one transaction: either every table is emptied, or, if a
            // statement throws, every row stays.
            super.beginTransaction();
            // No foreign keys are declared, so the order of the deletes does not matter.
            _db.execSQL("DELETE FROM `conversations`");
            _db.execSQL("DELETE FROM `group_user_join`");
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `sparks`");
            _db.execSQL("DELETE FROM `stickers`");
            _db.execSQL("DELETE FROM `ice_breakers`");
            _db.execSQL("DELETE FROM `quizzes`");
            _db.execSQL("DELETE FROM `quiz_users`");
            _db.execSQL("DELETE FROM `quiz_questions`");
            _db.execSQL("DELETE FROM `quiz_options`");
            _db.execSQL("DELETE FROM `quiz_answers`");
            _db.execSQL("DELETE FROM `CafeUser`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran, and rolls back
            // otherwise. Being in finally, it and the steps below also run after a failed delete.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file before VACUUM. The
            // returned cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so the file is compacted only when this
            // call is not nested in an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupInfoDao.class, GroupInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SparkDao.class, SparkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickersDao.class, StickersDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(IceBreakerDao.class, IceBreakerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TMCafeUserDao.class, TMCafeUserDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public MessageDao messagesDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                // Returned inside the lock, so the caller gets the instance this block created or
                // found already set.
                return _messageDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public GroupInfoDao groupInfoDao() {
        if (_groupInfoDao != null) {
            return _groupInfoDao;
        } else {
            synchronized(this) {
                if(_groupInfoDao == null) {
                    _groupInfoDao = new GroupInfoDao_Impl(this);
                }
                return _groupInfoDao;
            }
        }
    }

    @Override
    public QuizDao quizDao() {
        if (_quizDao != null) {
            return _quizDao;
        } else {
            synchronized(this) {
                if(_quizDao == null) {
                    _quizDao = new QuizDao_Impl(this);
                }
                return _quizDao;
            }
        }
    }

    @Override
    public SparkDao sparkDao() {
        if (_sparkDao != null) {
            return _sparkDao;
        } else {
            synchronized(this) {
                if(_sparkDao == null) {
                    _sparkDao = new SparkDao_Impl(this);
                }
                return _sparkDao;
            }
        }
    }

    @Override
    public StickersDao stickersDao() {
        if (_stickersDao != null) {
            return _stickersDao;
        } else {
            synchronized(this) {
                if(_stickersDao == null) {
                    _stickersDao = new StickersDao_Impl(this);
                }
                return _stickersDao;
            }
        }
    }

    @Override
    public IceBreakerDao iceBreakerDao() {
        if (_iceBreakerDao != null) {
            return _iceBreakerDao;
        } else {
            synchronized(this) {
                if(_iceBreakerDao == null) {
                    _iceBreakerDao = new IceBreakerDao_Impl(this);
                }
                return _iceBreakerDao;
            }
        }
    }

    @Override
    public TMCafeUserDao tmCafeUserDao() {
        if (_tMCafeUserDao != null) {
            return _tMCafeUserDao;
        } else {
            synchronized(this) {
                if(_tMCafeUserDao == null) {
                    _tMCafeUserDao = new TMCafeUserDao_Impl(this);
                }
                return _tMCafeUserDao;
            }
        }
    }
}
