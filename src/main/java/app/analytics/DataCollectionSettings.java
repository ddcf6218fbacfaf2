/*
 * Decides once, in the constructor, whether data collection starts enabled for one app id, and
 * keeps the answer in enabled. A value stored in that app id's private SharedPreferences file
 * wins; failing that, the same key in the manifest meta-data; failing both, true.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import c9.c_2;

public class DataCollectionSettings {
    public final Context context;
    public boolean enabled;
    public final c_2 listener;
    public final SharedPreferences prefs;

    public DataCollectionSettings(Context context, String appId, c_2 listener) {
        Object obj = d0.a_2.a;
        this.context = d0.a_2.e_2.a(context);
        // The file name ends with appId, so each app id keeps its own stored choice.
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
        this.listener = listener;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            // The default true is never used here, since contains has just confirmed the key.
            this.enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        // No stored value: fall back to the manifest meta-data, enabled by default
        try {
            PackageManager pm = this.context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (!(ai == null || ai.metaData == null || !ai.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                    this.enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                    return;
                }
            }
            this.enabled = true;
        } catch (PackageManager.NameNotFoundException re) {
            // A package that cannot be found counts as enabled, just like a missing key.
            this.enabled = true;
        }
    }
}
