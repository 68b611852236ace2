/*
 * Stores app objects as Gson JSON strings in the default SharedPreferences and reads them back as
 * typed models. It also answers per-screen flags from a ScreenList. Each setter serializes the
 * object under the key it is given, and the matching getter reads that key, getting an empty
 * string when the key is absent. Most getters then fall back to a new default model when nothing
 * is stored. Callers pass the key names, three of which are exposed through the tag getters. A
 * ScreenList read by getPreferenceObjectJson feeds the male and female flag lookups.
 */
package com.brivonex.android.v2.app.newonboarding.utils

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.isSet

object PrefObjectsUtil {
    private var RegistrationTAG = "newRegistrationModelRequest"
    private var UserDataTAG = "user_data"
    private var ScreenListTAG = "ScreenList"
    /**
     * Scratch buffer shared by getNotice calls; it holds the last JSON text read.
     */
    private var json: String = ""
    private val gson: Gson = Gson()

    private var IS_LANGUAGE_CHANGED: String = "language_changed"

    fun getRegistrationTAG(): String {
        return RegistrationTAG
    }

    fun getUserDataTAG(): String {
        return UserDataTAG
    }

    fun getScreenListTAG(): String {
        return ScreenListTAG
    }

    @get:JvmName("registrationTag") val registrationTAG get() = RegistrationTAG
    @get:JvmName("userDataTag") val userDataTAG get() = UserDataTAG
    @get:JvmName("screenListTag") val screenListTAG get() = ScreenListTAG

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. A null
     * object is stored as the JSON text null.
     */
    @SuppressLint("ApplySharedPref")
    fun setPreferenceObject(context: Context, `object`: Any?, name: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val editor = pref.edit()
        editor.putString(name, Gson().toJson(`object`))
        editor.apply()
    }

    /**
     * Decodes the stored string as a ScreenList whatever the key is. An absent key gives an empty
     * string, for which Gson returns null, so the caller gets null.
     */
    fun getPreferenceObjectJson(context: Context, name: String?): Any? {
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        var ongoing = pref.getString(name, "")
        return Gson().fromJson(ongoing, ScreenList::class.java)
    }

    /**
     * Scans every male entry and matches names case-insensitively. If several entries match, the
     * last one's required flag wins, and no match gives false. For example, entries Photo (true)
     * then photo (false) with name PHOTO return false.
     */
    fun getRequiredScreenMale(context: Context, name: String?, screenList: ScreenList): Boolean {
        var required = false

        for (i in 0 until screenList.males.size) {
            if (screenList.males[i].name.equals(name, true))
                required = screenList.males[i].required
        }
        return required
    }
    /**
     * Same scan as getRequiredScreenMale, but over the female entries, and it returns api_call.
     */
    fun getApiCallFemale(context: Context, name: String?, screenList: ScreenList): Boolean {
        var api_call = false

        for (i in 0 until screenList.females.size) {
            if (screenList.females[i].name.equals(name, true))
                api_call = screenList.females[i].api_call
        }
        return api_call
    }

    /**
     * Male counterpart of getApiCallFemale, with the same last-match-wins rule.
     */
    fun getapiMaleCall(context: Context, name: String?, screenList: ScreenList): Boolean {
        var api_call = false

        for (i in 0 until screenList.males.size) {
            if (screenList.males[i].name.equals(name, true))
                api_call = screenList.males[i].api_call
        }
        return api_call
    }

    /**
     * Female counterpart of getRequiredScreenMale.
     */
    fun getRequiredScreenFemale(context: Context, name: String?, screenList: ScreenList): Boolean {
        var required = false
        for (i in 0 until screenList.females.size) {
            if (screenList.females[i].name.equals(name, true))
                required = screenList.females[i].required
        }
        return required
    }

    /**
     * Returns the default when the key is absent; toString turns the nullable result into a
     * non-null String.
     */
    fun getsharedPrefString(context: Context, key: String, default: String): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, default).toString()
    }

    @SuppressLint("ApplySharedPref")
    fun setMetaModelObj(context: Context, `object`: Any?, name: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val editor = pref.edit()
        editor.putString(name, Gson().toJson(`object`))
        editor.apply()
    }

    /**
     * Falls back to a new MetaModel when nothing is stored, because Gson returns null for the
     * empty default string.
     */
    fun getMetaodel(context: Context, name: String?): MetaModel {
        var pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        var ongoing = pref.getString(name, "")
        return Gson().fromJson(ongoing, MetaModel::class.java) ?: MetaModel()
    }

    @SuppressLint("ApplySharedPref")
    fun setNoticeObj(context: Context, `object`: Any?, name: String?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val editor = pref.edit()
        editor.putString(name, Gson().toJson(`object`))
        editor.apply()
    }

    /**
     * Returns a new Notice when the key is null or empty, or when the stored text fails isSet.
     * Otherwise it decodes the text with the shared Gson instance.
     */
    fun getNotice(context: Context,name: String?): Notice {
        var pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        if (!name.isNullOrEmpty()) {
            json = pref.getString(name, "").toString()
            if (json.isSet()) {
                return gson.fromJson(json, Notice::class.java)
            }
        }

        return Notice()
    }

    @SuppressLint("ApplySharedPref")
    fun setRegistrationModel(context: Context, `object`: Any?, name: String?){
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val editor = pref.edit()
        editor.putString(name, Gson().toJson(`object`))
        editor.apply()
    }

    /**
     * Gives an empty NewRegistrationModelRequest when the key is unset, using the same null
     * fallback as getMetaodel.
     */
    fun getRegistrationModel(context: Context, name:String?) : NewRegistrationModelRequest {
        var pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

        var ongoing = pref.getString(name, "")
        var newRegistrationModelRequest:NewRegistrationModelRequest?= Gson().fromJson(ongoing, NewRegistrationModelRequest::class.java)

        return newRegistrationModelRequest ?: NewRegistrationModelRequest()
    }

    @SuppressLint("ApplySharedPref")
    fun setUserDataModel(context: Context, `object`: Any?, name: String?){
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val editor = pref.edit()
        editor.putString(name, Gson().toJson(`object`))
        editor.apply()

    }

    /**
     * Falls back to a new UserData when the key is unset.
     */
    fun getUserDataModel(context: Context, name:String?) : UserData {
        var pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        var ongoing = pref.getString(name, "")
        return Gson().fromJson(ongoing, UserData::class.java) ?: UserData()
    }
}
