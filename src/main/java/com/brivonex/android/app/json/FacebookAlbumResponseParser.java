/*
 * Parses the "data" array of album and photo listings into Vectors of items; both methods throw
 * JSONException when "data" is missing, leaving the caller to handle it.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.modal.FacebookAlbumItem;
import com.brivonex.android.app.modal.FacebookPhotoItem;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAlbumResponseParser {
	public static Vector<FacebookAlbumItem> parseAlbums(JSONObject result) throws JSONException {
		Vector<FacebookAlbumItem> albums=new Vector<FacebookAlbumItem>();
		JSONArray data=result.getJSONArray("data");
		String photoId=null;
		int length=data.length();
		for(int i=0;i<length;i++){
			JSONObject albumObj=data.getJSONObject(i);
			// Albums with no count or a count of 0 are left out; the cover photo id is null when
			// there is no cover_photo object or it has no id.
			if(albumObj.optInt("count", 0)>0){
				photoId= albumObj.optJSONObject("cover_photo")!=null?albumObj.optJSONObject("cover_photo").optString("id", null):null;
				albums.add(new FacebookAlbumItem(albumObj.optString("id"), 
						albumObj.optString("name"), 
						albumObj.optString("description"), 
						photoId));
			}
		}
		return albums;
	}
	public static Vector<FacebookPhotoItem> parsePhotos(JSONObject result) throws JSONException {
		Vector<FacebookPhotoItem> albums=new Vector<FacebookPhotoItem>();
		JSONArray data=result.getJSONArray("data");
		int length=data.length();
		for(int i=0;i<length;i++){
			JSONObject photo=data.getJSONObject(i);
			// picture and source are required, so if either is missing in any entry getString
			// throws and the call fails with no partial list, while height and width default to
			// empty strings.
			albums.add(new FacebookPhotoItem(photo.getString("picture"),
					photo.getString("source"),photo.optString("height"),photo.optString("width")));
		}
		return albums;
	}
}
