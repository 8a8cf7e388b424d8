// Stand-in for Realm Java's io.realm.RealmConfiguration and its Builder (Realm 1.x API).
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Names the realm a Realm instance opens: the file "default.realm" in the app's files
 * directory. Instances opened on the same path share one in-memory store.
 */
public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    /**
     * Builds the configuration of the default realm of an app.
     */
    public static class Builder {
        private final File directory;

        public Builder(Context context) {
            this.directory = context.getFilesDir();
        }

        /**
         * The in-memory store keeps no schema version, so there is never an old realm to
         * migrate or delete; this changes nothing.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getAbsolutePath());
        }
    }
}
