// Stand-in for the ksoap2 class of that name: a SOAP method call and its properties, in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	final String namespace, name;
	final List<String[]> properties = new ArrayList<String[]>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		// Values are kept as String.valueOf text, with null stored as "", unlike ksoap2, which
		// keeps the value object as given.
		properties.add(new String[] { name, value == null ? "" : String.valueOf(value) });
		return this;
	}
}
