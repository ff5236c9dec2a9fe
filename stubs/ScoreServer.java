// Stand-in for the ranking server at scores.example, which cannot be had here.
// Run: java stubs/ScoreServer.java PORT FILE, where FILE holds lines of "name,score".
// GET /ambilskor.php answers {"skor":[{"name":...,"score":...},...]} from FILE as it is then.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

public class ScoreServer {
	public static void main(String[] args) throws Exception {
		Path file = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/ambilskor.php", ex -> {
			StringJoiner skor = new StringJoiner(",", "{\"skor\":[", "]}");
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
				int koma = line.lastIndexOf(',');
				if (koma > 0)
					skor.add("{\"name\":\"" + line.substring(0, koma).trim().replace("\\", "\\\\").replace("\"", "\\\"")
						+ "\",\"score\":" + Integer.parseInt(line.substring(koma + 1).trim()) + "}");
			}
			byte[] body = skor.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.out.println("ScoreServer on 127.0.0.1:" + args[0] + " from " + file);
	}
}
