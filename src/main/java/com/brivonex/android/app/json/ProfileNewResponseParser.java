/*
 * Turns the profiles API JSON into model objects and, along the way, writes several values into
 * app-wide storage. parseProfileNewResponse delegates to processProfileResponse, which calls
 * parseProfileResponse. That method checks the response code, then fills a MatchesLatestModal2
 * from the system messages, my_data, data and nitro blocks, while parseProfileModal builds one
 * ProfileNewModal per data entry. Besides returning models, a parse stores the user id,
 * profile-completion flags, nitro and select data through SPHandler and other handler classes, may
 * insert the raw response into the matches database, and turns the socket on or off from the
 * system flags. The one instance field, dbInsertionDisabled, must be set before parsing to skip
 * the database insert.
 */
package com.brivonex.android.app.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.modal.EducationModal;
import com.brivonex.android.app.modal.FbFriendModal;
import com.brivonex.android.app.modal.LeadAdModel;
import com.brivonex.android.app.modal.LeadFormDetail;
import com.brivonex.android.app.modal.MatchesDetailModal;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.modal.MutualConnection;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.NitroModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.ShareProfileDataModal;
import com.brivonex.android.app.modal.SystemFlags;
import com.brivonex.android.app.modal.TrustBuilderData;
import com.brivonex.android.app.modal.TrustBuilderModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.modal.WorkModal;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.FavoriteUtils;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parser for the profiles API response
 */
public class ProfileNewResponseParser {
  /**
   * Defaults to false, so each successful parse inserts the raw response through MatchesDbHandler
   * unless setDbInsertionDisabled(true) is called first.
   */
  private boolean dbInsertionDisabled;

  /**
   * Builds a list of name and thumbnail pairs from one of two response shapes and never returns
   * null; a missing or empty array yields an empty list.
   */
  public static ArrayList<FbFriendModal> parseFBList(JSONObject response, boolean isForEventsApi) {

    ArrayList<FbFriendModal> list = new ArrayList<>();

    JSONArray jsonArray = null;

    // For the events API the array sits at data[0].profile_data.fb_mf, and any missing level
    // leaves jsonArray null and the result empty. Otherwise data itself is the array.
    if (isForEventsApi) {
      JSONArray dataJsonArray = response.optJSONArray("data");
      if (dataJsonArray != null && dataJsonArray.length() > 0) {
        JSONObject jsonObject = dataJsonArray.optJSONObject(0);
        if (jsonObject != null) {
          JSONObject profileDataJsonObject = jsonObject.optJSONObject("profile_data");

          if (profileDataJsonObject != null) {
            jsonArray = profileDataJsonObject.optJSONArray("fb_mf");
          }
        }
      }

    } else {
      jsonArray = response.optJSONArray("data");
    }

    if (jsonArray != null && jsonArray.length() > 0) {
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject childJsonObj = jsonArray.optJSONObject(i);
        FbFriendModal fbFriendModal = new FbFriendModal();
        fbFriendModal.setName(childJsonObj.optString("name"));
        // The thumbnail comes from the url key.
        fbFriendModal.setThumbnail(childJsonObj.optString("url"));
        list.add(fbFriendModal);
      }

    }
    return list;
  }

  /**
   * Public entry point; setConversationsCount is passed on as the flag that decides whether system
   * flags are parsed and the socket state is updated.
   */
  public MatchesLatestModal2 parseProfileNewResponse(
      JSONObject jsonObject,
      Context context,
      boolean setConversationsCount,
      boolean isMatchesResponse,
      boolean shouldSaveMySelectToSP) {
    return processProfileResponse(jsonObject, context, setConversationsCount, isMatchesResponse,
        shouldSaveMySelectToSP);
  }

  /**
   * Runs the full parse, then applies side effects: socket state from the system flags, only when
   * fetchSystemFlags is true, and the three profile-completion values saved under matches_* keys.
   * Returns null when the config carries no MatchesLatestModal2, as happens for any responseCode
   * other than 200.
   */
  private MatchesLatestModal2 processProfileResponse(
      JSONObject jsonObject,
      Context context,
      boolean fetchSystemFlags,
      boolean isMatchesResponse,
      boolean shouldSaveMySelectToSP) {

    MatchesLatestModal2 proResModal = null;
    SystemFlags mSystemFlags = null;

    ProfileResponseConfig config =
        parseProfileResponse(jsonObject, context, fetchSystemFlags, isMatchesResponse,
            shouldSaveMySelectToSP);

    if (fetchSystemFlags) {
      mSystemFlags = config.getmSystemFlags();
      // A missing system_flags block, or one the parser turns into null, switches off both socket
      // debugging and the socket itself.
      if (mSystemFlags != null) {
        BrivoNexApplication.getInstance()
            .enableSocket(context, mSystemFlags.isSocketEnabled());
      } else {
        BrivoNexApplication.enableSocketDebug(context, false);
        BrivoNexApplication.getInstance().enableSocket(context, false);
      }
    }
    if (config.getmMatchesLatestModal2() != null) {
      proResModal = config.getmMatchesLatestModal2();
    }
    MyDetailModal myDetail = null;
    if (proResModal != null) {
      myDetail = proResModal.getMyDetailModal();
    }
    // The saved values come straight from my_data's favourite_filled, interpersonal_filled and
    // values_filled strings and are written only when my_data was present.
    if (myDetail != null) {
      SPHandler.setString(context, "matches_favourite_filled", myDetail.getmFavoriteFilled());
      SPHandler.setString(context, "matches_interpersonal_filled",
          myDetail.getmInterpersonalFilled());
      SPHandler.setString(context, "matches_values_filled", myDetail.getmValuesFilled());
    }

    return proResModal;
  }

  /**
   * Returns null only for a null jsonObject. For a responseCode other than 200 it returns an empty
   * config with both fields null; only a 200 fills the model, stores side data and may reach the
   * database.
   */
  public ProfileResponseConfig parseProfileResponse(
      JSONObject jsonObject,
      Context context,
      boolean shouldParseSystemFlags,
      boolean isMatchesResponse,
      boolean shouldSaveMySelectToSP) {
    ProfileResponseConfig responseConfig = null;
    if (jsonObject != null) {
      responseConfig = new ProfileResponseConfig();
      SystemFlags mSystemFlags = null;
      MatchesLatestModal2 proResModal = new MatchesLatestModal2();
      // optString turns a numeric code into its text, so both 200 and "200" match; a missing code
      // falls back to "0" and is treated as failure.
      String response_code = jsonObject.optString("responseCode", "0");

      String nonMutualLikeMsg = "";
      if (response_code.equals("200")) {
        if (shouldParseSystemFlags) {
          JSONObject systemFlagsJson = jsonObject.optJSONObject("system_flags");
          mSystemFlags = SystemFlagsParser.parseSystemFlags(systemFlagsJson);
        }

        // Parse AB Data for FemaleNudge
        JSONObject abStringJSON = jsonObject.optJSONObject("abString");
        if (abStringJSON != null) {
          JSONObject abJSON = abStringJSON.optJSONObject("AestheticsAB");
          if (abJSON != null) {
            JSONArray nudgeJsonArray = abJSON.optJSONArray("Aesthetics_Nudge");
            // Aesthetics_Nudge holds two parallel arrays, positions at index 0 and messages at
            // index 1. Entry i of each list belongs together: positions [3,7] with messages
            // [m1,m2] give nudge m1 at 3 and m2 at 7. The loop length follows the position array.
            if (nudgeJsonArray != null && nudgeJsonArray.length() >= 2) {
              JSONArray positionArray = nudgeJsonArray.optJSONArray(0);
              JSONArray messageArray = nudgeJsonArray.optJSONArray(1);

              ArrayList<Integer> nudgePositions = new ArrayList<>();
              ArrayList<String> nudgeMessages = new ArrayList<>();

              if (positionArray != null) {
                for (int index = 0; index < positionArray.length(); index++) {
                  nudgePositions.add(positionArray.optInt(index));
                  nudgeMessages.add(messageArray.optString(index));
                }
                proResModal.setmFemaleNudgePositionsList(nudgePositions);
                proResModal.setmFemaleNudgeMessagesList(nudgeMessages);
              }
            }
          }
        }

        MatchesSysMesgModal matchesSysMesgModal = null;
        if (jsonObject.optJSONObject("system_messages") != null) {
          matchesSysMesgModal = parseSystemMessages(jsonObject.optJSONObject("system_messages"),
              context);
        }

        // The non-mutual-like message is kept so it can be copied onto MyDetailModal below.
        // validProfilePic defaults to true, while noPhotos and likedInThePast default to false.
        if (matchesSysMesgModal != null) {
          nonMutualLikeMsg = matchesSysMesgModal.getNonMutualLikeMsg();
          matchesSysMesgModal.setValidProfilePic(jsonObject.optBoolean("validProfilePic", true));
          matchesSysMesgModal.setNoPhotos(jsonObject.optBoolean("noPhotos"));
          matchesSysMesgModal.setLikedInThePast(jsonObject.optBoolean("likedInThePast"));
        }

        proResModal.setMatchesSysMesgModal(matchesSysMesgModal);
        JSONObject myDataJson = jsonObject.optJSONObject("my_data");
        // Parsing my_data also stores the user id via LoginActivity and, if shouldSaveMySelectToSP
        // is set, the my_select block.
        MyDetailModal myDetail = parseMyData(myDataJson, context, shouldSaveMySelectToSP);
        if (myDetail != null) {
          myDetail.setNonMutualLikeMsg(nonMutualLikeMsg);
          proResModal.setMyDetailModal(myDetail);
        }
        // The list is null when data is absent and an empty Vector when it is an empty array.
        proResModal.setProfileNewModalList(
            parseProfileModals(jsonObject.optJSONArray("data")));

        // DB operation can be disabled through setDbInsertionDisabled
        if (!dbInsertionDisabled) {
          MatchesDbHandler.insertMatches(context, jsonObject);
        }

        responseConfig.setmMatchesLatestModal2(proResModal);
        responseConfig.setmSystemFlags(mSystemFlags);

        // Sync sparks at time of Matches Refresh
        if (isMatchesResponse && jsonObject.has("sparkCountersLeft")) {
          SparksHandler.insertSparks(context, jsonObject.optInt("sparkCountersLeft", 0));
        }

        // NITRO Data
        NitroModal nitroModal =
            parseNitroData(context, jsonObject.optJSONObject("nitro"));
        if (nitroModal != null) {
          proResModal.setmNitroModal(nitroModal);
        }
      }
    }
    return responseConfig;
  }

  /**
   * show_nitro_at_matches_end is saved whether or not nitro is enabled, while interstitial
   * blocking, page position and the member's days-left data are read only when is_nitro_enabled is
   * true.
   */
  private NitroModal parseNitroData(final Context context, JSONObject jsonObject) {
    final NitroModal nitroModal = new NitroModal();
    if (jsonObject == null) {
      nitroModal.setNitroEnabled(false);
      return nitroModal;
    }
    nitroModal.setNitroEnabled(jsonObject.optBoolean("is_nitro_enabled"));
    TMNitroHandler.setShowNitroAtMatchesEnd(context, jsonObject.optBoolean("show_nitro_at_matches_end"));
    if (nitroModal.isNitroEnabled()) {
      nitroModal.setAreInterstitialsBlocked(jsonObject.optBoolean("block_interstitials"));
      nitroModal.setNitroPagePosition(jsonObject.optInt("nitro_page_position", 0));
      JSONObject nitroDataJson = jsonObject.optJSONObject("nitro_data");
      if (nitroDataJson != null) {
        // Persisted at once through MyNitroData; days_left defaults to 0 and is_nitro_member to
        // false.
        new MyNitroData(nitroDataJson.optInt("days_left", 0),
            nitroDataJson.optBoolean("is_nitro_member")).saveNitroData(context);
      }
    }
    return nitroModal;
  }

  /**
   * Returns null for a null block. Every missing string becomes empty except the popularity tip,
   * which falls back to the localized R.string.popularity_tooltip_text.
   */
  private MatchesSysMesgModal parseSystemMessages(JSONObject system_messages_json, Context context) {
    MatchesSysMesgModal sysMsgModal = null;
    if (system_messages_json != null) {
      sysMsgModal = new MatchesSysMesgModal();
      sysMsgModal.setFirstTileMsg(system_messages_json.optString("first_tile"));
      sysMsgModal.setFirstTileLink(system_messages_json.optString("first_tile_link"));
      sysMsgModal.setLastTileMsg(system_messages_json.optString("last_tile_msg"));
      sysMsgModal.setLastTileLink(system_messages_json.optString("last_tile_link"));
      sysMsgModal.setLikeHideActionMsg(system_messages_json.optString("like_hide_action_msg"));
      sysMsgModal.setNonMutualLikeMsg(system_messages_json.optString("non_mutual_like_msg"));
      sysMsgModal.setShowNonAuthenticSurvey(system_messages_json.optBoolean("show_nonAuthentic_survey", false));
      sysMsgModal.setNonAuthenticSurveyTileCount(system_messages_json.optInt("tile_count_for_survey", 0));
      sysMsgModal.setPopularityToolTipText(system_messages_json.optString("popularity_tip",
          context.getResources().getString(R.string.popularity_tooltip_text)));
    }
    return sysMsgModal;
  }

  /**
   * Builds the viewer's own summary from my_data. Besides filling the model it writes the user id
   * through LoginActivity on every call, so any response carrying my_data overwrites the stored
   * id.
   */
  private MyDetailModal parseMyData(JSONObject my_data_json, Context context,
                                    boolean saveSelectToSP) {
    MyDetailModal myDetail = null;
    if (my_data_json != null) {
      myDetail = new MyDetailModal();
      myDetail.setName(my_data_json.optString("fname"));
      myDetail.setCity(my_data_json.optString("city"));
      myDetail.setAge(my_data_json.optString("age"));
      myDetail.setProfile_pic_url(my_data_json.optString("profile_pic"));
      myDetail.setProfile_pic_full_url(my_data_json.optString("profile_pic_full"));
      myDetail.setStatus(my_data_json.optString("status"));
      LoginActivity.setUserId(my_data_json.optString("user_id"), context);
      myDetail.setmFavoriteFilled(my_data_json.optString("favourite_filled"));
      myDetail.setmInterpersonalFilled(my_data_json.optString("interpersonal_filled"));
      myDetail.setmValuesFilled(my_data_json.optString("values_filled"));
      myDetail.setConversation_count(my_data_json.optInt("conversation_count"));
      myDetail.setIsFromMatch(my_data_json.optBoolean("from_match"));
      JSONObject trustMeterJson = my_data_json.optJSONObject("trustmeter");
      // Each trust-meter share has its own default, used when its key is missing; without a
      // trustmeter block none of these setters run.
      if (trustMeterJson != null) {
        myDetail.setTrustMeterPercentFacebook(trustMeterJson.optInt("fb", 30));
        myDetail.setTrustMeterPercentPhotoId(trustMeterJson.optInt("photo_id", 30));
        myDetail.setTrustMeterPercentLinkedin(trustMeterJson.optInt("linkedin", 15));
        myDetail.setTrustMeterPercentPhoneNo(trustMeterJson.optInt("phone", 10));
        myDetail.setTrustMeterPercentEndorsement(trustMeterJson.optInt("endorsements", 30));
      }
      JSONObject mySelectObj = my_data_json.optJSONObject("my_select");
      // my_select is persisted only when the caller asks for it and the block exists.
      if (saveSelectToSP && mySelectObj != null) {
        new MySelectData(mySelectObj).saveMySelectData(context);
      }
    }
    return myDetail;
  }

  /**
   * Entries that are not JSON objects give null from optJSONObject and are skipped, so the Vector
   * can be shorter than the array.
   */
  public Vector<ProfileNewModal> parseProfileModals(JSONArray data_json) {
    Vector<ProfileNewModal> profileNewModals = null;
    if (data_json != null) {
      int data_json_length = data_json.length();
      profileNewModals = new Vector<ProfileNewModal>();

      for (int i = 0; i < data_json_length; i++) {
        ProfileNewModal temp = parseProfileModal(data_json.optJSONObject(i));
        if (temp != null) {
          profileNewModals.add(temp);
        }
      }
    }
    return profileNewModals;
  }

  /**
   * Rebuilds the user's picture list into a new array and derives two index-aligned arrays from
   * the video list, so thumbnailUrls[i] and videoUrls[i] come from the same VideoModal. Needs
   * setVideoArray and setOtherPics to have run first, as parseProfileModal does; with no videos
   * both arrays are empty, and a null picture array becomes an empty one.
   */
  private void setVideos(UserModal user) {

    ArrayList<String> videoUrl = new ArrayList<>();

    if (user != null) {
      String[] otherPicsArr = user.getOtherPics();

      ArrayList<String> otherPics = new ArrayList<>();
      if (otherPicsArr != null && otherPicsArr.length > 0) {
        for (String otherPic : otherPicsArr) {
          otherPics.add(otherPic);
        }
      }

      ArrayList<String> temp = new ArrayList<>();
      ArrayList<VideoModal> videoArray = user.getVideoArray();

      if (videoArray != null && videoArray.size() > 0) {
        for (int i = 0; i < videoArray.size(); i++) {
          temp.add(videoArray.get(i).getThumbnail());
          videoUrl.add(videoArray.get(i).getUrl());
        }
      }

      user.setOtherPics(otherPics.toArray(new String[otherPics.size()]));
      user.setThumbnailUrls(temp.toArray(new String[temp.size()]));
      user.setVideoUrls(videoUrl.toArray(new String[videoUrl.size()]));
    }
  }

  /**
   * Maps one data entry to a ProfileNewModal with nested user, work and education models. Most
   * fields come from profile_data, but user_id comes from the entry itself. Returns null only for
   * a null entry.
   */
  private ProfileNewModal parseProfileModal(JSONObject jsonObj) {
    ProfileNewModal profileNewModal = null;
    if (jsonObj != null) {
      profileNewModal = new ProfileNewModal();
      UserModal user = new UserModal();
      WorkModal work = new WorkModal();
      EducationModal education = new EducationModal();

      profileNewModal.setUserId(jsonObj.optString("user_id"));
      JSONObject profile_data_json = jsonObj.optJSONObject("profile_data");
      String arrayString;
      user.setUserId(jsonObj.optString("user_id"));
      user.setName(profile_data_json.optString("fname"));
      user.setAge(profile_data_json.optString("age"));
      user.setGender(profile_data_json.optString("gender"));
      user.setLastActive(profile_data_json.optString("last_login"));
      user.setHeight(profile_data_json.optString("height_inch"));
      user.setMaritalStatus(profile_data_json.optString("marital_status"));
      user.setHaveChildren(profile_data_json.optString("haveChildren"));
      user.setIncomeStart(profile_data_json.optString("income"));
      user.setCity(profile_data_json.optString("city"));
      user.setProfilePic(profile_data_json.optString("profile_pic"));
      user.setCelebStatus(profile_data_json.optBoolean("celeb_status"));
      user.setDummySet(profile_data_json.optBoolean("isDummySet"));
      user.setBadgeUrl(profile_data_json.optString("badge_url"));
      user.setmSparkHash(profile_data_json.optString("spark_hash"));
      user.setHasLikedBefore(profile_data_json.optBoolean("has_liked_before", false));
      // country_id defaults to 0 when absent and is mapped through CountryUtils.
      user.setmCountry(CountryUtils.getCountryFromId(profile_data_json.optInt("country_id")));
      // Read as text so both a JSON boolean and the string "true" work; Boolean.parseBoolean
      // yields true only for "true" in any letter case.
      user.setSelectHookProfile(
          Boolean.parseBoolean(profile_data_json.optString("selectLastProfile")));
      profileNewModal.setBioVisible(profile_data_json.optBoolean("show_bio"));
      profileNewModal.setmBio(profile_data_json.optString("bio"));

      // for video view profile....parse video_profile json
      JSONArray videoProfileArray = profile_data_json.optJSONArray("video_profile");
      ArrayList<VideoModal> videoModalArrayList = new ArrayList<>();

      // A JSONException from get(), such as for a JSON null entry, skips that video. Each kept
      // video holds its thumbnail, encoded URL, mute flag, duration and id together.
      if (videoProfileArray != null && videoProfileArray.length() > 0) {
        for (int i = 0; i < videoProfileArray.length(); i++) {
          try {
            JSONObject videoProfileJsonObject = (JSONObject) videoProfileArray.get(i);
            VideoModal videoModal = new VideoModal();
            videoModal.setThumbnail(videoProfileJsonObject.optString("thumbnail"));
            videoModal.setUrl(videoProfileJsonObject.optString("EncodedURL"));
            videoModal.setMuted(videoProfileJsonObject.optBoolean("mute"));
            videoModal.setmDuration(videoProfileJsonObject.optInt("duration"));
            videoModal.setmId(videoProfileJsonObject.optString("video_id"));
            videoModalArrayList.add(videoModal);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
      user.setVideoArray(videoModalArrayList);

      // other_pics arrives as JSON array text. Brackets, backslash escapes and quotes are stripped
      // and the rest is split on commas. Example: ["a.jpg","b.jpg"] with profile_pic p.jpg gives
      // [p.jpg, a.jpg, b.jpg]; without a profile pic it stays [a.jpg, b.jpg].
      arrayString = profile_data_json.optString("other_pics");
      String profilePic = user.getProfilePic();
      String[] other_pics = null;
      if (Utility.isSet(arrayString)) {
        arrayString = arrayString.replace("[", "");
        arrayString = arrayString.replace("]", "");
        arrayString = arrayString.replace("\\", "");
        arrayString = arrayString.replace("\"", "");
        // An array that strips to nothing, such as [], leaves other_pics null, so only the profile
        // picture, if set, is used.
        if (Utility.isSet(arrayString)) {
          other_pics = arrayString.split(",");
        }
        if (other_pics != null && other_pics.length > 0) {

          int oLen = other_pics.length;

          if (Utility.isSet(profilePic)) {

            String[] temp = new String[oLen + 1];
            temp[0] = profilePic;
            System.arraycopy(other_pics, 0, temp, 1, oLen);
            user.setOtherPics(temp);

          } else {
            user.setOtherPics(other_pics);
          }

        } else {
          if (Utility.isSet(profilePic)) {
            other_pics = new String[1];
            other_pics[0] = profilePic;
            user.setOtherPics(other_pics);
          }

        }
      } else {
        // With no other_pics at all the gallery is just profile_pic when set; otherwise
        // setOtherPics is not called here.
        String profile_pic = profile_data_json.optString("profile_pic");
        if (Utility.isSet(profile_pic)) {
          other_pics = new String[1];
          other_pics[0] = profile_pic;
          user.setOtherPics(other_pics);
        }
      }

      // Must follow setVideoArray above, since setVideos reads the video list; it also replaces
      // the picture array with a copy.
      setVideos(user);

      profileNewModal.setUser(user);
      profileNewModal.setProfileUrl(profile_data_json.optString("profile_url"));
      // Sponsored and lead-ad fields are filled before the rest of the profile.
      parseAndSetSponsoredProfileData(profileNewModal, profile_data_json);

      JSONArray sparkMessageSuggestions = profile_data_json.optJSONArray("commonalities_string");
      // Blank suggestions are dropped. The list is set only when the source array is non-empty, so
      // an empty array leaves the field untouched.
      if (sparkMessageSuggestions != null && sparkMessageSuggestions.length() > 0) {
        ArrayList<String> sparkMessageSuggestionsList = new ArrayList<>();
        for (int index = 0; index < sparkMessageSuggestions.length(); index++) {
          String sparksMessageSuggestion = sparkMessageSuggestions.optString(index);
          if (Utility.isSet(sparksMessageSuggestion)) {
            sparkMessageSuggestionsList.add(sparksMessageSuggestion);
          }
        }
        profileNewModal.setmSparkMessageSuggestions(sparkMessageSuggestionsList);
      }

      work.setWorkStatus(profile_data_json.optString("work_status"));
      work.setDesignation(profile_data_json.optString("designation"));
      work.setIndustry(profile_data_json.optString("industry"));
      // Same text stripping as other_pics but without removing backslashes. The joined string is
      // kept as company and the split pieces as companies: ["X","Y"] gives company X,Y and
      // companies [X, Y].
      arrayString = profile_data_json.optString("companies");
      String[] companies = null;
      if (Utility.isSet(arrayString)) {
        arrayString = arrayString.replace("[", "");
        arrayString = arrayString.replace("]", "");
        arrayString = arrayString.replace("\"", "");
        work.setCompany(arrayString);
        companies = arrayString.split(",");
        if (companies != null && companies.length > 0) {
          work.setCompanies(companies);
        }
      }
      profileNewModal.setWork(work);

      education.setHighestEdu(profile_data_json.optString("highest_degree"));

      // Images and names are parallel arrays, with index i of each taken from the same event;
      // entries that throw on get() are skipped in both. A present but empty array still sets two
      // empty arrays.
      JSONArray events = profile_data_json.optJSONArray("mutual_events");
      if (events != null) {
        JSONObject event = null;
        ArrayList<String> eventsImages = new ArrayList<>();
        ArrayList<String> eventsNames = new ArrayList<>();

        for (int i = 0; i < events.length(); i++) {
          try {
            event = (JSONObject) events.get(i);
          } catch (JSONException e) {
            e.printStackTrace();
            event = null;
          }

          if (event != null) {
            eventsImages.add(event.optString("image"));
            eventsNames.add(event.optString("name"));
          }
        }
        profileNewModal.setEventsImages(
            eventsImages.toArray(new String[eventsImages.size()]));
        profileNewModal.setEventNames(
            eventsNames.toArray(new String[eventsNames.size()]));
      }

      // Handled like companies: institue keeps the joined text and institutes the split list.
      arrayString = profile_data_json.optString("institutes");
      String[] institutes = null;
      if (Utility.isSet(arrayString)) {
        arrayString = arrayString.replace("[", "");
        arrayString = arrayString.replace("]", "");
        arrayString = arrayString.replace("\"", "");
        education.setInstitue(arrayString);
        institutes = arrayString.split(",");
        if (institutes != null && institutes.length > 0) {
          education.setInstitutes(institutes);
        }
      }
      profileNewModal.setEducation(education);

      profileNewModal.setFBMutualConCount(
          profile_data_json.optString("mutual_connections_count"));
      profileNewModal.setLocked(profile_data_json.optString("locked"));
      profileNewModal.setCanUnlock(profile_data_json.optString("canUnlock"));
      profileNewModal.setLinkMsg(profile_data_json.optString("msg_url"));
      JSONArray jsonArray = profile_data_json.optJSONArray("mutual_connections");

      // The array has one slot per JSON entry, filled in order.
      if (jsonArray != null) {
        int len = jsonArray.length();
        MutualConnection[] mutual_conn = new MutualConnection[len];

        JSONObject mutualFriend;
        for (int i = 0; i < len; i++) {
          mutualFriend = jsonArray.optJSONObject(i);
          MutualConnection con = new MutualConnection();
          con.setName(mutualFriend.optString("name"));
          con.setPic(mutualFriend.optString("pic"));
          mutual_conn[i] = con;
        }
        profileNewModal.setMutualConnectionArr(mutual_conn);
      }

      profileNewModal.setPhotoVisibilityToast(
          profile_data_json.optBoolean("photo_visibility_toast"));

      arrayString = profile_data_json.optString("interest");
      String[] interest = null;

      // rigidInterest keeps the joined text and interest the split values.
      if (Utility.isSet(arrayString)) {
        arrayString = arrayString.replace("[", "");
        arrayString = arrayString.replace("]", "");
        arrayString = arrayString.replace("\"", "");
        profileNewModal.setRigidInterest(arrayString);
        interest = arrayString.split(",");

        if (interest.length > 0) {
          profileNewModal.setInterest(interest);
        }
      }

      JSONObject interestHobbiesJson = profile_data_json.optJSONObject("InterestsHobbies");
      if (interestHobbiesJson != null) {
        // Favourites go through FavoriteUtils with all three of its flags false.
        profileNewModal.setFavoritesDataMap(
            FavoriteUtils.parseFavorites(interestHobbiesJson, false, false, false));
      }

      JSONArray commonInterestJson = profile_data_json.optJSONArray("common_likes");
      String[] commonInterestArray;
      // Copied in order; optString turns each element into text.
      if (commonInterestJson != null && commonInterestJson.length() > 0) {
        commonInterestArray = new String[commonInterestJson.length()];
        for (int i = 0; i < commonInterestJson.length(); i++) {
          commonInterestArray[i] = commonInterestJson.optString(i);
        }

        if (commonInterestArray.length > 0) {
          profileNewModal.setCommonInterestModal(commonInterestArray);
        }
      }

      JSONObject matchDetailJson = profile_data_json.optJSONObject("match_details");

      if (matchDetailJson != null) {
        MatchesDetailModal temp = new MatchesDetailModal();
        temp.setValuesData(matchDetailJson.optString("values"));
        temp.setAdaptabilityData(matchDetailJson.optString("adaptability"));
        temp.setBeliefsData(matchDetailJson.optString("beliefs"));
        profileNewModal.setMatchesDetail(temp);
      }
      ShareProfileDataModal shareProfileDataModal = null;
      JSONObject shareProfileObject = profile_data_json.optJSONObject("share_profile");
      // shareProfileData is set even when the block is absent, in which case it is null.
      if (shareProfileObject != null) {
        shareProfileDataModal = new ShareProfileDataModal();
        shareProfileDataModal.setShareLink(shareProfileObject.optString("share_link"));
        shareProfileDataModal.setShareMessage(shareProfileObject.optString("share_message"));
        shareProfileDataModal.setAlertMessage(shareProfileObject.optString("alert_message"));
        shareProfileDataModal.setHideAlertMessage(
            shareProfileObject.optString("hide_alert_message"));
      }
      profileNewModal.setShareProfileData(shareProfileDataModal);

      // A null trustMeter block yields null and leaves the trust builder unset. The endorsement
      // flag and data come from profile_data itself, not from trustMeter.
      TrustBuilderModal trustBuilder = parseTrustBuilderModal(
          profile_data_json.optJSONObject("trustMeter"),
          profile_data_json.optBoolean("is_endorsement_verified", false),
          profile_data_json.optJSONArray("endorsementData"));
      if (trustBuilder != null) {
        profileNewModal.setTrustBuilder(trustBuilder);
      }

      JSONObject activityDashBoardJSON = profile_data_json.optJSONObject("activityData");
      // The dashboard flag is set explicitly both ways so callers can test availability;
      // popularity is read as a number while the other fields are text.
      if (activityDashBoardJSON != null) {
        profileNewModal.setActivityDashBoardAvailable(true);
        profileNewModal.setActivityDashBoardProfileViews(
            activityDashBoardJSON.optString("activity"));
        profileNewModal.setActivityDashBoardProfileViewsText(
            activityDashBoardJSON.optString("activity_text"));
        profileNewModal.setActivityDashBoardPopularity(
            activityDashBoardJSON.optInt("popularity"));
        profileNewModal.setActivityDashBoardPopularityTip(
            activityDashBoardJSON.optString("popularity_text"));
        profileNewModal.setActivityDashBoardClickAction(
            activityDashBoardJSON.optString("click_action"));
        profileNewModal.setBoostFlag(activityDashBoardJSON.optBoolean("show_boost"));

        JSONObject nitroFlag = activityDashBoardJSON.optJSONObject("nitroFlag");
        JSONObject selectFlag = activityDashBoardJSON.optJSONObject("selectFlag");

        if (nitroFlag != null) {
          profileNewModal.setActivityDashboardNitroScoreEnabled(
              nitroFlag.optBoolean("nitro_score_enabled"));
          profileNewModal.setActivityDashboardNitroFactor(
              nitroFlag.optString("nitro_factor"));
        }
        if (selectFlag != null) {
          profileNewModal.setActivityDashboardSelectScoreEnabled(
              selectFlag.optBoolean("select_score_enabled"));
          profileNewModal.setActivityDashboardSelectFactor(
              selectFlag.optString("select_factor"));
        }
      } else {
        profileNewModal.setActivityDashBoardAvailable(false);
      }
      // isNull is true for a missing key and for JSON null, so a link is set only when the server
      // sent a real value; otherwise the setter is not called.
      String[] strings = {"like_url", "hide_url"};
      for (String string : strings) {
        if (!profile_data_json.isNull(string)) {
          if (string.equals("like_url")) {
            profileNewModal.setLinkLike(profile_data_json.optString("like_url"));
          } else {
            profileNewModal.setLinkHide(profile_data_json.optString("hide_url"));
          }
        }
      }
      profileNewModal.setFbMutualFriendCount(profile_data_json.optInt("fb_mf_count"));
      // Select details are read only when the select block exists.
      JSONObject selectJson = profile_data_json.optJSONObject("select");
      if (selectJson != null) {
        profileNewModal.setTMSelectMember(selectJson.optBoolean("is_tm_select"));
        profileNewModal.setmSelectCommonString(selectJson.optString("common_string"));
        profileNewModal.setmSelectCommonImage(selectJson.optString("common_image"));
        profileNewModal.setmSelectQuote(selectJson.optString("quote"));
      }
      profileNewModal.setNitroMember(profile_data_json.optBoolean("is_nitro_match"));
      profileNewModal.setProfileHandpicked(profile_data_json.optBoolean("isProfileHandpicked"));
    }
    return profileNewModal;
  }

  /**
   * Reads the three sponsorship flags with false defaults. Only a sponsored profile gets more
   * data: a lead ad is filled through Gson, any other from campaign_links. isSponsoredEventProfile
   * is stored but does not choose a path here.
   */
  private void parseAndSetSponsoredProfileData(ProfileNewModal profileNewModal,
                                               JSONObject profile_data_json) {
    profileNewModal.setIsSponsoredProfile(profile_data_json.optBoolean("isProfileAdCampaign", false));
    profileNewModal.setIsSponsoredEventProfile(profile_data_json.optBoolean("isProfileAdCampaignForScenes", false));
    profileNewModal.setLeadAd(profile_data_json.optBoolean("isLeadAd", false));

    JSONObject campaignLinksJSON;

    if (profileNewModal.isSponsoredProfile()) {
      if (profileNewModal.isLeadAd()) {
        final GsonBuilder builder = new GsonBuilder();
        final Gson gson = builder.create();

        final String leadAdDetails = profile_data_json.optString("leadAdDetails");
        final String leadFormDetails = profile_data_json.optString("leadFormDetails");

        // The lead-ad blocks are read as JSON text and handed to Gson, which maps them by field
        // names onto LeadAdModel and a list of LeadFormDetail.
        final LeadAdModel leadAdModel = gson.fromJson(leadAdDetails, LeadAdModel.class);

        final ArrayList<LeadFormDetail> leadFormDetailsList = gson.fromJson(leadFormDetails,
            new TypeToken<ArrayList<LeadFormDetail>>() {
            }.getType());

        profileNewModal.setLeadAdModel(leadAdModel);
        profileNewModal.setLeadFormDetail(leadFormDetailsList);
      } else {
        profileNewModal.setmSponsoredEventDetails(profile_data_json.optString("sponsoredEventDetails"));

        campaignLinksJSON = profile_data_json.optJSONObject("campaign_links");

        // Landing URL, tracking URL lists and click action are set only when campaign_links
        // exists; each tracking list keeps the server's order.
        if (campaignLinksJSON != null) {
          profileNewModal.setmLandingUrl(campaignLinksJSON.optString("landing_url"));

          JSONArray impressionURLsJSON = campaignLinksJSON.optJSONArray("impression_urls");
          if (impressionURLsJSON != null) {
            ArrayList<String> impressionUrls = new ArrayList<>();

            for (int index = 0; index < impressionURLsJSON.length(); index++) {
              impressionUrls.add(impressionURLsJSON.optString(index));
            }

            profileNewModal.setmImpressionsTrackingUrls(impressionUrls);
          }

          JSONArray clickURLsJSON = campaignLinksJSON.optJSONArray("click_urls");
          if (clickURLsJSON != null) {
            ArrayList<String> clickUrls = new ArrayList<>();

            for (int index = 0; index < clickURLsJSON.length(); index++) {
              clickUrls.add(clickURLsJSON.optString(index));
            }

            profileNewModal.setmClicksTrackingUrls(clickUrls);
          }
          profileNewModal.setClick_action(campaignLinksJSON.optString("click_action"));
        }
      }
    }
  }

  /**
   * Returns null for a missing block so the caller can leave the trust builder unset.
   * linkedin_connections and trust_score are numbers defaulting to 0; the other fields are text.
   */
  private TrustBuilderModal parseTrustBuilderModal(JSONObject trust_builder_json,
                                                   boolean isEndorsementVerified, JSONArray endorsersJSON) {
    TrustBuilderModal trustBuilderModal = null;
    if (trust_builder_json != null) {
      trustBuilderModal = new TrustBuilderModal();
      trustBuilderModal.setFBConn(
          trust_builder_json.optString("fb_connections"));
      trustBuilderModal.setLinkedInConn(trust_builder_json.optInt("linkedin_connections"));
      trustBuilderModal.setPhnNum(trust_builder_json.optString("mobile_number"));
      trustBuilderModal.setIDProof(trust_builder_json.optString("id_proof_type"));
      trustBuilderModal.setIsEndorsementVerified(isEndorsementVerified);
      trustBuilderModal.setEndorsers(TrustBuilderData.parseEndorsers(endorsersJSON));

      // parse trust score
      int TrustScore =  trust_builder_json.optInt("trust_score", 0);
      trustBuilderModal.setTrustScore(TrustScore);
    }
    return trustBuilderModal;
  }

  /**
   * Call before parsing; it affects only the MatchesDbHandler insert in parseProfileResponse.
   */
  public void setDbInsertionDisabled(boolean dbInsertionDisabled) {
    this.dbInsertionDisabled = dbInsertionDisabled;
  }

  /**
   * Carries both results of parseProfileResponse, the model and the parsed system flags. As an
   * inner class it needs an enclosing parser instance. mSystemFlags is null unless flags were
   * requested and the response code was 200.
   */
  public class ProfileResponseConfig {
    private MatchesLatestModal2 mMatchesLatestModal2;
    private SystemFlags mSystemFlags;

    public MatchesLatestModal2 getmMatchesLatestModal2() {
      return mMatchesLatestModal2;
    }

    public void setmMatchesLatestModal2(MatchesLatestModal2 mMatchesLatestModal2) {
      this.mMatchesLatestModal2 = mMatchesLatestModal2;
    }

    public SystemFlags getmSystemFlags() {
      return mSystemFlags;
    }

    public void setmSystemFlags(SystemFlags mSystemFlags) {
      this.mSystemFlags = mSystemFlags;
    }
  }
}
