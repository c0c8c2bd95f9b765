// Stand-in for the host app's g_2: only the members this project calls.
package u5;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class g_2 implements c_2 {
    public final a_2 d = new a_2();
    public SQLiteDatabase database;

    public SQLiteDatabase a() {
        return database;
    }

    public ArrayList d(SQLiteDatabase db, n5.i_2 request, int limit) {
        return new ArrayList();
    }

    public void e(long count, q5.c_2 reason, String name) {
    }

    public static String g(Iterable<Long> ids) {
        return null;
    }
}
