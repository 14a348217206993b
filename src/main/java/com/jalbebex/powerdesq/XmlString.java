/*
 * Wraps the string in a reader-backed InputSource and parses it with a new default
 * DocumentBuilder. Any failure is logged and gives null; this includes malformed text and a null
 * string, whose StringReader throws inside the try.
 */
package com.jalbebex.powerdesq;

import android.util.Log;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses the raw SOAP answer into a DOM. Namespace-unaware, so callers find elements by their
 * plain names; a text that does not parse gives null.
 */
public class XmlString {

	public Document xmlFromString(String xml) {
		Document doc = null;
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			doc = db.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			Log.e("XmlString ERROR", "ERROR IN CODE: " + e.toString());
		}
		return doc;
	}
}
