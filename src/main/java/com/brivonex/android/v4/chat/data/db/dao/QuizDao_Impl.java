/*
 * Stores quizzes, quiz players, questions, options and answers, and reads them back as suspending
 * inserts and Flow queries. Each insert method runs one INSERT OR REPLACE adapter inside a
 * transaction through CoroutinesRoom.execute, so a conflicting row is overwritten. Each read
 * returns a Flow that reruns when one of the tables it names changes. getQuestionInfo reads in two
 * steps. It gathers question ids from a first cursor pass into a LongSparseArray, and the
 * relationship helper fills their option lists from quiz_options in batches that stay under the
 * bind-parameter limit. It then rewinds the cursor and pairs each question with its list.
 */
package com.brivonex.android.v4.chat.data.db.dao;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivonex.android.v4.chat.data.db.entity.QuestionAnswer;
import com.brivonex.android.v4.chat.data.db.entity.QuestionInfo;
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption;
import com.brivonex.android.v4.chat.data.db.entity.Quiz;
import com.brivonex.android.v4.chat.data.db.entity.QuizPlayer;
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Extends the abstract QuizDao and implements its abstract members. Every field is fixed in the
 * constructor and shared by all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDao_Impl extends QuizDao {
    // Database behind every adapter, statement, query and transaction in this class.
    private final RoomDatabase __db;

    // Upsert adapter for quizzes. It writes has_match_played and match_id, which getQuizzes later
    // restores through setters rather than the constructor.
    private final EntityInsertionAdapter<Quiz> __insertionAdapterOfQuiz;

    // Writes quiz_id and user_id pairs into quiz_users. Both are primitives, so neither column is
    // ever bound as NULL.
    private final EntityInsertionAdapter<QuizPlayer> __insertionAdapterOfQuizPlayer;

    // Upsert adapter for quiz_questions. It is the only adapter whose inserted row ids are
    // returned to callers, through insertQuestions.
    private final EntityInsertionAdapter<QuizQuestion> __insertionAdapterOfQuizQuestion;

    // Upsert adapter for quiz_options, the rows getQuestionInfo attaches to each question.
    private final EntityInsertionAdapter<QuestionOption> __insertionAdapterOfQuestionOption;

    // Upsert adapter for quiz_answers, keyed on user, quiz and question and read back by
    // getQuizAnswer.
    private final EntityInsertionAdapter<QuestionAnswer> __insertionAdapterOfQuestionAnswer;

    // Clears the whole quizzes table with no WHERE clause. It names only quizzes, so rows in the
    // other quiz tables are not removed by this statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteQuizzes;

    public QuizDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuiz = new EntityInsertionAdapter<Quiz>(__db) {
            @Override
            public String createQuery() {
                // The order of these eleven columns fixes bind indexes 1 to 11 in bind below.
                return "INSERT OR REPLACE INTO `quizzes` (`quiz_id`,`name`,`description`,`image`,`banner`,`type`,`is_sponsored`,`has_user_played`,`rank`,`has_match_played`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Quiz value) {
                stmt.bindLong(1, value.getQuiz_id());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                if (value.getBanner() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBanner());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                // is_sponsored is a nullable string and is bound as text, unlike has_user_played
                // and has_match_played, which are stored as 1 or 0.
                if (value.is_sponsored() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.is_sponsored());
                }
                final int _tmp8 = value.getHas_user_played() ? 1 : 0;
                stmt.bindLong(8, _tmp8);
                // rank is a primitive int and is always bound, with no null branch.
                stmt.bindLong(9, value.getRank());
                final int _tmp10 = value.getHas_match_played() ? 1 : 0;
                stmt.bindLong(10, _tmp10);
                // match_id is a nullable Integer and is unboxed only after the null check.
                if (value.getMatch_id() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMatch_id());
                }
            }
        };
        this.__insertionAdapterOfQuizPlayer = new EntityInsertionAdapter<QuizPlayer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quiz_users` (`quiz_id`,`user_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizPlayer value) {
                stmt.bindLong(1, value.getQuiz_id());
                stmt.bindLong(2, value.getUser_id());
            }
        };
        this.__insertionAdapterOfQuizQuestion = new EntityInsertionAdapter<QuizQuestion>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quiz_questions` (`id`,`quiz_id`,`text`,`image`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizQuestion value) {
                // The entity's question_id fills the id column. quiz_id is a String on this entity
                // and is bound as text.
                stmt.bindLong(1, value.getQuestion_id());
                if (value.getQuiz_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuiz_id());
                }
                if (value.getText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getText());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }
            }
        };
        this.__insertionAdapterOfQuestionOption = new EntityInsertionAdapter<QuestionOption>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quiz_options` (`question_id`,`option_id`,`option_text`,`image`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionOption value) {
                // question_id is a primitive and always bound. option_id, option_text and image
                // each fall back to NULL when absent.
                stmt.bindLong(1, value.getQuestion_id());
                if (value.getOption_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOption_id());
                }
                if (value.getOption_text() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOption_text());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
            }
        };
        this.__insertionAdapterOfQuestionAnswer = new EntityInsertionAdapter<QuestionAnswer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quiz_answers` (`user_id`,`quiz_id`,`quiz_question_id`,`option_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionAnswer value) {
                // The three ids are primitives and always bound. Only option_id can be NULL.
                stmt.bindLong(1, value.getUser_id());
                stmt.bindLong(2, value.getQuiz_id());
                stmt.bindLong(3, value.getQuestion_id());
                if (value.getOption_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOption_id());
                }
            }
        };
        this.__preparedStmtOfDeleteQuizzes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM quizzes";
                return _query;
            }
        };
    }

    // Writes the whole array in one transaction, so an exception partway through rolls back every
    // quiz in the batch.
    @Override
    public Object insertQuiz(final Quiz[] items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuiz.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Same single-transaction pattern as insertQuiz, applied to the quiz_users pairs.
    @Override
    public Object insertQuizPlayers(final QuizPlayer[] items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuizPlayer.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns one Long per question, in array order, each the rowid SQLite reports for that
    // insert. For example, two questions give a list of two Longs. The list is built inside the
    // transaction and returned only after it is marked successful.
    @Override
    public Object insertQuestions(final QuizQuestion[] questions, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfQuizQuestion.insertAndReturnIdsList(questions);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Inserts all options in one transaction. The parameter is named questions but holds
    // QuestionOption values.
    @Override
    public Object insertOptions(final QuestionOption[] questions, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuestionOption.insert(questions);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Inserts all answers in one transaction. A replaced answer row takes the option_id of the new
    // value.
    @Override
    public Object insertAnswers(final QuestionAnswer[] answers, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuestionAnswer.insert(answers);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Acquires the shared DELETE statement and releases it in the finally block, whether or not
    // the delete throws.
    @Override
    public Object deleteQuizzes(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuizzes.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteQuizzes.release(_stmt);
                }
            }
        }, continuation);
    }

    // Selects every quiz row with no filter. The query is acquired with zero arguments and nothing
    // is bound. The Flow reruns on any change to the quizzes table.
    @Override
    public Flow<List<Quiz>> getQuizzes(final Integer id) {
        final String _sql = "SELECT * FROM quizzes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, true, new String[]{"quizzes"}, new Callable<List<Quiz>>() {
            @Override
            public List<Quiz> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sponsored");
                        final int _cursorIndexOfHasUserPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_user_played");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                        final int _cursorIndexOfHasMatchPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_match_played");
                        final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
                        final List<Quiz> _result = new ArrayList<Quiz>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final Quiz _item;
                            final int _tmpQuizId;
                            _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpImage;
                            if (_cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            }
                            final String _tmpBanner;
                            if (_cursor.isNull(_cursorIndexOfBanner)) {
                                _tmpBanner = null;
                            } else {
                                _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpIsSponsored;
                            if (_cursor.isNull(_cursorIndexOfIsSponsored)) {
                                _tmpIsSponsored = null;
                            } else {
                                _tmpIsSponsored = _cursor.getString(_cursorIndexOfIsSponsored);
                            }
                            final boolean _tmpHasUserPlayed;
                            final int _tmp_has_user_played;
                            _tmp_has_user_played = _cursor.getInt(_cursorIndexOfHasUserPlayed);
                            _tmpHasUserPlayed = _tmp_has_user_played != 0;
                            final int _tmpRank;
                            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                            // Quiz is built from nine columns. has_match_played and match_id come
                            // right after through setters, so Quiz must keep them settable.
                            _item = new Quiz(_tmpQuizId,_tmpName,_tmpDescription,_tmpImage,_tmpBanner,_tmpType,_tmpIsSponsored,_tmpHasUserPlayed,_tmpRank);
                            final int _tmp_has_match_played;
                            _tmp_has_match_played = _cursor.getInt(_cursorIndexOfHasMatchPlayed);
                            // Any non-zero stored value reads as true, matching the 1 or 0 written
                            // by the quiz adapter.
                            _item.setHas_match_played(_tmp_has_match_played != 0);
                            final Integer _tmpMatchId;
                            if (_cursor.isNull(_cursorIndexOfMatchId)) {
                                _tmpMatchId = null;
                            } else {
                                _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId);
                            }
                            _item.setMatch_id(_tmpMatchId);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns every quiz_users row for one quiz and reruns on changes to quiz_users. A null quizId
    // binds NULL, and "quiz_id = NULL" matches nothing, so such a Flow emits empty lists.
    @Override
    public Flow<List<QuizPlayer>> getQuizUsers(final Integer quizId) {
        final String _sql = "SELECT * FROM quiz_users WHERE quiz_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (quizId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, quizId);
        }
        return CoroutinesRoom.createFlow(__db, true, new String[]{"quiz_users"}, new Callable<List<QuizPlayer>>() {
            @Override
            public List<QuizPlayer> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        final List<QuizPlayer> _result = new ArrayList<QuizPlayer>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuizPlayer _item;
                            final int _tmpQuizId;
                            _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
                            final int _tmpUserId;
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                            _item = new QuizPlayer(_tmpQuizId,_tmpUserId);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Pairs each question of a quiz, ordered by id, with its options. The Flow watches both
    // quiz_options and quiz_questions, so a change to either table reruns the question query and
    // the option lookup together.
    @Override
    public Flow<List<QuestionInfo>> getQuestionInfo(final int quizId) {
        final String _sql = "SELECT * FROM quiz_questions WHERE quiz_id = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, quizId);
        return CoroutinesRoom.createFlow(__db, true, new String[]{"quiz_options", "quiz_questions"}, new Callable<List<QuestionInfo>>() {
            @Override
            public List<QuestionInfo> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        // Maps each question id to the list its options will be added to. The
                        // first pass only creates empty lists, so an id that appears on several
                        // rows gets one list and is queried once.
                        final LongSparseArray<ArrayList<QuestionOption>> _collectionOptions = new LongSparseArray<ArrayList<QuestionOption>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<QuestionOption> _tmpOptionsCollection = _collectionOptions.get(_tmpKey);
                            if (_tmpOptionsCollection == null) {
                                _tmpOptionsCollection = new ArrayList<QuestionOption>();
                                _collectionOptions.put(_tmpKey, _tmpOptionsCollection);
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // again at row 0 after the first pass ran to the end.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in _collectionOptions in place. After this returns, each
                        // list holds the options whose question_id equals its key.
                        __fetchRelationshipquizOptionsAscomBrivonexAndroidV4ChatDataDbEntityQuestionOption(_collectionOptions);
                        final List<QuestionInfo> _result = new ArrayList<QuestionInfo>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionInfo _item;
                            final QuizQuestion _tmpQuestion;
                            final int _tmpQuestionId;
                            _tmpQuestionId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpQuizId;
                            if (_cursor.isNull(_cursorIndexOfQuizId)) {
                                _tmpQuizId = null;
                            } else {
                                _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
                            }
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final String _tmpImage;
                            if (_cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            _tmpQuestion = new QuizQuestion(_tmpQuestionId,_tmpQuizId,_tmpText,_tmpImage,_tmpType);
                            // Takes the list by id, falling back to a new empty list if the key is
                            // missing, so QuestionInfo never receives null. A question with no
                            // options gets an empty list.
                            ArrayList<QuestionOption> _tmpOptionsCollection_1 = null;
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpOptionsCollection_1 = _collectionOptions.get(_tmpKey_1);
                            if (_tmpOptionsCollection_1 == null) {
                                _tmpOptionsCollection_1 = new ArrayList<QuestionOption>();
                            }
                            _item = new QuestionInfo(_tmpQuestion,_tmpOptionsCollection_1);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // The number of placeholders depends on questionIds, so the SQL and its argument count are
    // built on each call. For example, quizId 9 and questionIds [3, 5] give "... WHERE quiz_id = ?
    // AND quiz_question_id in (?,?)" with 3 arguments: 9 at index 1, 3 at index 2 and 5 at index
    // 3. These values are fixed when the Flow is created and reused by every emission.
    @Override
    public Flow<List<QuestionAnswer>> getQuizAnswer(final int quizId, final List<Integer> questionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM quiz_answers WHERE quiz_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND quiz_question_id in (");
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One slot for quizId plus one per question id. This count must equal the number of
        // placeholders, or binding past the acquired size would fail.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, quizId);
        // Question ids start at index 2 because index 1 holds quizId.
        _argIndex = 2;
        for (Integer _item : questionIds) {
            // A null question id binds NULL, which the IN list never matches. The index still
            // advances so later ids keep their positions.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        return CoroutinesRoom.createFlow(__db, true, new String[]{"quiz_answers"}, new Callable<List<QuestionAnswer>>() {
            @Override
            public List<QuestionAnswer> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
                        final int _cursorIndexOfQuizQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_question_id");
                        final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
                        final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionAnswer _item;
                            final int _tmpUserId;
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                            final int _tmpQuizId;
                            _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
                            final int _tmpQuestionId;
                            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuizQuestionId);
                            final String _tmpOptionId;
                            if (_cursor.isNull(_cursorIndexOfOptionId)) {
                                _tmpOptionId = null;
                            } else {
                                _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
                            }
                            _item = new QuestionAnswer(_tmpUserId,_tmpQuizId,_tmpQuestionId,_tmpOptionId);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Loads the quiz_options rows for every key in _map and adds each row to the list stored under
    // its question_id. It runs inside the caller's transaction, opens none of its own, and changes
    // only the lists, never the keys.
    private void __fetchRelationshipquizOptionsAscomBrivonexAndroidV4ChatDataDbEntityQuestionOption(final LongSparseArray<ArrayList<QuestionOption>> _map) {
        // With no keys there is nothing to look up, and this return also avoids building an empty
        // IN list.
        if (_map.isEmpty()) {
            return;
        }
        // When there are more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT allows in one
        // statement, the keys are copied into chunk maps of exactly that size. Each chunk goes to
        // a recursive call that fits under the limit and takes the query path. The chunk maps hold
        // the same list objects as _map, so filling a chunk fills the caller's lists. For example,
        // with limit L and 2L+1 keys, the calls receive L, L and then 1 key.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<QuestionOption>> _tmpInnerMap = new LongSparseArray<ArrayList<QuestionOption>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent off at once, and a fresh map is started so the next keys do
                // not join the chunk already queried.
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipquizOptionsAscomBrivonexAndroidV4ChatDataDbEntityQuestionOption(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<QuestionOption>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial chunk. _tmpIndex is 0 only when the key count is an exact
            // multiple of the limit, in which case every key was already sent.
            if(_tmpIndex > 0) {
                __fetchRelationshipquizOptionsAscomBrivonexAndroidV4ChatDataDbEntityQuestionOption(_tmpInnerMap);
            }
            // Returns so the oversized map itself never reaches the single-query path below.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `question_id`,`option_id`,`option_text`,`image` FROM `quiz_options` WHERE `question_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the question ids are bound and nothing comes before them, so the argument count is
        // just the key count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in the map's index order starting at 1. The order does not matter for IN, but
        // each key must take exactly one placeholder.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 when question_id is not in the result. The method then
            // returns with the lists unchanged, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "question_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
            final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "option_text");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            while(_cursor.moveToNext()) {
                // Rows with a NULL question_id are skipped, because they cannot be matched to any
                // key.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    ArrayList<QuestionOption> _tmpRelation = _map.get(_tmpKey);
                    // Only ids present in this map receive rows. During chunking, that limits each
                    // call to its own chunk's lists.
                    if (_tmpRelation != null) {
                        final QuestionOption _item_1;
                        final int _tmpQuestionId;
                        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                        final String _tmpOptionId;
                        if (_cursor.isNull(_cursorIndexOfOptionId)) {
                            _tmpOptionId = null;
                        } else {
                            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
                        }
                        final String _tmpOptionText;
                        if (_cursor.isNull(_cursorIndexOfOptionText)) {
                            _tmpOptionText = null;
                        } else {
                            _tmpOptionText = _cursor.getString(_cursorIndexOfOptionText);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item_1 = new QuestionOption(_tmpQuestionId,_tmpOptionId,_tmpOptionText,_tmpImage);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Returns an empty list: no converter classes need to be supplied by the database for this
    // DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
