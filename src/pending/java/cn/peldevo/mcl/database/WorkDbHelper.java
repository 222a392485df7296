/*
 * Opens a SQLite database file and, when it is first created, builds one table keyed by a text
 * workId with an integer expireTime. The table name is decoded once when the class loads and is
 * exposed as TABLE_NAME. Upgrades and downgrades change nothing.
 */
package cn.peldevo.mcl.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.peldevo.commons.NetworkBootDependency;

public class WorkDbHelper extends SQLiteOpenHelper {
   public static final String TABLE_NAME;
   private static final String CREATE_TABLE_SQL;

   public WorkDbHelper(Context context) {
      // The version is 1, so onCreate runs only when the file does not yet exist.
      super(context, "elp_msg.db", null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase database) {
      try {
         // Runs the table creation statement through a reflectively resolved String-taking method
         SQLiteDatabase.class.getMethod(NetworkBootDependency.decode("007fBei8fc2eljjfe"), String.class).invoke(database, CREATE_TABLE_SQL);
      } catch (Throwable e) {
         MclLogger.getInstance().logError(e);
      }

   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   @Override
   public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   static {
      // This must come before CREATE_TABLE_SQL, which concatenates it; if the two were swapped,
      // the SQL would contain null.
      TABLE_NAME = NetworkBootDependency.decode("003?dffiej");
      CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" + "workId" + " TEXT" + " PRIMARY KEY," + "expireTime" + " INTEGER" + " )";
   }
}
