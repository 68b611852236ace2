/*
 * Keeps the local SQLite tables for sparks and purchases in step with the app's messaging state. A
 * spark is a sparks_data row keyed by user_id and match_id, and its metadata and messages are
 * written through MessageDBHandler. A start_time of "0" marks a spark whose timer has not started,
 * and startSparkTimer writes the real start time; that value splits pending sparks from started
 * ones in the read, count and cleanup queries. Accepting, rejecting or clearing a spark removes
 * its sparks_data row and updates or deletes the related message_meta_data and messages rows.
 * Purchase rows are created and moved through purchase states, keyed by user, developer payload,
 * payment mode and payment for. Each method gets the database from BrivoNexSQLiteHandler and
 * treats a DbIsNullException as "no database", so writes are skipped and reads return null, zero,
 * false or an empty list.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.common.base.Preconditions;
import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsDB;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.PurchaseModal;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Date;

public class SparksDbHandler {

	/**
	 * Writes the spark row first, then the match metadata, then the spark's messages as incoming
	 * delivered SPARK messages. When the JSON message list is set, each SparkMessageModal becomes
	 * a message timed by its own epoch-millisecond string. Otherwise a single message with the
	 * spark's own id and text is added, timed by the spark's tstamp, and nothing is added when
	 * neither is set. Only DbIsNullException is caught, so a time string that is not a number
	 * makes Long.parseLong throw NumberFormatException after the row and metadata are already
	 * written.
	 */
	public static void insertSpark(Context context, SparkModal sparkModal, MatchMessageMetaData matchMessageMetaData) {
		ContentValues values; // used for insert purpose
		values = new ContentValues();
		values.put("user_id", sparkModal.getmUserId());
		values.put("match_id", sparkModal.getmMatchId());
		values.put("designation", sparkModal.getmDesignation());
		values.put("message_id", sparkModal.getmMessageId());
		values.put("message", sparkModal.getmMessage());
		values.put("tstamp", sparkModal.getmTimeStamp());
		values.put("sort_tstamp", sparkModal.getmSortTimeStamp());
		values.put("expire_time", sparkModal.getmExpiredTimeInSeconds());
		values.put("start_time", sparkModal.getmStartTime());
		values.put("city", sparkModal.getmCity());
		values.put("spark_type", sparkModal.getSparkType());
		values.put("images", sparkModal.getmImages());
		values.put("hash", sparkModal.getmHashKey());
		values.put("msg_list", sparkModal.getmMsgListJSONArrayStr());
		try {
			BrivoNexSQLiteHandler.getDatabase(context)
					.insert("sparks_data", null, values);
			MessageDBHandler.insertMessageDetails(matchMessageMetaData, context);

			if (Utility.isSet(sparkModal.getmMsgListJSONArrayStr())) {
				for (SparkModal.SparkMessageModal sparkMessageModal: sparkModal.getmSparkMessageModals()) {
					MessageModal messageModal = new MessageModal(Utility.getMyId(context));
					messageModal.parseMessage(sparkMessageModal.getmMessageId(),
							sparkMessageModal.getmMessage(),
							TimeUtils.getFormattedTime(new Date(Long.parseLong(sparkMessageModal.getmMessageTime()))),
							MessageModal.MessageType.SPARK.name(), sparkModal.getmMatchId(), Constants.MessageState.INCOMING_DELIVERED, 0, null, null);
					MessageDBHandler.insertAMessage(context, Utility.getMyId(context), messageModal, true, Constants.FetchSource.LOCAL, false);
				}
			} else if (Utility.isSet(sparkModal.getmMessageId())) {
				MessageModal messageModal = new MessageModal(Utility.getMyId(context));
				messageModal.parseMessage(sparkModal.getmMessageId(),
						sparkModal.getmMessage(),
						TimeUtils.getFormattedTime(new Date(Long.parseLong(sparkModal.getmTimeStamp()))),
						MessageModal.MessageType.SPARK.name(), sparkModal.getmMatchId(), Constants.MessageState.INCOMING_DELIVERED, 0, null, null);
				MessageDBHandler.insertAMessage(context, Utility.getMyId(context), messageModal, true, Constants.FetchSource.LOCAL, false);
			}
		} catch (DbIsNullException ignored) {
		}
	}

	// Inserts each spark together with its match metadata.
	public static void insertSparks(Context context, String myId,
			ArrayList<SparkModal> sparkModalList) {
		for (SparkModal pMatch : sparkModalList) {
			// Arguments are evaluated left to right, so a null list element fails in checkNotNull
			// with a NullPointerException before its metadata getter runs; the loop stops there
			// and later elements are not inserted.
			insertSpark(context, Preconditions.checkNotNull(pMatch), pMatch.getmMatchMessageMetaData());
		}
	}

	/**
	 * Clears sparks whose timer has not started, plus the metadata of received, non-mutual sparks,
	 * and returns only the count of deleted sparks_data rows. The spark that getTopPendingSpark
	 * finds is looked up first so that the match_id!=? clause keeps its metadata. For example,
	 * with top pending match "m5" the metadata delete binds {myId, "1", "m5", "0"}, and without
	 * one it binds {myId, "1", "0"}.
	 */
	public static int removePendingSparks(Context context, String myId) {
		int rowsDeleted = 0;

		String whereClause = "user_id=? and "
				+ "is_spark_received=? and ";
		SparkModal pendingTopSpark = SparksDbHandler.getTopPendingSpark(context, myId);
		if (pendingTopSpark != null) {
			whereClause += "match_id!=? and ";
		}
		whereClause += "is_mutual_spark=?;";

		String[] whereArgs;
		if (pendingTopSpark != null) {
			whereArgs = new String[] {myId, "1", pendingTopSpark.getmMatchId(), "0"};
		} else {
			whereArgs = new String[] {myId, "1", "0"};
		}

		try {
			// Only rows whose start_time equals "0" match, so every started spark, including the
			// top pending one, keeps its sparks_data row.
			String[] whereSparkArgs = {myId, "0"};
			rowsDeleted = BrivoNexSQLiteHandler.getDatabase(context)
					.delete("sparks_data",
							"user_id=? and start_time=? ;",
							whereSparkArgs);
			BrivoNexSQLiteHandler.getDatabase(context)
					.delete("message_meta_data",
							whereClause,
							whereArgs);
		} catch (DbIsNullException ignored) {
		}
		return rowsDeleted;
	}

	public static SparkModal getNextSpark(Context context, String myId) {
		SparkModal sparkModal;

		// a spark whose timer has started takes precedence
		sparkModal = getTopPendingSpark(context, myId);
		if (sparkModal != null)
			return sparkModal;

		// With no started spark, the oldest row by rowid is returned whatever its start_time, or
		// null when the user has none.
		sparkModal = getTopSpark(context, myId);
		return sparkModal;
	}

	/**
	 * Returns the earliest-inserted spark (lowest rowid) whose start_time is not "0". Returns null
	 * when myId is unset, the database is missing or no such row exists.
	 */
	public static SparkModal getTopPendingSpark(Context context, String myId) {
		SparkModal mSparkModal = null;
		if (Utility.isSet(myId)) {
			Cursor cursor;
			try {
				cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
						"SELECT * FROM sparks_data where user_id=?   and start_time!=? ORDER BY rowid LIMIT 1;",
						new String[]{myId, "0"});
			} catch (DbIsNullException e) {
				return null;
			}
			// LIMIT 1 leaves at most one row, so this check only guards the empty case.
			if (cursor != null && cursor.getCount() == 1) {
				cursor.moveToFirst();
				mSparkModal = SparkModal.parseSpark(cursor);
			}
			if (cursor != null)
				cursor.close();
		}
		return mSparkModal;
	}

	/**
	 * Returns the earliest-inserted spark for the user, started or not, or null on an unset id, a
	 * missing database or no rows.
	 */
	public static SparkModal getTopSpark(Context context, String myId) {
		SparkModal mSparkModal = null;
		if (Utility.isSet(myId)) {
			Cursor cursor;
			try {
				cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
						"SELECT * FROM sparks_data where user_id=?   ORDER BY rowid LIMIT 1;",
						new String[]{myId});
			} catch (DbIsNullException e) {
				return null;
			}
			if (cursor != null && cursor.getCount() == 1) {
				cursor.moveToFirst();
				mSparkModal = SparkModal.parseSpark(cursor);
			}
			if (cursor != null)
				cursor.close();
		}
		return mSparkModal;
	}

	/**
	 * Counts sparks whose timer has not started, with no match excluded.
	 */
	public static int getPendingSparksCount(Context context, String myId) {
		return getPendingSparksCount(context, myId, null /* excludedMatchId */);
	}

	/**
	 * Counts the user's rows with start_time "0" by loading them and reading the cursor's row
	 * count. A set excludedMatchId appends "and match_id!=?" plus a third argument, so "m7" gives
	 * the arguments {myId, "0", "m7"}. A null or unset value leaves two conditions. Returns 0 when
	 * myId is unset or the database is missing.
	 */
	public static int getPendingSparksCount(Context context, String myId, String excludedMatchId) {
		int sparksCount = 0;
		if (Utility.isSet(myId)) {
			StringBuilder conditionAppendString = new StringBuilder("");
			ArrayList<String> selectionArgsList = new ArrayList<>();
			selectionArgsList.add(myId);
			selectionArgsList.add("0");
			if (Utility.isSet(excludedMatchId)) {
				conditionAppendString.append(" and match_id!=? ");
				selectionArgsList.add(excludedMatchId);
			}

			Cursor cursor;
			try {
				cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
						"SELECT * FROM sparks_data where user_id=?   and start_time=? "
								+ conditionAppendString.toString() + ";",
						selectionArgsList.toArray(new String[selectionArgsList.size()]));
			} catch (DbIsNullException e) {
				return 0;
			}

			if (cursor != null && cursor.getCount() > 0) {
				sparksCount = cursor.getCount();
			}
			if (cursor != null)
				cursor.close();
		}
		return sparksCount;
	}

	/**
	 * Counts every spark row of the user, started or pending, by loading the rows and taking the
	 * cursor's row count.
	 */
	public static int getSparksCount(Context context, String myId) {
		int sparksCount = 0;
		if (Utility.isSet(myId)) {
			Cursor cursor;
			try {
				cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
						"SELECT * FROM sparks_data where user_id=?  ;",
						new String[]{myId});
			} catch (DbIsNullException e) {
				return 0;
			}

			if (cursor != null && cursor.getCount() > 0) {
				sparksCount = cursor.getCount();
			}
			if (cursor != null)
				cursor.close();
		}
		return sparksCount;
	}

	/**
	 * Returns at most two of the user's sparks, highest start_time first. Returns null when myId
	 * is unset or the database is missing, and an empty list when no rows match.
	 */
	public static ArrayList<SparkModal> getTopTwoSparks(Context context, String myId) {
		ArrayList<SparkModal> helloModalArrayList = null;
		if (Utility.isSet(myId)) {
			Cursor cursor;
			try {
				cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
						"SELECT * FROM sparks_data where user_id=?  ORDER BY start_time DESC  LIMIT 2  ; ",
						new String[]{myId});
			} catch (DbIsNullException e) {
				return null;
			}
			if (cursor != null) {
				helloModalArrayList = new ArrayList<>();
				while (cursor.moveToNext()) {
					helloModalArrayList.add(SparkModal.parseSpark(cursor));
				}
			}
			if (cursor != null)
				cursor.close();
		}
		return helloModalArrayList;
	}

	/**
	 * Returns the user's spark for one match only when exactly one row matches. No row, duplicate
	 * rows, an unset id or a missing database all give null.
	 */
	public static SparkModal getSpark(Context context, String myId, String mMatchId) {
		SparkModal mSparkModal = null;
		if (Utility.isSet(myId) && Utility.isSet(mMatchId)) {
			Cursor cursor;
			try {
				cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
						"SELECT * FROM sparks_data where user_id=?  and match_id=? ;",
						new String[]{myId, mMatchId});
			} catch (DbIsNullException e) {
				return null;
			}
			if (cursor != null && cursor.getCount() == 1) {
				cursor.moveToFirst();
				mSparkModal = SparkModal.parseSpark(cursor);
			}
			if (cursor != null)
				cursor.close();
		}
		return mSparkModal;
	}

	/**
	 * Removes every local trace of a rejected spark in this order: its sparks_data row, its
	 * message_meta_data row, then all its messages. No transaction wraps them, so deletes already
	 * done stay done if a later getDatabase call throws.
	 */
	public static void sparkRejected(Context context, String myId,
			String mMatchId) {
		String[] whereArgs = {myId, mMatchId};
		try {
			BrivoNexSQLiteHandler.getDatabase(context)
					.delete("sparks_data",
							"user_id=? and match_id=?",
							whereArgs);
			BrivoNexSQLiteHandler.getDatabase(context)
					.delete("message_meta_data",
							"user_id=? and match_id=?",
							whereArgs);
			BrivoNexSQLiteHandler.getDatabase(context)
					.delete("messages",
							"user_id=? and match_id=?",
							whereArgs);
		} catch (DbIsNullException ignored) {
		}

	}

	/**
	 * Turns the spark into a normal conversation. The message is first stored as a conversation
	 * item, then the spark row is deleted and the match's metadata is flagged is_mutual_spark = 1.
	 * Unlike sparkRejected, this keeps the match's messages.
	 */
	public static void sparkAccepted(Context context, String myId,
			String mMatchId, MessageModal mMessageModal) {
		String[] whereArgs = {myId, mMatchId};
		ContentValues values = new ContentValues();
		values.put("is_mutual_spark", 1);
		try {
			MessageDBHandler.insertConversationItem(context, myId, mMessageModal, Constants.FetchSource.LOCAL);
			BrivoNexSQLiteHandler.getDatabase(context)
					.delete("sparks_data",
							"user_id=? and match_id=?",
							whereArgs);
			BrivoNexSQLiteHandler.getDatabase(context)
					.update("message_meta_data",
							values,
							"user_id=? and match_id=?",
							whereArgs);
		} catch (DbIsNullException ignored) {
		}
	}

	/**
	 * Stores the start time as a string, which moves the spark from the pending set to the one
	 * read by getTopPendingSpark. A start time of 0 becomes "0" and so leaves the spark pending.
	 */
	public static void startSparkTimer(Context context, String myId,
			String mMatchId, long mStartTime) {
		String[] whereArgs = {myId, mMatchId};
		ContentValues values = new ContentValues();
		values.put("start_time", String.valueOf(mStartTime));
		try {
			BrivoNexSQLiteHandler.getDatabase(context)
					.update("sparks_data",
							values,
							"user_id=? and match_id=?",
							whereArgs);
		} catch (DbIsNullException ignored) {
		}
	}

	/**
	 * Inserts a purchase row with only the identifying columns; setSparkPurchaseState fills in
	 * purchase_state, token, order id and timestamp. A null paymentMode or paymentFor throws
	 * before the try block. Otherwise returns true once insert returns, and false when the
	 * database is missing or any exception is thrown.
	 */
	public static boolean createPurchase(Context context, String myId, String skuType,
			String payload, PaymentMode paymentMode, PaymentFor paymentFor) {
		ContentValues values = new ContentValues();
		values.put("user_id", myId);
		values.put("sku", skuType);
		values.put("developer_payload", payload);
		values.put("payment_mode", paymentMode.getmKey());
		values.put("payment_for", paymentFor.getmKey());
		try {
			BrivoNexSQLiteHandler.getDatabase(context)
					.insert("purchases", null, values);
		    return true;
		} catch (DbIsNullException ignored) {
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Moves every purchase row matched by user, payload, payment mode and payment for to
	 * purchaseState. The purchase time is written only for PURCHASED_STORE, and the token and
	 * order id only when set, so earlier values are not blanked. When no row matches,
	 * createPurchase adds one with the given sku and the same update runs again. For example, a
	 * first call for payload "p1" updates 0 rows, inserts, then updates the new row. Returns false
	 * for an unset myId or payload, a missing database or any exception, and true otherwise.
	 */
	public static boolean setSparkPurchaseState(Context context, String myId, String payload,
			ConstantsDB.PURCHASES.PurchaseState purchaseState, String purchaseToken, String orderId,
			String sku, PaymentMode paymentMode, PaymentFor paymentFor) {
		if(Utility.isSet(myId) && Utility.isSet(payload)) {
			String[] whereArgs = {myId, payload, String.valueOf(paymentMode.getmKey()), String.valueOf(paymentFor.getmKey())};
			ContentValues values = new ContentValues();
			values.put("purchase_state", purchaseState.toString());
			if (purchaseState == ConstantsDB.PURCHASES.PurchaseState.PURCHASED_STORE) {
				values.put("purchase_tstamp", TimeUtils.getFormattedTime());
			}
			if (Utility.isSet(purchaseToken)) {
				values.put("token", purchaseToken);
			}
			if (Utility.isSet(orderId)) {
				values.put("order_id", orderId);
			}
			try {
				int updatedRows = BrivoNexSQLiteHandler.getDatabase(context)
						.update("purchases",
								values,
								"user_id=? and developer_payload=? and payment_mode=? and payment_for =? ",
								whereArgs);
				if (updatedRows < 1) {
					createPurchase(context, myId, sku, payload, paymentMode, paymentFor);
					BrivoNexSQLiteHandler.getDatabase(context)
							.update("purchases",
									values,
									"user_id=? and developer_payload=? and payment_mode=? and payment_for =? ",
									whereArgs);
				}
				return true;
			} catch (DbIsNullException ignored) {
			} catch (Exception e) {
			}
		}
			return  false;
	}

	/**
	 * Lists each distinct sku the current user has in purchases for this paymentFor, across all
	 * payment modes and states; the leading true makes the query SELECT DISTINCT. Returns an empty
	 * list when no user id is stored or the database is missing.
	 */
	public static ArrayList<String> getUniqueSkus(Context context, PaymentFor paymentFor) {
		ArrayList<String> uniqueSkusList = new ArrayList<>();

		Cursor cursor;
		String myId = Utility.getMyId(context);
		if(!Utility.isSet(myId)) return  uniqueSkusList;
		String[] selectArgs = {myId, String.valueOf(paymentFor.getmKey())};
		try {
			cursor = BrivoNexSQLiteHandler.getDatabase(context).query(true
					, "purchases", new String[]{"sku"},
					"user_id=? and payment_for =?"
					, selectArgs,
					null, null,
					null, null);
		} catch (DbIsNullException e) {
			return uniqueSkusList;
		}

		if (cursor != null && cursor.getCount() > 0) {
			while(cursor.moveToNext()) {
				uniqueSkusList.add(cursor.getString(cursor.getColumnIndex("sku")));
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return uniqueSkusList;
	}

	/**
	 * Returns the current user's purchases in one state for the given payment mode and payment
	 * for, one PurchaseModal per row, or an empty list when no user id is stored or the database
	 * is missing.
	 */
	public static ArrayList<PurchaseModal> getPurchasesInPurchaseState(Context context, ConstantsDB.PURCHASES.PurchaseState purchaseState
			, PaymentMode paymentMode, PaymentFor paymentFor) {
		ArrayList<PurchaseModal>  purchaseModalArrayList = new ArrayList<>();
		// The state is quoted into the IN (...) list rather than bound as an argument, so the list
		// holds exactly one value.
		String purchaseStatesList = "'" + purchaseState.toString() + "'";
		Cursor cursor;

		String myId = Utility.getMyId(context);
		if(!Utility.isSet(myId)) return purchaseModalArrayList;
		try {
			cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
					"SELECT * FROM purchases where user_id=?  and payment_mode =?  and payment_for =?  and purchase_state IN ("
							+ purchaseStatesList + ")  ;",
					new String[]{myId, String.valueOf(paymentMode.getmKey()), String.valueOf(paymentFor.getmKey())});
		} catch (DbIsNullException e) {
			return purchaseModalArrayList;
		}
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				purchaseModalArrayList.add(new PurchaseModal(cursor));
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		return purchaseModalArrayList;
	}

	/**
	 * Counts the current user's purchases for the mode and target whose state is CONSUMED_STORE,
	 * PURCHASED_STORE or PURCHASED_SERVER, using SQL count(*) read through the "count" alias.
	 * Returns 0 when no user id is stored, the database is missing or the cursor has no first row.
	 */
	public static int getIncompletePurchasesCount(Context context, PaymentMode paymentMode, PaymentFor paymentFor) {
		int incompletePurchasesCount = 0;
		Cursor cursor;

		String purchaseStates =
				  "'" + ConstantsDB.PURCHASES.PurchaseState.CONSUMED_STORE.toString() + "'"
				+ ",'" + ConstantsDB.PURCHASES.PurchaseState.PURCHASED_STORE.toString() + "'"
				+ ",'" + ConstantsDB.PURCHASES.PurchaseState.PURCHASED_SERVER.toString() + "'"
				;

		String myId = Utility.getMyId(context);
		if(!Utility.isSet(myId)) return 0;

		try {
			cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery(
					"SELECT count(*) as count from purchases where user_id=?  and payment_mode =?  and payment_for =?  and purchase_state IN ("
							+ purchaseStates + ")  ;",
					new String[] {myId, String.valueOf(paymentMode.getmKey()), String.valueOf(paymentFor.getmKey())});
		} catch (DbIsNullException e) {
			return incompletePurchasesCount;
		}

		if(cursor != null && cursor.moveToFirst()) {
			incompletePurchasesCount = cursor.getInt(cursor.getColumnIndex("count"));
		}
		if (cursor != null) {
			cursor.close();
		}

		return incompletePurchasesCount;
	}
}
