/*
 * Runs on a background thread to save location names and project names from already-parsed XML
 * node lists into the local sqldb store. The caller sets the static nlLocation and nlProject lists
 * before executing, and any list left null is skipped. doInBackground inserts locations first,
 * then projects. Each loop reads its tag text through getValue and writes one row per element that
 * has that text.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InsertDataFromXmlToDB extends AsyncTask<String, Void, String> {
	public static NodeList nlLocation, nlProject;
	/**
	 * Read when the task object is constructed, so DownloadxmlfromWebService.con must already be
	 * set by then.
	 */
	Context c = DownloadxmlfromWebService.con;
	sqldb db = new sqldb(c);
	@Override
	protected String doInBackground(String... arg0) {

		if (nlLocation != null) {
			InsertLocationIntoDatabase(nlLocation);
		}

		if (nlProject != null) {
			InsertProjectIntoDatabase(nlProject);
		}
		return null;
	}

	private void InsertLocationIntoDatabase(NodeList nl) {
		// The try wraps the whole loop, so one exception stops all remaining nodes from being
		// inserted.
		try {

			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					// Only the insert is guarded; the print below runs for every element and shows
					// null when the tag is missing.
					if (getValue("Estate", eElement) != null)
					db.addLocation(getValue("Estate", eElement));
					System.out.println("Name is "
							+ getValue("Estate", eElement)
							+ " in loop number " + temp);
				}
			}

		} catch (Exception ex) {
			Log.e("Splash Insert Location ERROR", "ERROR IN CODE: "
					+ ex.toString());
		}
	}

	private void InsertProjectIntoDatabase(NodeList nl) {
		try {

			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					if (getValue("proj_name", eElement) != null) {
						System.out.println("inserted name  is "
								+ getValue("proj_name", eElement).toString()
								+ " in loop number " + temp);
						db.addProject(getValue("proj_name", eElement));
						System.out.println("Name is "
								+ getValue("proj_name", eElement)
								+ " in loop number " + temp);
					}
				}
			}

		} catch (Exception ex) {
			Log.e("Splash Insert Project ERROR",
					"ERROR IN CODE: " + ex.toString());

		}
	}

	/**
	 * Returns the value of the first child of the first matching descendant, so
	 * <Estate>North</Estate> gives "North". A missing tag throws inside the try and yields null,
	 * and an empty element has no child and also yields null.
	 */
	private String getValue(String tag, Element element) {
		NodeList nodes = null;
		Node node = null;
		try {
		nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
		
			node = nodes.item(0);
		
		}
		catch(Exception e) {
			e.printStackTrace();
			Log.e("Connection ERROR",						"ERROR IN CODE: "						+ e.toString());
		}
	

			return node == null ? null : node.getNodeValue();
	
	}

}
