/*
 * Stand-in plugin of the outside crash-protection library: takes SQLite storage errors (disk full,
 * disk I/O) anywhere in a throwable's cause chain and hands them to its callback.
 */
package g.main;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;

public class axe extends ahs.Plugin {

    public interface a {
        void h(Thread thread, Throwable e);
    }

    private final a callback;

    public axe(a callback) {
        this.callback = callback;
    }

    @Override
    public boolean a(Thread thread, Throwable e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof SQLiteFullException || cause instanceof SQLiteDiskIOException) {
                callback.h(thread, e);
                return true;
            }
        }
        return false;
    }
}
