/*
 * Serves zodiac text records from a SQLite database bundled as an asset. init must run first: if
 * the database file is absent it copies the asset to the app's database path, then opens it
 * read-only into a static field. Every query method reads that field through the singleton from
 * getInstance. Each query binds its key as a parameter and copies the matching row's columns into
 * a fresh bean. It returns that bean even when nothing matched or the query failed.
 */
package free.horoscope.palm.zodiac.astrology.predict.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.AspectsBean;
import free.horoscope.palm.zodiac.astrology.predict.bean.BookBean;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.HealthBean;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.ParentBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HoroscopeDao {

  private static HoroscopeDao instance;
  /**
   * This stays null when init has not run or failed. Queries then throw a NullPointerException
   * inside their try, which is caught, so they return an empty bean.
   */
  private static SQLiteDatabase database;

  private HoroscopeDao() {
  }

  /**
   * Opens the bundled database (asset horoscope.db, copied once to the app's database folder)
   * read-only. Called once at application start.
   */
  public static void init(Context context) {
    File file = context.getDatabasePath("horoscope.db");
    try {
      // The copy happens only when no file exists yet; an existing file is opened as it is.
      if (!file.exists()) {
        file.getParentFile().mkdirs();
        // The copy is written to a .tmp sibling and renamed afterwards, so the final name only
        // ever points to a complete copy. An interrupted copy leaves just the temporary file,
        // which the next init overwrites.
        File tmp = new File(file.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open("horoscope.db");
             OutputStream out = new FileOutputStream(tmp)) {
          byte[] buffer = new byte[8192];
          int n;
          while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
          }
        }
        // renameTo signals failure by returning false rather than throwing, so the failure is
        // turned into an IOException to reach the catch below.
        if (!tmp.renameTo(file)) {
          tmp.delete();
          throw new IOException("Could not move " + tmp.getPath() + " to " + file.getPath());
        }
      }
      database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    } catch (IOException | RuntimeException e) {
      e.printStackTrace();
    }
  }

  /**
   * The instance holds no state of its own; all queries go through the static database, so they
   * only work after init.
   */
  public static HoroscopeDao getInstance() {
    if (instance == null) {
      instance = new HoroscopeDao();
    }
    return instance;
  }

  public BookBean queryBook(String num) {
    Cursor cursor = null;
    BookBean data = new BookBean();
    try {
      // The number is passed as a bind argument, so the SQL text stays the same for every value.
      cursor = database.rawQuery("SELECT  * FROM  book WHERE num= ? ", new String[] {num});
      if (cursor != null) {
        // Each matching row is copied into the same bean, so with several matches the last row's
        // values win, and with none the bean keeps its defaults.
        while (cursor.moveToNext()) {
          data.setId(cursor.getString(cursor.getColumnIndex("id")));
          data.setAnswer(cursor.getString(cursor.getColumnIndex("answers")));
          data.setNum(cursor.getString(cursor.getColumnIndex("num")));
        }
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return data;
  }

  public HealthBean queryHealth(int sign) {
    Cursor cursor = null;
    HealthBean data = new HealthBean();
    try {
      // The int sign is bound as its decimal text; for example, 5 becomes "5".
      cursor = database.rawQuery("SELECT  * FROM  health WHERE sign= ?  ",
          new String[] {String.valueOf(sign)});
      if (cursor != null) {
        // As in queryBook, the last matching row wins, and no match leaves an empty bean.
        while (cursor.moveToNext()) {
          data.setId(cursor.getString(cursor.getColumnIndex("id")));
          data.setSign((cursor.getString(cursor.getColumnIndex("sign"))));
          data.setAilments(cursor.getString(cursor.getColumnIndex("ailments")));
          data.setRoutines(cursor.getString(cursor.getColumnIndex("routines")));
          data.setHealth(cursor.getString(cursor.getColumnIndex("health")));
          data.setWellness(cursor.getString(cursor.getColumnIndex("wellness")));
        }
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return data;
  }

  public ParentBean queryParent(int sign) {
    Cursor cursor = null;
    ParentBean data = new ParentBean();
    try {
      cursor = database.rawQuery("SELECT  * FROM  parent WHERE sign= ?  ",
          new String[] {String.valueOf(sign)});
      if (cursor != null) {
        while (cursor.moveToNext()) {
          data.setId(cursor.getString(cursor.getColumnIndex("id")));
          data.setSign(cursor.getString(cursor.getColumnIndex("sign")));
          data.setParent(cursor.getString(cursor.getColumnIndex("parent")));
          data.setBest(cursor.getString(cursor.getColumnIndex("best")));
          data.setMarriage(cursor.getString(cursor.getColumnIndex("marriage")));
          // The column is read by this exact name, so the parent table must spell it the same way.
          data.setSegittarius(cursor.getString(cursor.getColumnIndex("segittarius")));
        }
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return data;
  }

  public AspectsBean queryAspects(int sign) {
    Cursor cursor = null;
    AspectsBean data = new AspectsBean();
    try {
      cursor = database.rawQuery("SELECT  * FROM  aspects WHERE sign= ?  ",
          new String[] {String.valueOf(sign)});
      if (cursor != null) {
        while (cursor.moveToNext()) {
          data.setId(cursor.getString(cursor.getColumnIndex("id")));
          data.setSign((cursor.getString(cursor.getColumnIndex("sign"))));
          data.setGift(cursor.getString(cursor.getColumnIndex("gift")));
          data.setChallenges(cursor.getString(cursor.getColumnIndex("challenges")));
          data.setSecret(cursor.getString(cursor.getColumnIndex("secret")));
          data.setStrength(cursor.getString(cursor.getColumnIndex("strength")));
          data.setWeaknesses(cursor.getString(cursor.getColumnIndex("weaknesses")));
          data.setLikes(cursor.getString(cursor.getColumnIndex("likes")));
          data.setDislike(cursor.getString(cursor.getColumnIndex("dislike")));
          data.setCharismatic(cursor.getString(cursor.getColumnIndex("charismatic")));
          data.setBest(cursor.getString(cursor.getColumnIndex("best")));
        }
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return data;
  }

  public CharacterBean queryCharacter(int sign) {
    Cursor cursor = null;
    CharacterBean data = new CharacterBean();
    try {
      // This follows queryHealth: rows are keyed on the sign column and the last match wins. Any
      // RuntimeException, such as a SQLiteException for a missing table, yields an empty bean.
      cursor = database.rawQuery("SELECT  * FROM  character WHERE sign= ?  ",
          new String[] {String.valueOf(sign)});
      if (cursor != null) {
        while (cursor.moveToNext()) {
          data.setId(cursor.getString(cursor.getColumnIndex("id")));
          data.setSign((cursor.getString(cursor.getColumnIndex("sign"))));
          data.setPersonality(cursor.getString(cursor.getColumnIndex("personality")));
          data.setLove(cursor.getString(cursor.getColumnIndex("love")));
          data.setFriends(cursor.getString(cursor.getColumnIndex("friends")));
          data.setCareer(cursor.getString(cursor.getColumnIndex("career")));
          data.setFacts(cursor.getString(cursor.getColumnIndex("facts")));
        }
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return data;
  }
}
