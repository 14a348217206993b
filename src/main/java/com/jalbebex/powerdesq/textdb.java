/*
 * Stores recent searches as lines in a text file on external storage and reads them back newest
 * first. Each line joins ten fields with a double comma, and reading splits on the same separator
 * to build one Recentfind_object per line, with an empty first argument.
 */
package com.jalbebex.powerdesq;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class textdb {
	DownloadxmlfromWebService ws;

	File myFile;

	public textdb() {
		ws = new DownloadxmlfromWebService();
		myFile = new File(Environment.getExternalStorageDirectory()
				+ "/PowerMobile_RecentFind_Do_Not_Delete.txt");
	}

	/**
	 * Appends one line and creates the file on first use. No field may contain the double-comma
	 * separator, because reading splits on it. Errors are printed and swallowed.
	 */
	public void AddRecendFind(String MemeberID, String SearchCreteria,
			String RentOrSales, String SearchType, String LocationOrProject,
			String NoOfBeds, String PriceFrom, String PriceTo, String Update,
			String FindTime) {
		try {
			String RecentFind = MemeberID + ",," + SearchCreteria + ",,"
					+ RentOrSales + ",," + SearchType + ",," + LocationOrProject
					+ ",," + NoOfBeds + ",," + PriceFrom + ",," + PriceTo + ",,"
					+ Update + ",," + FindTime;
			if (!myFile.exists()) {
				myFile.createNewFile();
			}
			// FileWriter in append mode keeps earlier entries; each call opens and closes the
			// file.
			BufferedWriter buf = new BufferedWriter(new FileWriter(myFile, true));
			buf.append(RecentFind);
			buf.newLine();
			buf.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	public ArrayList<Recentfind_object> GetAllRecentFind() {
		ArrayList<Recentfind_object> rfo = new ArrayList<Recentfind_object>();
		ArrayList<Recentfind_object> SortedRecentFind = new ArrayList<Recentfind_object>();
		try {
			if (myFile.exists()) {
				FileInputStream fIn = new FileInputStream(myFile);
				BufferedReader myReader = new BufferedReader(
						new InputStreamReader(fIn));
				String aDataRow = "";
				String aBuffer = "";

				while ((aDataRow = myReader.readLine()) != null) {
					System.out.println("aDataRow.toString() : "
							+ aDataRow.toString());
					aBuffer = aDataRow;
					// Limit -1 keeps trailing empty fields, so a line with an empty FindTime still
					// gives ten parts. A line with fewer parts throws, which ends the read and
					// returns an empty list, because the reversal runs only after the loop.
					String[] f = aBuffer.split(",,", -1);
					rfo.add(new Recentfind_object("", f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9]));
				}
				myReader.close();				
				// Copies in reverse so the last appended line, the newest, comes first: lines A,
				// B, C come back as C, B, A.
				for (int i = 0; i < rfo.size(); i++) {
					int index = (rfo.size() - i) - 1;
					SortedRecentFind.add(rfo.get(index));
				}
			}

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		// Empty when the file is missing or any read fails.
		return SortedRecentFind;
	}

	public void DeleteRecentFind() {
		if (myFile.exists()) {
			// Removes all entries at once; the next AddRecendFind creates the file again.
			myFile.delete();
		}
	}
}
