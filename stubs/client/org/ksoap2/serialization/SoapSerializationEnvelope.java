// Stand-in for the ksoap2 class of that name: writes a SOAP 1.1 envelope around one SoapObject.
package org.ksoap2.serialization;

public class SoapSerializationEnvelope {
	public boolean dotNet;
	Object bodyOut;

	/**
	 * The version is ignored, so the envelope is always SOAP 1.1, unlike ksoap2, which takes its
	 * namespaces from the version.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The envelope as XML text (no XML declaration); used by HttpTransportSE. */
	public String toXml() {
		SoapObject o = (SoapObject) bodyOut;
		String tag = dotNet ? o.name : "n0:" + o.name;
		StringBuilder b = new StringBuilder("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		b.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(o.namespace)).append("\">");
		for (String[] p : o.properties) {
			b.append('<').append(p[0]).append('>').append(escape(p[1])).append("</").append(p[0]).append('>');
		}
		return b.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\r", "&#13;");
	}
}
