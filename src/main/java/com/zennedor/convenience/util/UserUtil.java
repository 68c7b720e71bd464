/*
 * Keeps the signed-in user's profile, token, last location and chosen station in shared
 * preferences and reads them back with defaults. saveUserInfo writes the profile after login, and
 * cleanUserInfo resets it to empty values. hashLogin uses the token to decide whether the user
 * counts as logged in, and UpdateAppHttpUtil sends it as a header. Keys written here must match
 * the keys read, and stored types must match each default's type, because every getter casts the
 * stored object.
 */
package com.zennedor.convenience.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennedor.convenience.activity.login.LoginActivity;
import com.zennedor.convenience.entity.LoginEntity;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;

public class UserUtil {

    /**
     * Each getter casts the stored value to the type of its default, so an empty string means
     * nothing was saved.
     */
    public static String getUserId(){
        return (String) SharedPreferencesUtils.getParam("userId", "");
    }

    public static String getNickname(){
        return (String) SharedPreferencesUtils.getParam("nickname", "");
    }

    public static String getHeadImg(){
        return (String) SharedPreferencesUtils.getParam("headImg", "");
    }

    public static String getAccount(){
        return (String) SharedPreferencesUtils.getParam("account", "");
    }

    /**
     * Sex is an int and reads as 0 when it is unset or has been cleared.
     */
    public static int getUserSex(){
        return ((int) SharedPreferencesUtils.getParam("sex", 0));
    }

    /**
     * An empty token is the logged-out state that hashLogin checks.
     */
    public static String getToken(){
        return (String) SharedPreferencesUtils.getParam("token", "");
    }

    public static String getBirthday(){
        return (String) SharedPreferencesUtils.getParam("birthday", "");
    }


    /**
     * 存储定位
     * @param lat
     * @param lng
     */
    public static void saveLocation(Double lat,Double lng ){
        // Coordinates are stored as text, so 31.2 becomes "31.2". A null argument is stored as
        // "null", and getLocation would then throw NumberFormatException when it parses that text.
        SharedPreferencesUtils.setParam("current_lat",lat+"");
        SharedPreferencesUtils.setParam("current_long",lng+"");
    }
    /**
     * 获取当前位置
     */
    public static Double[] getLocation(){
        // Returns [lat, lng]. A missing value reads as 0.0, so a location that was never saved
        // yields [0.0, 0.0].
        Double[] location = new Double[2];
        String slat = (String) SharedPreferencesUtils.getParam("current_lat","");
        String slong = (String) SharedPreferencesUtils.getParam("current_long","");
        location[0] = TextUtils.isEmpty(slat)?0.0:Double.parseDouble(slat);
        location[1] = TextUtils.isEmpty(slong)?0.0:Double.parseDouble(slong);
        return location;
    }


    /**
     * 保存所选驿站
     */
    public static void saveStationInfo(String stationId,String communityId,String stationName){
        // Writes all three station keys together, which keeps the name in step with the ids.
        SharedPreferencesUtils.setParam("stationId",stationId);
        SharedPreferencesUtils.setParam("communityId",communityId);
        SharedPreferencesUtils.setParam("station_name",stationName);
    }

    /**
     * 加载驿站名字
     * @return
     */
    public static String loadStationName(){
        return (String)SharedPreferencesUtils.getParam("station_name","");
    }

    /**
     * 保存所选驿站
     */
    public static void saveStationInfo(String stationId){
        // This overload replaces only the id; the stored community id and station name keep their
        // earlier values.
        SharedPreferencesUtils.setParam("stationId",stationId);
    }

    /**
     * 加载驿站id
     * @return
     */
    public static String loadStationId(){
        // Any value TextUtils treats as empty, null included, comes back as "", so callers never
        // receive null.
        String stationId = (String)SharedPreferencesUtils.getParam("stationId","");
        if(!TextUtils.isEmpty(stationId)){
            return stationId;
        }else{
            return "";
        }
    }

    /**
     * 加载社区id
     * @return
     */
    public static String loadCommunityId(){
        // Follows the same null-to-empty rule as loadStationId.
        String communityId = (String)SharedPreferencesUtils.getParam("communityId","");
        if(!TextUtils.isEmpty(communityId)){
            return communityId;
        }else{
            return "";
        }
    }

    /**
     * 判断登录
     */
    public static boolean hashLogin(Context context){
        // With no token, the user is asked to log in and false is returned at once, before the
        // dialog is answered. Confirming opens LoginActivity with type "main". Any non-empty
        // stored token returns true without further checks.
        if(TextUtils.isEmpty(UserUtil.getToken())) {
            ConfirmDialog.showIos(context, "系统提示", "你当前还未登录，是否前往登录？", new ConfirmDialog.OnEvenetLisener() {
                @Override
                public void OnEvent(int which) {
                    if (which == ConfirmDialog.CONFIRM_KEY) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "main");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            return false;
        }else{
            return true;
        }
    }

    /**
     * Works like hashLogin(Context), but passes the caller's type string in the "type" extra
     * instead of "main".
     */
    public static boolean hashLogin(Context context,String type){
        if(TextUtils.isEmpty(UserUtil.getToken())) {
            ConfirmDialog.showIos(context, "系统提示", "你当前还未登录，是否前往登录？", new ConfirmDialog.OnEvenetLisener() {
                @Override
                public void OnEvent(int which) {
                    if (which == ConfirmDialog.CONFIRM_KEY) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            return false;
        }else{
            return true;
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(LoginEntity loginEntity){
        // A null entity leaves every stored value untouched. A non-null entity must carry non-null
        // data, because getData() is dereferenced for each field.
        if(loginEntity==null)
            return;
        SharedPreferencesUtils.setParam("token", loginEntity.getData().getToken());
        SharedPreferencesUtils.setParam("account", loginEntity.getData().getAccount());
        SharedPreferencesUtils.setParam("userId", loginEntity.getData().getUserId());
        SharedPreferencesUtils.setParam("birthday", loginEntity.getData().getBirthday());
        SharedPreferencesUtils.setParam("balance", loginEntity.getData().getBalance());
        // getUserSex casts this value to int, so it must be stored as an integer.
        SharedPreferencesUtils.setParam("sex", loginEntity.getData().getSex());
        SharedPreferencesUtils.setParam("nickname", loginEntity.getData().getNickname());
        SharedPreferencesUtils.setParam("headImg", loginEntity.getData().getHeadImg());
    }

    /**
     * 清空用户信息
     */
    public static void cleanUserInfo(){
        // Resets each profile key to the empty value of its type instead of removing it, so the
        // getters return their empty defaults. The location and station keys are not touched.
        SharedPreferencesUtils.setParam("token", "");
        SharedPreferencesUtils.setParam("account", "");
        SharedPreferencesUtils.setParam("userId", "");
        SharedPreferencesUtils.setParam("birthday", "");
        // The casts keep these keys stored as ints, matching how they are written at login.
        SharedPreferencesUtils.setParam("balance", (int)0);
        SharedPreferencesUtils.setParam("sex", (int)0);
        SharedPreferencesUtils.setParam("nickname", "");
        SharedPreferencesUtils.setParam("headImg", "");
    }

    /**
     * 更新个人信息
     */
    public static void updateBirthday(String birthday){
        // Each update method writes one key and leaves the rest of the profile as it is.
        SharedPreferencesUtils.setParam("birthday", birthday);
    }
    public static void updateHeadImag(String headImg){
        SharedPreferencesUtils.setParam("headImg", headImg);
    }
    public static void updateNickname(String nickname){
        SharedPreferencesUtils.setParam("nickname", nickname);
    }
    public static void updateSex(int sex){
        // Stored as an int so the cast in getUserSex still works.
        SharedPreferencesUtils.setParam("sex", sex);
    }

}
