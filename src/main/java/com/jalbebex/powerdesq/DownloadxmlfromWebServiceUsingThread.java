/*
 * Fetches location records from a SOAP web service on a background thread and stores each location
 * name in the local database. run hands the result of DownLoad straight to
 * InsertLocationIntoDatabase. DownLoad posts a GetLocation request, parses the raw response into a
 * DOM and returns its Table elements, or null on any error. InsertLocationIntoDatabase reads each
 * element's LocationName through getValue and adds it through sqldb. Errors are logged, not
 * thrown, so a failed download stores nothing. The database uses the static context in
 * DownloadxmlfromWebService.con, which is read when the thread runs.
 */
package com.jalbebex.powerdesq;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DownloadxmlfromWebServiceUsingThread extends Thread {
	
	/**
	 * Namespace of the request body; the action passed from run is this namespace, a slash and the
	 * method name, e.g. "xml" + "/" + "GetLocation".
	 */
	String NAMESPACE = "xml";
    String URL = "http://mobi.listing-service.example/WebSevTest/WebService.asmx";
    
   
    @Override
	public void run() {
		
		try {
			
			InsertLocationIntoDatabase(DownLoad("xml/GetLocation","GetLocation")); 
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private NodeList DownLoad(String SOAP__ACTION, String METHOD__NAME) {
		String SOAP_ACTION = SOAP__ACTION; // "xml/GetLocation"
		String METHOD_NAME = METHOD__NAME;//"GetLocation";
		NodeList nodeListIndex;
		try {
	
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Makes the ksoap2 envelope use the encoding that .NET ASMX services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE transp = new HttpTransportSE(URL);
			// Sets the XML declaration that the transport writes before the envelope.
			transp.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			// ksoap2 fills responseDump only when debug is on; without this, the response read
			// below would be empty.
			transp.debug = true;
			
			
			transp.call(SOAP_ACTION, envelope);								
			
			// get the soap response as XML
            String xml = transp.responseDump;
            XmlString xmlS = new XmlString();	
           
            
            // The whole raw response, envelope included, is parsed, so the Table search below
            // covers the entire document rather than just the SOAP body.
            Document dc = xmlS.xmlFromString(xml);
          
            dc.getDocumentElement ().normalize ();
            
            // Each Table element is one record, in document order; a response holding three Table
            // elements gives a list of length 3.
            NodeList DataCount = dc.getElementsByTagName("Table");
          
            
            System.out.println("Total record count is :" + DataCount.getLength());
			
            nodeListIndex = DataCount;
			
		} catch (Exception e) {
			// A null return marks failure; InsertLocationIntoDatabase then fails on getLength, and
			// its catch only logs.
			nodeListIndex = null;
			Log.e("Connection ERROR", "ERROR IN CODE: " + e.toString());
		}
		return nodeListIndex;
		
	}

	/**
	 * Stores the LocationName of every element node in nl that has one. Text and whitespace nodes are skipped.
	 * If an exception is thrown, the loop stops, but rows already added stay.
	 */
	private void InsertLocationIntoDatabase(NodeList nl) {
		 // The database is opened on the context held statically in DownloadxmlfromWebService.con.
		 sqldb db = new sqldb(DownloadxmlfromWebService.con);
		 int temp;
		try {
			// A null list from a failed download throws here at once, so nothing is added.
			for (temp = 0; temp < nl.getLength(); temp++) {
								
				Node nNode = nl.item(temp);
				 
				if (nNode.getNodeType () == Node.ELEMENT_NODE)
					{
					Element eElement = (Element) nNode;
					
					// getValue is evaluated twice, once for the null test and once for the value;
					// a Table without LocationName is skipped but still printed below.
					if (getValue("LocationName", eElement) != null)
					db.addLocation(getValue("LocationName", eElement));					
					
					System.out.println("Name is " + getValue("Status", eElement) + " in loop number " + temp);
					}						 			
			}
			
		} catch (Exception ex) {
			Log.e("Connection ERROR", "ERROR IN CODE: " + ex.toString());
		}
		
	}
	
	/**
	 * Returns the text of the first descendant named tag, or null when there is none. Only the first
	 * child node is read, which is why the document is normalized first.
	 */
	private String getValue(String tag, Element element) {
		Node node = null;
		try {
			
			NodeList nl = element.getElementsByTagName(tag).item(0).getChildNodes();
			
			node = nl.item(0);
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("Connection ERROR", "ERROR IN CODE: " + ex.toString());
		}
		return node == null ? null : node.getNodeValue();
	}
	

	protected void onPostExecute(String response) {

		
		
	}
	
	public String convertStreamToString(InputStream is) throws Exception {
	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();
	    String line = null;
	    // readLine strips line terminators and none are re-added, so "a\nb" comes back as "ab";
	    // bytes are decoded with the platform default charset.
	    while ((line = reader.readLine()) != null) {
	      sb.append(line);
	    }
	    is.close();
	    return sb.toString();
	  }
	
}
