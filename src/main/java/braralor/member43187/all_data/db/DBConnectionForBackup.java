/*
 * Both directions go through the same copy method in 10240-byte chunks and overwrite the target
 * file. The database file is found by the same name that DBConnection opens.
 */
package braralor.member43187.all_data.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the database file to a backup, and a backup back over the database.
 */
public class DBConnectionForBackup {
	private File dbFile;

	public DBConnectionForBackup(Context context) {
		dbFile = context.getDatabasePath(DBConnection.DB_NAME);
	}

	public void backup(String path) throws IOException {
		copy(dbFile, new File(path));
	}

	public void restore(String path) throws IOException {
		copy(new File(path), dbFile);
	}

	private void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		byte[] buf = new byte[10240];
		int n;
		// read returns -1 at end of file, which ends the loop; a count of 0 writes nothing.
		while ((n = in.read(buf)) >= 0)
			out.write(buf, 0, n);
		in.close();
		out.close();
	}
}
