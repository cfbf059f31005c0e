/*
 * Persists a UserAcsessInfo into a private SharedPreferences file and rebuilds one from it.
 * saveUser writes each field under a key equal to the field name in a single editor batch;
 * getUserAcsess reads the same keys back into a new instance, filling gaps with defaults. The two
 * methods share nothing but the preference file, so the key strings in both must match exactly.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSharedPrefManeger {

    /**
     * Every manager built with any context of the same app opens this same file, so separate
     * instances see each other's saved data.
     */
    private static final String USER_SHARED_PREF_NAME = "user_shared_pref";
    private SharedPreferences sharedPreferences;

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the context is used once here and not
     * stored.
     */
    public UserSharedPrefManeger(Context context) {
        sharedPreferences = context.getSharedPreferences(USER_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null argument is ignored silently, leaving whatever was saved before in place.
     */
    public void saveUser(UserAcsessInfo userAcsessInfo){
        if(userAcsessInfo!=null){
            // One editor collects all puts so they are committed together by the single apply at
            // the end.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // id goes in with putInt and comes back with getInt; changing either side to another
            // type would make the read throw a ClassCastException.
            editor.putInt("id",userAcsessInfo.getId());
            editor.putString("user_id",userAcsessInfo.getUser_id());
            editor.putString("movakel_id",userAcsessInfo.getMovakel_id());
            editor.putString("FullName",userAcsessInfo.getFullName());
            editor.putString("acsess_type",userAcsessInfo.getAcsess_type());
            // A null flag passed to putString removes the key, so on reload that flag reads back
            // as "disable"; for example, a null user_ejad saved here returns "disable", while a
            // null user_id returns "".
            editor.putString("user_ejad",userAcsessInfo.getUser_ejad());
            editor.putString("user_edite",userAcsessInfo.getUser_edite());

            editor.putString("user_del",userAcsessInfo.getUser_del());
            editor.putString("user_haghighi",userAcsessInfo.getUser_haghighi());
            editor.putString("user_hoghoghi",userAcsessInfo.getUser_hoghoghi());
            editor.putString("user_sms",userAcsessInfo.getUser_sms());
            editor.putString("user_movakelin",userAcsessInfo.getUser_movakelin());
            editor.putString("user_darkhastha",userAcsessInfo.getUser_darkhastha());
            editor.putString("user_karbaran",userAcsessInfo.getUser_karbaran());
            editor.putString("site",userAcsessInfo.getSite());
            editor.putString("rezerve",userAcsessInfo.getRezerve());
            editor.putString("ersal_madarek",userAcsessInfo.getErsal_madarek());
            editor.putString("sabte_darkhast",userAcsessInfo.getSabte_darkhast());
            editor.putString("ejaze_dastrasi",userAcsessInfo.getEjaze_dastrasi());
            editor.putString("bastan_dastrasi",userAcsessInfo.getBastan_dastrasi());
            editor.putString("erja_vokala",userAcsessInfo.getErja_vokala());
            editor.putString("sabte_gharardad",userAcsessInfo.getSabte_gharardad());
            editor.putString("sabte_parvandeh_hoghoghi",userAcsessInfo.getSabte_parvandeh_hoghoghi());
            editor.putString("sabte_parvandeh_kifari",userAcsessInfo.getSabte_parvandeh_kifari());

            editor.putString("task_management",userAcsessInfo.getTask_management());
            editor.putString("task_edite",userAcsessInfo.getTask_edite());
            editor.putString("task_disable",userAcsessInfo.getTask_disable());
            editor.putString("task_complete",userAcsessInfo.getTask_complete());
            editor.putString("task_view",userAcsessInfo.getTask_view());
            editor.putString("task_comments",userAcsessInfo.getTask_comments());
            editor.putString("task_delete",userAcsessInfo.getTask_delete());
            editor.putString("task_reopen",userAcsessInfo.getTask_reopen());
            editor.putString("task_ejad",userAcsessInfo.getTask_ejad());
            editor.putString("task_priority",userAcsessInfo.getTask_priority());
            editor.putString("task_opentable",userAcsessInfo.getTask_opentable());
            editor.putString("task_closetable",userAcsessInfo.getTask_closetable());

            // apply updates the in-memory values at once and writes to disk in the background, so
            // a getUserAcsess call right after sees the new values, but no failure is reported to
            // the caller.
            editor.apply();
        }
    }

    /**
     * Always returns a new instance, never null; on an empty file it holds id 0, "" for user_id,
     * movakel_id, FullName and acsess_type, and "disable" for every flag.
     */
    public UserAcsessInfo getUserAcsess(){
        UserAcsessInfo userAcsessInfo = new UserAcsessInfo();
        userAcsessInfo.setId(sharedPreferences.getInt("id",0));
        userAcsessInfo.setUser_id(sharedPreferences.getString("user_id",""));
        userAcsessInfo.setMovakel_id(sharedPreferences.getString("movakel_id",""));
        userAcsessInfo.setFullName(sharedPreferences.getString("FullName",""));
        userAcsessInfo.setAcsess_type(sharedPreferences.getString("acsess_type",""));
        // From here on every read falls back to "disable", so a missing or removed flag ends up as
        // "disable" on reload.
        userAcsessInfo.setUser_ejad(sharedPreferences.getString("user_ejad","disable"));
        userAcsessInfo.setUser_edite(sharedPreferences.getString("user_edite","disable"));

        userAcsessInfo.setUser_del(sharedPreferences.getString("user_del","disable"));
        userAcsessInfo.setUser_haghighi(sharedPreferences.getString("user_haghighi","disable"));
        userAcsessInfo.setUser_hoghoghi(sharedPreferences.getString("user_hoghoghi","disable"));
        userAcsessInfo.setUser_sms(sharedPreferences.getString("user_sms","disable"));
        userAcsessInfo.setUser_movakelin(sharedPreferences.getString("user_movakelin","disable"));
        userAcsessInfo.setUser_darkhastha(sharedPreferences.getString("user_darkhastha","disable"));
        userAcsessInfo.setUser_karbaran(sharedPreferences.getString("user_karbaran","disable"));
        userAcsessInfo.setSite(sharedPreferences.getString("site","disable"));
        userAcsessInfo.setRezerve(sharedPreferences.getString("rezerve","disable"));
        userAcsessInfo.setErsal_madarek(sharedPreferences.getString("ersal_madarek","disable"));
        userAcsessInfo.setSabte_darkhast(sharedPreferences.getString("sabte_darkhast","disable"));
        userAcsessInfo.setEjaze_dastrasi(sharedPreferences.getString("ejaze_dastrasi","disable"));
        userAcsessInfo.setBastan_dastrasi(sharedPreferences.getString("bastan_dastrasi","disable"));
        userAcsessInfo.setErja_vokala(sharedPreferences.getString("erja_vokala","disable"));
        userAcsessInfo.setSabte_gharardad(sharedPreferences.getString("sabte_gharardad","disable"));
        userAcsessInfo.setSabte_parvandeh_hoghoghi(sharedPreferences.getString("sabte_parvandeh_hoghoghi","disable"));
        userAcsessInfo.setSabte_parvandeh_kifari(sharedPreferences.getString("sabte_parvandeh_kifari","disable"));

        // Task flags use the same keys and "disable" fallback as their counterparts in saveUser.
        userAcsessInfo.setTask_management(sharedPreferences.getString("task_management","disable"));
        userAcsessInfo.setTask_edite(sharedPreferences.getString("task_edite","disable"));
        userAcsessInfo.setTask_disable(sharedPreferences.getString("task_disable","disable"));
        userAcsessInfo.setTask_complete(sharedPreferences.getString("task_complete","disable"));
        userAcsessInfo.setTask_view(sharedPreferences.getString("task_view","disable"));
        userAcsessInfo.setTask_comments(sharedPreferences.getString("task_comments","disable"));
        userAcsessInfo.setTask_delete(sharedPreferences.getString("task_delete","disable"));
        userAcsessInfo.setTask_reopen(sharedPreferences.getString("task_reopen","disable"));
        userAcsessInfo.setTask_ejad(sharedPreferences.getString("task_ejad","disable"));
        userAcsessInfo.setTask_priority(sharedPreferences.getString("task_priority","disable"));
        userAcsessInfo.setTask_opentable(sharedPreferences.getString("task_opentable","disable"));
        userAcsessInfo.setTask_closetable(sharedPreferences.getString("task_closetable","disable"));

        // The caller owns the returned object; changing it does not touch stored data until it is
        // passed back to saveUser.
        return userAcsessInfo;
    }
}
