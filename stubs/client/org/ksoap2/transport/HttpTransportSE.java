// Stand-in for the ksoap2 class of that name: posts a SOAP 1.1 envelope over HttpURLConnection.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;
	private String xmlVersionTag = "";
	public boolean debug;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	/** Posts the envelope; the answer's text goes to responseDump (when debug). Non-200 throws after that. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] body = (xmlVersionTag + envelope.toXml()).getBytes(StandardCharsets.UTF_8);
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			c.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			c.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body);
			}
			int code = c.getResponseCode();
			InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream();
			String text = "";
			if (in != null) {
				try (InputStream i = in) {
					text = new String(i.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			// Unlike ksoap2, which parses the answer into the envelope, this keeps the answer's
			// text only in responseDump, and only when debug is set.
			if (debug) {
				responseDump = text;
			}
			if (code != 200) {
				throw new IOException("HTTP " + code + " from " + url);
			}
		} finally {
			c.disconnect();
		}
	}
}
