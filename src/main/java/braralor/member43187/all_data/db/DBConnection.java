package braralor.member43187.all_data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * The app's database. It is made on first open from the schema and seed in assets/db/election.sql.
 * Each openDataBase call gives the caller a connection of its own to close.
 */
public class DBConnection extends SQLiteOpenHelper {
	public static final String DB_NAME = "election.db";
	private Context context;

	public DBConnection(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	public void createDataBase() throws IOException {
		openDataBase().close();
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		// One file holds all the data, so a backup is a copy of that file.
		db.disableWriteAheadLogging();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Scanner sql = new Scanner(context.getAssets().open("db/election.sql"), "UTF-8").useDelimiter(";\\s*\n");
			while (sql.hasNext()) {
				db.execSQL(sql.next());
			}
			sql.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
