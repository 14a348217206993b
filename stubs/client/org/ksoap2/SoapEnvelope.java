// Stand-in for the ksoap2 class of that name: only the SOAP version constant the app uses.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
}
