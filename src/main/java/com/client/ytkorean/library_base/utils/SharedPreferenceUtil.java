/*
 * Stores app settings as key-value pairs in three MMKV stores: a user store, a store that clear()
 * never touches, and a store for JZVD progress. Callers reach it through the singleton from
 * getInstance(), whose constructor opens all three stores by ID. The generic put/get methods
 * choose the typed MMKV call from the runtime type of the value or default. Helper methods on top
 * of these keep the exam data, the course polling interval, the privacy agreement flag and a
 * generated device id.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Random;

/**
 * 公共数据采用MMKV存储
 */

public class SharedPreferenceUtil {
    /**
     * The ID of each store depends on MajiaUtils.isMajiabao() at construction, so the two branches
     * read and write separate data.
     */
    public String mNotClearDbName = MajiaUtils.isMajiabao() ? "com.ytkorean.client1.dbs.base"
            : "com.client.ytkorean.dbs.base";
    public String mDbName = MajiaUtils.isMajiabao() ? "com.ytkorean.client1.user.dbs.base"
            : "com.client.ytkorean.user.dbs.base";
    public String mJZVDPgDbName = MajiaUtils.isMajiabao()
            ? "JZVD_PROGRESS1" : "JZVD_PROGRESS";
    public MMKV mNotClearDbs;
    public MMKV mDbs;
    public MMKV mJZVDPgDbs;
    /**
     * It is volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile SharedPreferenceUtil mInstance = null;
    public static final String TAG = SharedPreferenceUtil.class.getName();

    /**
     * Opens the stores from the name fields, which are already set because field initializers run
     * before the constructor body.
     */
    public SharedPreferenceUtil() {
        mNotClearDbs = MMKV.mmkvWithID(mNotClearDbName, Context.MODE_PRIVATE);
        mDbs = MMKV.mmkvWithID(mDbName, Context.MODE_PRIVATE);
        mJZVDPgDbs = MMKV.mmkvWithID(mJZVDPgDbName, Context.MODE_PRIVATE);
    }

    /**
     * The check outside the lock skips locking once the instance exists. The check inside the lock
     * stops two threads that both saw null from each building one.
     */
    public static SharedPreferenceUtil getInstance() {
        if (mInstance == null){

            synchronized (SharedPreferenceUtil.class){

                if (mInstance == null){
                    mInstance = new SharedPreferenceUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null value is ignored, so the old entry stays; use remove to delete it. Types other than
     * the five listed are saved as text, so a Double 2.5 is stored as the string "2.5".
     */
    public void put(String key, Object value){
        if (value == null) return;
        if (value instanceof String){

            mDbs.putString(key, (String) value);
        }else if (value instanceof Integer){

            mDbs.putInt(key, (Integer) value);
        }else if (value instanceof Boolean){

            mDbs.putBoolean(key, (Boolean) value);
        }else if (value instanceof Float){

            mDbs.putFloat(key, (Float) value);
        }else if (value instanceof Long){

            mDbs.putLong(key, (Long) value);
        }else {

            mDbs.putString(key, String.valueOf(value));
        }
    }
    /**
     * Has the same type rules as put, but writes to the JZVD progress store.
     */
    public void putJZVD(String key, Object value){
        if (value == null) return;
        if (value instanceof String){

            mJZVDPgDbs.putString(key,(String) value);
        }else if (value instanceof Integer){

            mJZVDPgDbs.putInt(key, (Integer) value);
        }else if (value instanceof Boolean){

            mJZVDPgDbs.putBoolean(key, (Boolean) value);
        }else if (value instanceof Float){

            mJZVDPgDbs.putFloat(key, (Float) value);
        }else if (value instanceof Long){

            mJZVDPgDbs.putLong(key, (Long) value);
        }else {

            mJZVDPgDbs.putString(key, String.valueOf(value));
        }
    }
    /**
     * Has the same type rules as put, but writes to the store that clear() leaves alone.
     */
    public void putNotClear(String key, Object value){
        if (value == null) return;
        if (value instanceof String){

            mNotClearDbs.putString(key,(String) value);
        }else if (value instanceof Integer){

            mNotClearDbs.putInt(key, (Integer) value);
        }else if (value instanceof Boolean){

            mNotClearDbs.putBoolean(key, (Boolean) value);
        }else if (value instanceof Float){

            mNotClearDbs.putFloat(key, (Float) value);
        }else if (value instanceof Long){

            mNotClearDbs.putLong(key, (Long) value);
        }else {

            mNotClearDbs.putString(key, String.valueOf(value));
        }
    }

    /**
     * The type of defaultObj chooses how the value is read, so it must match the type it was
     * written with. A null default or one of any other type returns null, even when the key
     * exists.
     */
    public Object get(String key, Object defaultObj){
        if (defaultObj instanceof String){

            return mDbs.getString(key, (String)defaultObj);
        }else if (defaultObj instanceof Integer){

            return mDbs.getInt(key, (Integer)defaultObj);
        }else if (defaultObj instanceof Boolean){

            return mDbs.getBoolean(key, (Boolean)defaultObj);
        }else if (defaultObj instanceof Float){

            return mDbs.getFloat(key, (Float)defaultObj);
        }else if (defaultObj instanceof Long){

            return mDbs.getLong(key, (Long)defaultObj);
        }else {

            return null;
        }
    }
    public Object getJZVD(String key, Object defaultObj){
        if (defaultObj instanceof String){

            return mJZVDPgDbs.getString(key,(String)defaultObj);
        }else if (defaultObj instanceof Integer){

            return mJZVDPgDbs.getInt(key, (Integer)defaultObj);
        }else if (defaultObj instanceof Boolean){

            return mJZVDPgDbs.getBoolean(key, (Boolean)defaultObj);
        }else if (defaultObj instanceof Float){

            return mJZVDPgDbs.getFloat(key, (Float)defaultObj);
        }else if (defaultObj instanceof Long){

            return mJZVDPgDbs.getLong(key, (Long)defaultObj);
        }else {

            return null;
        }
    }
    public Object getNotClear(String key, Object defaultObj){
        if (defaultObj instanceof String){

            return mNotClearDbs.getString(key,(String)defaultObj);
        }else if (defaultObj instanceof Integer){

            return mNotClearDbs.getInt(key, (Integer)defaultObj);
        }else if (defaultObj instanceof Boolean){

            return mNotClearDbs.getBoolean(key, (Boolean)defaultObj);
        }else if (defaultObj instanceof Float){

            return mNotClearDbs.getFloat(key, (Float)defaultObj);
        }else if (defaultObj instanceof Long){

            return mNotClearDbs.getLong(key, (Long)defaultObj);
        }else {

            return null;
        }
    }

    /**
     * Only affects the user store, as do contains and clear.
     */
    public void remove(String key){

        mDbs.remove(key);
    }

    public boolean contains(String key){

        return mDbs.contains(key);
    }


    public void clear(){

        mDbs.clear();
    }

    public void clearJZVD(){
        mJZVDPgDbs.clear();
    }

    /**
     * Each exam type has its own key, so type 3 uses "examUserData3" and a second call replaces
     * the first.
     */
    public void addOrReplaceExamData(int examType, String examData){
        mDbs.putString("examUserData"+examType, examData);
    }

    public String getUserExamData(int examType){
        // Returns "" when nothing was saved for this type.
        return mDbs.getString("examUserData"+examType, "");
    }

    /**
     * Falls back to 3600*1000 ms, one hour, when the key is missing or the read throws.
     */
    public long getCourseIntervalTime(){
        try {

            return mDbs.getLong("CourseIntervalTime", 3600*1000);
        }catch (Throwable e){

        }
        return 3600*1000;
    }

    /**
     * Picks the polling interval from "CourseLatelyTime". If it is missing (0) or not after the
     * current time, the interval is one hour. If it is ahead by 90000 or more, the interval is
     * 60000. If it is ahead by less, for example 50000, the interval is 1000.
     */
    public void setCourseIntervalTime(){
        long time = 3600*1000l;
        if ((long)get("CourseLatelyTime", 0l) > TimeUtil.getCurrentTime()){
            time = 60000l;
            if ((long)get("CourseLatelyTime", 0l) - TimeUtil.getCurrentTime() < 90000l){
                time = 1000l;
            }
        }
        LogUtil.d("CourseTime", "setCourseIntervalTime:" + time);
        mDbs.edit().putLong("CourseIntervalTime", time).apply();
    }
    public boolean isAgreePrivacy;

    public boolean isAgreePrivacy() {
        try {

            // Only a true result is cached, so false is read from the store again on every call.
            // setAgreePrivacy updates the cached value as well, so a later change is returned.
            if (!isAgreePrivacy){

                isAgreePrivacy = mNotClearDbs.getBoolean("AGREE_PRIVACY", false);
            }
            return isAgreePrivacy;
        }catch (Throwable e){

        }
        return false;
    }
    /**
     * Writes the cache and the store together, so isAgreePrivacy returns the new value without
     * reading it again.
     */
    public void setAgreePrivacy(boolean e) {
        isAgreePrivacy = e;
        mNotClearDbs.edit().putBoolean("AGREE_PRIVACY", e).apply();
    }
    /**
     * Builds "aplaca-<millis>-<n>" with n from 0 to 100000 inclusive, and persists it so later
     * reads get the same id.
     */
    private String getDefaultUtDid(){
        int tail = new Random().nextInt(100000 + 1);
        String defaultUt = "aplaca-"
                .concat(String.valueOf(System.currentTimeMillis()))
                .concat("-")
                .concat(String.valueOf(tail));
        mNotClearDbs.edit().putString("ANDROID_UT_DID", defaultUt).apply();
        return defaultUt;
    }

    /**
     * If the stored id is empty or the read fails, it creates and saves a new id, so a later call
     * returns that saved id.
     */
    public String getUtdid() {
        String utDid = "";
        try {
            utDid = mNotClearDbs.getString("ANDROID_UT_DID", "");
        }catch (Throwable e){
            if(TextUtils.isEmpty( utDid)){

                return getDefaultUtDid();
            }
            e.printStackTrace();
        }
        return (TextUtils.isEmpty( utDid)) ? getDefaultUtDid(): utDid;
    }
}
