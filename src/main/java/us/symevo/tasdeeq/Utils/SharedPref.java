/*
 * Wraps SharedPreferences for string, int and boolean values, and each call reopens the file it
 * needs. Most calls open "MyPref", while the voice-over lookup reads a separate file named by
 * Constants.VoiceOvers. Missing keys read as Constants.DEFAULT, 0 or false.
 */
package us.symevo.tasdeeq.Utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPref {

    /**
     * Only SharedSetString uses this name; the other methods open "MyPref" or the voice-over file,
     * so the two-argument constructor affects string writes only.
     */
    String FileName="MyPref";

    SharedPreferences preferences;
    Context context;

    public SharedPref(Context context) {
        this.context = context;
    }

    public SharedPref(Context context,String fileName) {
        this.context = context;
        this.FileName=fileName;
    }

    public void SharedSetString(String Key,String Value){

        preferences = context.getSharedPreferences(FileName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Value must not be null. The text "null" and empty strings are skipped, so any old value
        // stays.
        if (!Value.equals("null")) {
            if (!TextUtils.isEmpty(Value)) {
                editor.putString(Key, Value);
                // commit writes synchronously, unlike the apply used for ints and booleans.
                editor.commit();
            }
        }
    }

    public void SharedSetInt(String Key,int Value){

        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Key,Value);
        editor.apply();
    }

    public String GetVoiceOvers(String FileName){

        preferences = context.getSharedPreferences(Constants.VoiceOvers, MODE_PRIVATE);

        return  preferences.getString(FileName, Constants.DEFAULT);
    }

    public String SharedGetString(String Key){

        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        return  preferences.getString(Key, Constants.DEFAULT);
    }

    public int SharedGetInt(String Key){

        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);

        return  preferences.getInt(Key, 0);
    }

    public void SharedSetBoolean(String Key,boolean b){
        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Key,b);
        editor.apply();
    }

    public  Boolean SharedGetBoolean(String Key){
        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        return  preferences.getBoolean(Key,false);
    }

    public  Boolean RemoveAllShared(){
        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        Boolean bo=preferences.edit().clear().commit();
        // The policy-accepted flag is written back after the clear, so it survives; the return
        // value is the clear's result only.
        SharedSetBoolean(Constants.isAcceptPolicy,true);
        return bo;
    }

    public  Boolean RemoveSingleSharedByKey(String Key){
        preferences = context.getSharedPreferences("MyPref", MODE_PRIVATE);
        return  preferences.edit().remove(Key).commit();
    }

}
