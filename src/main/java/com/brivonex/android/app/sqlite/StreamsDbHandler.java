/*
 * Stores each user's stream ratings in the local "ratings" table and tracks whether each rating
 * has been sent. rateStream inserts a row and schedules StreamRatingJob. getPendingRatings hands
 * back the rows that are not yet sent, markRatingsDone flips a user and stream pair to sent, and
 * getRating reads the newest row for a pair. A DbIsNullException is caught in every method, so
 * writes then do nothing and reads return null.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.jobs.StreamRatingJob;
import com.brivonex.android.app.modal.StreamRatingModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class StreamsDbHandler {

	public static void rateStream(Context mcontext, StreamRatingModal streamRatingModal){
		ContentValues values = new ContentValues();
		values.put("user_id", streamRatingModal.getmUserId());
		values.put("broadcaster_id", streamRatingModal.getmBroadcasterId());
		values.put("stream_id", streamRatingModal.getmStreamId());
		values.put("rate_hash", streamRatingModal.getmRateHash());
		values.put("rate",streamRatingModal.getmRate());
		values.put("status", streamRatingModal.getmRateStatus().getmKey());
		try {
			// A plain insert adds a new row even when the user already rated this stream, so one
			// pair can own several rows; getRating copes with that by taking the highest rowid.
			BrivoNexSQLiteHandler.getDatabase(mcontext).insert("ratings", null, values);
			// The job is scheduled only after the insert call returns; when getDatabase throws,
			// neither the row nor the job is created.
			StreamRatingJob.scheduleJob();
		} catch (DbIsNullException e) {
		}
	}

	public static StreamRatingModal getRating(Context mcontext, String userId, String streamId) {
		StreamRatingModal tobeReturned = null;
		Cursor c = null;
		// When Utility.isSet rejects userId, no query runs and null is returned.
		if(Utility.isSet(userId)) {
			try {
				// When a user and stream have several rows, ORDER BY rowid DESC LIMIT 1 picks the
				// most recently inserted one.
				c = BrivoNexSQLiteHandler.getDatabase(mcontext).rawQuery("SELECT * FROM ratings where user_id=? "
								+ "  and stream_id=? "
								+ "  ORDER BY rowid DESC"
								+ " LIMIT 1;",
						new String[]{userId,streamId});
			} catch (DbIsNullException e) {
				return null;
			}
			// LIMIT 1 leaves zero or one row; with zero rows the result stays null.
			if (c != null && c.getCount() == 1) {
				c.moveToFirst();
				tobeReturned = StreamRatingModal.parseStreamRatingModal(c);
			}
			if (null != c)
				c.close();
		}
		return tobeReturned;
	}

	public static ArrayList<StreamRatingModal> getPendingRatings(Context mcontext, String userId){
		Cursor c;
		ArrayList<StreamRatingModal> tobeReturned = null;
		// The result is null when userId is rejected or the database is unavailable, and an empty
		// list when every row for the user is already sent, so callers must handle both.
		if(Utility.isSet(userId)) {

			try {
				c = BrivoNexSQLiteHandler.getDatabase(mcontext).rawQuery("SELECT * FROM ratings " +
																   "where user_id=? " +
																   " and status!=? " +
																   " ; ",

								new String[]{userId,String.valueOf(StreamRatingModal.RATE_STATUS.sent.getmKey())});
			} catch (DbIsNullException e) {
				return null;
			}
			if (null != c) {
				tobeReturned = new ArrayList<>();
				while (c.moveToNext()) {
					tobeReturned.add(StreamRatingModal.parseStreamRatingModal(c));
				}
				c.close();
			}
		}
		return tobeReturned;
	}

	public static void markRatingsDone(Context mcontext, StreamRatingModal streamRatingModal){

		String whereClause = "user_id=? and stream_id=?";
		// The update matches on user and stream only, so every row for that pair becomes sent,
		// including older or newer duplicates of the passed rating.
		String whereArgs[] = { streamRatingModal.getmUserId(),streamRatingModal.getmStreamId() };

		ContentValues values = new ContentValues();
		values.put("status", StreamRatingModal.RATE_STATUS.sent.getmKey());
		try {
			BrivoNexSQLiteHandler.getDatabase(mcontext).update("ratings",values,whereClause,whereArgs);

		} catch (DbIsNullException e) {
		}
	}
}
