// Stand-in for the dash camera's HTTP CGI (Config.cgi, FWupload.cgi, /action/upload, its SD card, its menu XML)
// and for the maker's download server (host downloads.example), both on one loopback port. Test-only, JDK only.
// Data comes read-only from stubs/server-data/; the camera's part is copied into a working folder at each start.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StubServer {
    private static final File DATA = new File("stubs/server-data");
    private static final String DOWNLOAD_HOST = "downloads.example";
    private static final String OK = "0\nOK\n";
    private static final String ERROR = "703\nERROR\n";
    private static final String RECORD = "Camera.Preview.MJPEG.status.record";
    private static final Pattern MENU = Pattern.compile("(?s)<menu\\s[^>]*?\\bid=\"([^\"]*)\".*?</menu>");
    private static final Pattern MENU_PART = Pattern.compile("cammenu([1-4])\\.xml");
    private static final Pattern NAME_TIME = Pattern.compile("\\d{4}_\\d{2}_\\d{2}_\\d{6}");

    private final File workDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, String> initial = new LinkedHashMap<>();
    private final Map<String, String> state = new LinkedHashMap<>();
    private final List<String> menus = new ArrayList<>();   // each <menu> element of cammenu.xml as text
    private final List<String> menuIds = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> served = new LinkedHashMap<>();   // download paths answered with a given body

    private record Part(String name, String filename, byte[] data) {
    }

    private StubServer(File workDir) throws IOException {
        this.workDir = workDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    // Binds 127.0.0.1 on a free port, copies the camera's data into workDir and serves
    public static StubServer start(File workDir) throws IOException {
        StubServer s = new StubServer(workDir);
        s.reset();
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized String get(String property) {
        return state.get(property);
    }

    public synchronized void set(String property, String value) {
        state.put(property, value);
    }

    public File cardDir() {
        return new File(workDir, "card");
    }

    public File uploadsDir() {
        return new File(workDir, "uploads");
    }

    // Until the next reset, the download server answers path with body instead of its file
    public synchronized void serve(String path, String body) {
        served.put(path, body);
    }

    // Path and query of every request, in arrival order
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    // Back to the initial state: fresh copy of the data, empty uploads and log
    public synchronized void reset() throws IOException {
        deleteContents(workDir);
        Path from = new File(DATA, "camera").toPath();
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : paths.collect(Collectors.toList())) {
                Path to = workDir.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                    stampFromName(to.toFile());
                }
            }
        }
        cardDir().mkdirs();
        uploadsDir().mkdirs();
        initial.clear();
        for (String line : Files.readAllLines(new File(workDir, "state.properties").toPath())) {
            int eq = line.indexOf('=');
            if (!line.startsWith("#") && eq > 0) {
                initial.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        state.clear();
        state.putAll(initial);
        served.clear();
        menus.clear();
        menuIds.clear();
        Matcher m = MENU.matcher(Files.readString(new File(workDir, "cammenu.xml").toPath()));
        while (m.find()) {
            menus.add(m.group());
            menuIds.add(m.group(1));
        }
        synchronized (log) {
            log.clear();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            synchronized (log) {
                log.add(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            // absolute-form requests (through the proxy setting) name the host in the URI, the others in Host
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String given;
            synchronized (this) {
                given = served.get(uri.getPath());
            }
            if (DOWNLOAD_HOST.equalsIgnoreCase(host) && given != null) {
                reply(ex, 200, given);
            } else if (DOWNLOAD_HOST.equalsIgnoreCase(host)) {
                sendFile(ex, new File(DATA, "download" + uri.getPath()));
            } else {
                camera(ex, uri, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, e.toString());
        } finally {
            ex.close();
        }
    }

    private synchronized void camera(HttpExchange ex, URI uri, byte[] body) throws IOException {
        String path = uri.getPath();
        switch (path) {
            case "/cgi-bin/Config.cgi":
                reply(ex, 200, config(uri.getRawQuery()));
                break;
            case "/cgi-bin/FWupload.cgi":
                String answer = fwUpload(ex, body);
                if (answer != null) {
                    reply(ex, 200, answer);
                }
                break;
            case "/action/upload":
                for (Part part : parts(ex, body)) {
                    if ("file".equals(part.name())) {
                        Files.write(new File(uploadsDir(), part.filename()).toPath(), part.data());
                    }
                }
                reply(ex, 200, OK);
                break;
            case "/cammenu.xml":
            case "/cdv/cammenu.xml":
                reply(ex, 200, menuXml(0, menus.size()));
                break;
            default:
                sendFile(ex, path.startsWith("/SD/") ? sdFile(path) : null);
        }
    }

    private String config(String rawQuery) throws IOException {
        String action = "";
        List<String> props = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (name.equals("action")) {
                action = value;
            } else if (name.equals("property")) {
                props.add(value);
            } else if (name.equals("value")) {
                values.add(value);
            }
        }
        switch (action) {
            case "get":
                StringBuilder sb = new StringBuilder();
                for (String p : props) {
                    sb.append(getReply(p));
                }
                return sb.toString();
            case "set":
                String reply = OK;
                for (int i = 0; i < props.size(); i++) {
                    if (!setValue(props.get(i), i < values.size() ? values.get(i) : "")) {
                        reply = ERROR;
                    }
                }
                return reply;
            case "dir":
                return props.isEmpty() ? ERROR : dir(props.get(0));
            case "del":
                File f = props.isEmpty() ? null : sdFile(props.get(0));
                return f != null && f.isFile() && f.delete() ? OK : ERROR;
            default:
                return ERROR;
        }
    }

    private String getReply(String p) {
        if (p.equals("Camera.Menu.*")) {
            StringBuilder sb = new StringBuilder(OK);
            state.forEach((k, v) -> {
                if (k.startsWith("Camera.Menu.")) {
                    sb.append(k).append('=').append(v).append('\n');
                }
            });
            return sb.toString();
        }
        Matcher part = MENU_PART.matcher(p);
        if (part.matches()) {
            // one quarter of the menus, escaped; the app unescapes and joins the four into one document
            int n = Integer.parseInt(part.group(1));
            return menuXml((n - 1) * menus.size() / 4, n * menus.size() / 4)
                    .replace("<", "&lt;").replace(">", "&gt;");
        }
        if (p.startsWith("Updata.")) {
            return OK;
        }
        String v = state.get(p);
        return v == null ? ERROR : OK + p + "=" + v + "\n";
    }

    // Stores one property; false when the camera refuses it
    private boolean setValue(String p, String v) throws IOException {
        if (p.equals("Video") && v.equals("record")) {
            if (state.getOrDefault("Camera.Menu.SD0", "").toUpperCase().startsWith("ERROR")) {
                return false;
            }
            state.put(RECORD, "Recording".equals(state.get(RECORD)) ? "Standby" : "Recording");
        } else if (p.equals("SdFarmt")) {
            deleteContents(cardDir());
        } else if (p.equals("FactoryReset")) {
            for (String id : menuIds) {
                restore("Camera.Menu." + id);
            }
            restore("Camera.Menu.EV");
        } else if (p.equals("Exposure")) {
            state.put("Camera.Menu.EV", v);
        } else if (state.containsKey("Camera.Menu." + p)) {
            state.put("Camera.Menu." + p, v);   // a menu setting (VideoRes=1440P30): read back as Camera.Menu.<id>
        }
        state.put(p, v);
        return true;
    }

    private void restore(String key) {
        if (initial.containsKey(key)) {
            state.put(key, initial.get(key));
        }
    }

    // The menus [from, to) with each <sel> set to its Camera.Menu.<id>, inside <camera> where the document starts/ends
    private String menuXml(int from, int to) {
        StringBuilder sb = new StringBuilder(from == 0 ? "<camera>\n" : "");
        for (int i = from; i < to; i++) {
            String v = state.get("Camera.Menu." + menuIds.get(i));
            String menu = menus.get(i);
            if (v != null) {
                menu = menu.replaceFirst("<sel>[^<]*</sel>", Matcher.quoteReplacement("<sel>" + v + "</sel>"));
            }
            sb.append(menu).append('\n');
        }
        return sb.append(to == menus.size() ? "</camera>" : "").toString();
    }

    // The files under card/<folder>, as the camera lists them
    private String dir(String folder) throws IOException {
        StringBuilder sb = new StringBuilder("<DCIM>\n");
        File dir = new File(cardDir(), folder);
        if (dir.isDirectory()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                for (Path p : paths.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    File f = p.toFile();
                    sb.append("<file><name>/SD/")
                            .append(cardDir().toPath().relativize(p).toString().replace(File.separatorChar, '/'))
                            .append("</name><size>").append(f.length())
                            .append("</size><time>").append(format.format(new Date(f.lastModified())))
                            .append("</time></file>\n");
                }
            }
        }
        return sb.append("</DCIM>\n").toString();
    }

    // One segment per request: <base><NNN>, the last <base><NNN>end; appended to uploads/<base>.
    // Null: no answer at all, the connection just closes (Test.dropUpload times)
    private String fwUpload(HttpExchange ex, byte[] body) throws IOException {
        int drop = Integer.parseInt(state.getOrDefault("Test.dropUpload", "0"));
        if (drop > 0) {
            state.put("Test.dropUpload", String.valueOf(drop - 1));
            return null;
        }
        int reject = Integer.parseInt(state.getOrDefault("Test.reject207", "0"));
        if (reject > 0) {
            state.put("Test.reject207", String.valueOf(reject - 1));
            return "207\n";
        }
        for (Part part : parts(ex, body)) {
            String segment = part.filename().replaceFirst("end$", "");
            File file = new File(uploadsDir(), segment.substring(0, segment.length() - 3));
            try (OutputStream out = new FileOutputStream(file, !segment.endsWith("000"))) {
                out.write(part.data());
            }
        }
        return OK;
    }

    private File sdFile(String path) {
        return path.startsWith("/SD/") ? new File(cardDir(), path.substring(4)) : null;
    }

    // Camera files keep the time their name carries (2026_12_01_100000_F.MP4), as on the camera
    private static void stampFromName(File f) {
        Matcher m = NAME_TIME.matcher(f.getName());
        if (m.find()) {
            try {
                f.setLastModified(new SimpleDateFormat("yyyy_MM_dd_HHmmss").parse(m.group()).getTime());
            } catch (ParseException ignored) {
                // not a time after all
            }
        }
    }

    private static void deleteContents(File dir) throws IOException {
        if (!dir.exists()) {
            return;
        }
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            for (Path p : paths.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                if (!p.equals(dir.toPath())) {
                    Files.delete(p);
                }
            }
        }
    }

    // The parts of a multipart/form-data body
    private static List<Part> parts(HttpExchange ex, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!b.find()) {
            return parts;
        }
        byte[] delim = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];   // CRLF + body, so that every delimiter has its CRLF
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0) {
            int head = pos + delim.length + 2;
            int data = indexOf(all, blank, head);
            int next = data < 0 ? -1 : indexOf(all, delim, data + 4);
            if (next < 0) {
                break;   // the closing delimiter
            }
            String headers = new String(all, head, data - head, StandardCharsets.ISO_8859_1);
            parts.add(new Part(param(headers, "name"), param(headers, "filename"),
                    Arrays.copyOfRange(all, data + 4, next)));
            pos = next;
        }
        return parts;
    }

    private static String param(String headers, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendFile(HttpExchange ex, File f) throws IOException {
        if (f == null || !f.isFile()) {
            reply(ex, 404, "");
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
