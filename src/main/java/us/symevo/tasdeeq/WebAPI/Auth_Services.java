/*
 * Logs a user in with phone number and OTP through a chain of three asynchronous calls that the
 * constructor starts. AuthToken gets and stores the token, GetUserDetails stores profile fields
 * and the last-login coordinates, and GetUpdateCoordinates sends the current coordinates. Each
 * step starts the next from its success callback, and the later requests send the stored token
 * type and access token joined as their first argument. The listener gets true after the
 * coordinate update succeeds, or if starting it throws. Most failures report false and clear
 * "MyPref" through RemoveAllShared.
 */
package us.symevo.tasdeeq.WebAPI;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;

//authenticate the user be getting access token
public class Auth_Services {

    private AuthListener listener;
    private Context context;
    private SharedPref pref;

    /**
     * The OTP is sent as the password at login and later stored under OTP_CODE.
     */
    private String OTP,PhoneNumber;

    // whether the user's profile has a city / province set
    public static Boolean isProvinceAvailable=false,isCityAvailable=false;

    //constructor
    public Auth_Services(String PhoneNumber,String OTP,SharedPref pref, Context context, AuthListener listener) {
        this.PhoneNumber = PhoneNumber;
        this.OTP = OTP;
        this.pref = pref;
        this.context = context;
        this.listener = listener;

        // Starts location fetching only when Constants.isLocationFetch is false, before the login
        // request goes out.
        if(!Constants.isLocationFetch)Constants.StartGettingLocation();

        AuthToken();
    }

    public void AuthToken(){

        RestClient.get().AuthToken(LoginBody(PhoneNumber,OTP)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only status 200 counts. The code is compared as the text "200", so 201 or any
                // other code takes the else branch and reports false.
                if (Boolean.valueOf(String.valueOf(response.code()).equals("200"))) {
                    try {
                        // A null body becomes the text "null", which JSONObject rejects with a
                        // JSONException, so false is reported.
                        JSONObject data = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + response.code());

                        pref.SharedSetBoolean(Constants.isLogin, true);
                        // Later calls join TOKEN_TYPE and ACCESS_TOKEN directly with no separator,
                        // so the token type carries its own trailing space: "Bearer " + "abc".
                        pref.SharedSetString(Constants.ACCESS_TOKEN, data.getString("access_token"));
                        pref.SharedSetString(Constants.TOKEN_TYPE, data.getString("token_type"));
                        // the older screens (screens.*) send the same token
                        ApiConstant.ACCESS_TOKEN = data.getString("access_token");
                        // and find the user by the number they keep in "Info" under "Mobile"
                        new SharedPref(context, "Info").SharedSetString("Mobile", PhoneNumber);

                        //set token in local db,call user details api
                        GetUserDetails(PhoneNumber);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onAuthListener(false);
                    }
                }else {
                    listener.onAuthListener(false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // The clear is posted to the main thread, so the listener below can hear false
                // before the preferences are cleared.
                new Handler(Looper.getMainLooper()).post(() -> {

                    pref.RemoveAllShared();
                });

                listener.onAuthListener(false);

            }
        });
    }

    /**
     * Builds a multipart form body with grant_type "password"; the constructor passes the phone
     * number as username and the OTP as password.
     */
    public static RequestBody LoginBody(String username,String Password) {
        System.gc();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("grant_type", "password")
                .addFormDataPart("username", username)
                .addFormDataPart("password", Password)
                .build();

        return requestBody;
    }

    public void GetUserDetails(String PhoneNumber) {

        // A missing token key reads as Constants.DEFAULT, which is then sent in its place.
        RestClient.get().GetUserByPhoneNumber(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), PhoneNumber).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // The body is parsed before the success check. Retrofit leaves body() null on
                    // an error status, so such a response lands in the JSONException handler,
                    // which clears preferences and reports false.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body())).getJSONObject("data");

                    if (response.isSuccessful()) {

                        // getString returns the text "null" for a JSON null, which SharedSetString
                        // skips, so a null field leaves any earlier value in place.
                        pref.SharedSetString(Constants.NAME, jsonObject.getString("name"));
                        pref.SharedSetString(Constants.EMAIL, jsonObject.getString("email"));
                        pref.SharedSetString(Constants.ADDRESS, jsonObject.getString("address"));
                        pref.SharedSetString(Constants.PHONE, jsonObject.getString("phoneNumber"));
                        pref.SharedSetString(Constants.U_ID, jsonObject.getString("id"));
                        pref.SharedSetString(Constants.CNIC, jsonObject.getString("cnic"));
                        pref.SharedSetString(Constants.F_NAME, jsonObject.getString("fatherName"));
                        pref.SharedSetString(Constants.OTP_CODE,OTP);

                        if (!TextUtils.isEmpty(jsonObject.getString("pictureLink")))
                            pref.SharedSetString(Constants.PROFILE, jsonObject.getString("pictureLink"));

                        isCityAvailable = !jsonObject.isNull("city");
                        isProvinceAvailable = !jsonObject.isNull("province");

                        // The pair is stored joined by a comma, e.g. "31.5" and "74.3" become
                        // "31.5,74.3" under LAST_LOGIN_LOCATION.
                        String Latitude,Longitude;

                        //get coordinates
                        try {
                            // City coordinates take priority. When city is null or absent,
                            // getJSONObject throws and the top-level latitude and longitude are
                            // used; if those are missing too, the JSONException reaches the outer
                            // handler.
                            Latitude=jsonObject.getJSONObject("city").getString("latitude");
                            Longitude=jsonObject.getJSONObject("city").getString("longitude");
                        }catch (Exception e){
                            Latitude=jsonObject.getString("latitude");
                            Longitude=jsonObject.getString("longitude");
                        }

                        //store lat,long
                        pref.SharedSetString(Constants.LAST_LOGIN_LOCATION,Latitude+","+Longitude);

                        // Sends the coordinates currently held in Constants, not the stored
                        // last-login ones. If starting the call throws, the listener gets the
                        // response's success flag, which is true inside this branch.
                        try {
                            //update lat,long
                            GetUpdateCoordinates(jsonObject.getString("id"), String.valueOf(Constants.getLatitude),String.valueOf(Constants.getLongitude));
                        }catch (Exception e){
                            Log.d("TAG", "onResponse: "+e.getLocalizedMessage());
                            listener.onAuthListener(response.isSuccessful());
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: "+e.getLocalizedMessage());
                     pref.RemoveAllShared();
                    listener.onAuthListener(false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());

                listener.onAuthListener(false);
                pref.RemoveAllShared();
            }
        });

    }

    /**
     * Sends the user id and the two coordinate strings; a successful response reports true, ending
     * the chain.
     */
    public void GetUpdateCoordinates(String id, String latitude, String longuitude) {
        Log.d("TAG", "GetUpdateCoordinates: "+latitude+" "+longuitude);

        RestClient.get().UpdateLocationCoordinates(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), id,latitude,longuitude).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // As in GetUserDetails, an error status leaves the body null, and the
                    // resulting JSONException clears preferences and reports false.
                    JSONObject data = new JSONObject(String.valueOf(response.body()));
                    Log.d("TAG", "onResponse: " + data.toString());

                    if (response.isSuccessful()) {

                        listener.onAuthListener(true);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pref.RemoveAllShared();
                    listener.onAuthListener(false);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());
                // The snackbar needs an Activity context; it is shown before false is reported and
                // preferences are cleared.
                CustomSnackBar.AccessSnackBar((Activity) context,"OTP Verified!");

                listener.onAuthListener(false);
                pref.RemoveAllShared();
            }
        });
    }

}
