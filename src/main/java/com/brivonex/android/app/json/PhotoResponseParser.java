/*
 * Parses a JSON array of the user's photos, moving the one marked as profile photo into
 * UserPhotos.profilePhoto and two stored preference strings and returning the rest as a list. When
 * no profile photo is found, the static field and both preferences are cleared, so they track the
 * latest successfully parsed response.
 */
package com.brivonex.android.app.json;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.activities.UserPhotos;
import com.brivonex.android.app.modal.Photos;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoResponseParser {
	public static ArrayList<Photos> parsePhotoResponse(String response,Context ctx){
		Boolean is_profile=false;
		if(Utility.isSet(response)){
			JSONArray photoArray;
			ArrayList<Photos> photos=null;
			try {
				photoArray = new JSONArray(response);
				int count=photoArray.length();
				// An empty array returns null, not an empty list, after clearing the profile
				// state.
				if(count<=0)
				{
					if(count==0)
					{
						UserPhotos.profilePhoto=null;
						SPHandler.setString(ctx, "USER_PROFILE_THUMB",null);
						SPHandler.setString(ctx, "USER_PROFILE_FULL",null);
					}
					
					return null;
				}
				photos=new ArrayList<Photos>();
				for(int i=0;i<count;i++){
					JSONObject photo=photoArray.getJSONObject(i);
					Photos p=new Photos(photo.optString("photo_id"),photo.optString("name"),photo.optString("thumbnail"),photo.optString("is_profile"),photo.optString("status"),photo.optString("admin_approved"),photo.optString("can_profile"));
					// The profile photo is kept out of the returned list; if several entries say
					// "yes" the last one wins, and a response holding only the profile photo gives
					// an empty list.
					if(photo.optString("is_profile").equalsIgnoreCase("yes"))
					{
						is_profile=true;
						UserPhotos.profilePhoto=p;
						SPHandler.setString(ctx, "USER_PROFILE_THUMB",UserPhotos.profilePhoto.getThumbnail());
						SPHandler.setString(ctx, "USER_PROFILE_FULL",UserPhotos.profilePhoto.getName());
					}else{
						photos.add(p);
					}
				}
				if(!is_profile)
				{
					UserPhotos.profilePhoto=null;
					SPHandler.setString(ctx, "USER_PROFILE_THUMB",null);
					SPHandler.setString(ctx, "USER_PROFILE_FULL",null);
				}
				return photos;
			} catch (JSONException e) {
                Crashlytics.logException(e);
			}
			// Photos parsed before the failure are still returned
			return photos;
		}
		return null;
	}
}
