/*
 * Writes a DataRecord's count into the private preferences file named session, under the key
 * count.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.model.DataRecord;

/**
 * Keeps the account's last record in the app's SharedPreferences.
 */
public class SessionStorage {
    public final SharedPreferences preferences;

    public SessionStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SessionStorage getInstance(Context context) {
        // Each call builds a new wrapper, but the preferences underneath are shared by file name.
        return new SessionStorage(context.getSharedPreferences("session", Context.MODE_PRIVATE));
    }

    public void saveRecord(DataRecord record) {
        // apply updates memory at once and writes to disk asynchronously.
        preferences.edit().putInt("count", record.count).apply();
    }
}
