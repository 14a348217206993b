// Stand-in for the app's SOAP web service: an in-memory server on 127.0.0.1, seeded from stubs/standin/data.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Runs an in-memory SOAP server on the loopback address at /webservice.asmx. The constructor loads
 * members and listings, then each area registers its actions into a shared map. Seeding adds 42
 * copies of the first listing, with keys above the highest seeded key. Each request's action comes
 * from the SOAPAction header, without quotes or an "xml/" prefix, or else from the name of the
 * first Body element, whose child elements become the request map. An unknown action or any
 * exception returns a 500 SOAP fault.
 */
public final class StandInService {
	public interface Method {
		String call(Map<String, String> req) throws Exception;
	}

	static final String ENV = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>";

	public final List<Map<String, String>> members = Collections.synchronizedList(new ArrayList<>());
	public final List<Map<String, String>> listings = Collections.synchronizedList(new ArrayList<>());
	public final Accounts accounts;
	public final Listings listingArea;
	public final Folders folders;
	public final Caveat caveat;
	public final Posting posting;

	private final Map<String, Method> methods = new ConcurrentHashMap<>();
	private long lastKey;
	private HttpServer server;
	private ExecutorService pool;

	private StandInService() {
		members.addAll(readTable("members"));
		seedListings();
		accounts = new Accounts(this);
		listingArea = new Listings(this);
		folders = new Folders(this);
		caveat = new Caveat(this);
		posting = new Posting(this);
	}

	/** Listings from listings.tsv (photo names turned into Base64), plus copies of the first row so its search has pages. */
	private void seedListings() {
		for (Map<String, String> l : readTable("listings")) {
			for (String f : Listings.PHOTOS) {
				String name = l.getOrDefault(f, "");
				l.put(f, name.isEmpty() ? "" : photo(name));
			}
			for (String f : Listings.ROW) l.putIfAbsent(f, "");
			for (String f : Listings.DETAIL) l.putIfAbsent(f, "");
			listings.add(l);
			lastKey = Math.max(lastKey, Long.parseLong(l.get("PropPKey")));
		}
		Map<String, String> t = listings.get(0);
		for (int i = 1; i <= 42; i++) {
			Map<String, String> l = new LinkedHashMap<>(t);
			l.put("PropPKey", String.valueOf(++lastKey));
			l.put("Price", String.valueOf(Long.parseLong(t.get("Price")) - 60000 + i * 5000));
			l.put("NoOfBedRooms", String.valueOf(2 + i % 3));
			l.put("Blk", String.valueOf(300 + i));
			l.put("UnitNo", "#" + String.format("%02d", 2 + i % 12) + "-" + (100 + i));
			l.put("PostedDate", LocalDate.parse(t.get("PostedDate")).plusDays(i).toString());
			listings.add(l);
		}
	}

	public static StandInService start(int port) throws IOException {
		StandInService s = new StandInService();
		s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		s.server.createContext("/webservice.asmx", s::handle);
		s.pool = Executors.newCachedThreadPool(r -> {
			Thread th = new Thread(r, "standin");
			th.setDaemon(true);
			return th;
		});
		s.server.setExecutor(s.pool);
		s.server.start();
		return s;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/webservice.asmx";
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		StandInService s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(s.url());
		Thread.currentThread().join();
	}

	public void register(String action, Method m) {
		methods.put(action, m);
	}

	public synchronized String newKey() {
		return String.valueOf(++lastKey);
	}

	public Map<String, String> member(String user) {
		synchronized (members) {
			for (Map<String, String> m : members) {
				if (m.get("user").equals(user)) return m;
			}
		}
		return null;
	}

	private void handle(HttpExchange x) throws IOException {
		int code = 200;
		String out;
		try {
			String action = x.getRequestHeaders().getFirst("SOAPAction");
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(x.getRequestBody().readAllBytes()));
			Element call = firstElement(d.getElementsByTagNameNS("*", "Body").item(0));
			String method = call.getLocalName();
			Map<String, String> req = new LinkedHashMap<>();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) req.put(n.getLocalName(), n.getTextContent());
			}
			action = action == null ? method : action.replace("\"", "").trim();
			if (action.startsWith("xml/")) action = action.substring(4);
			Method m = methods.get(action);
			if (m == null) {
				code = 500;
				out = fault("soap:Client", "Unknown action " + action);
			} else {
				out = "<" + method + "Response xmlns=\"xml\">" + m.call(req) + "</" + method + "Response>";
			}
		} catch (Exception e) {
			code = 500;
			out = fault("soap:Server", String.valueOf(e));
		}
		byte[] b = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + ENV + out + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		x.sendResponseHeaders(code, b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) return (Element) n;
		}
		throw new IllegalArgumentException("empty soap:Body");
	}

	private static String fault(String code, String text) {
		return "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + esc(text) + "</faultstring></soap:Fault>";
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static String result(String method, String value) {
		return "<" + method + "Result>" + esc(value) + "</" + method + "Result>";
	}

	public static String rows(List<Map<String, String>> rows, String... fields) {
		StringBuilder b = new StringBuilder("<NewDataSet>");
		for (Map<String, String> r : rows) {
			b.append("<Table>");
			for (String f : fields.length > 0 ? List.of(fields) : r.keySet()) {
				b.append('<').append(f).append('>').append(esc(r.get(f))).append("</").append(f).append('>');
			}
			b.append("</Table>");
		}
		return b.append("</NewDataSet>").toString();
	}

	private static Path data(String name) {
		return Path.of(System.getProperty("standin.data", "stubs/standin/data"), name);
	}

	public static List<Map<String, String>> readTable(String name) {
		try {
			List<String> lines = Files.readAllLines(data(name + ".tsv"), StandardCharsets.UTF_8);
			String[] cols = lines.get(0).split("\t");
			List<Map<String, String>> t = new ArrayList<>();
			for (String line : lines.subList(1, lines.size())) {
				if (line.isEmpty()) continue;
				String[] v = line.split("\t", -1);
				Map<String, String> r = new LinkedHashMap<>();
				for (int i = 0; i < cols.length; i++) r.put(cols[i], i < v.length ? v[i] : "");
				t.add(r);
			}
			return t;
		} catch (IOException e) {
			throw new IllegalStateException("stand-in data " + name, e);
		}
	}

	public static String photo(String name) {
		try {
			return Base64.getEncoder().encodeToString(Files.readAllBytes(data("photos").resolve(name)));
		} catch (IOException e) {
			throw new IllegalStateException("stand-in photo " + name, e);
		}
	}
}
