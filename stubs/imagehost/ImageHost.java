package imagehost;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's remote image host (AppConfigInfo.HTTP_HOST, read by WallpaperUtils.getImageUrl):
 * a plain static file server for the images that the wallpaper database's rows name, from a folder
 * (by default stubs/imagehost/files). GET /path answers the file's bytes, or 404.
 * Start: java stubs/imagehost/ImageHost.java [port, default 8080] [folder]
 */
public class ImageHost {

  public static HttpServer start(String host, int port, File root) throws IOException {
    String base = root.getCanonicalPath() + File.separator;
    HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
    server.createContext("/", exchange -> {
      String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
      File file = new File(root, path).getCanonicalFile();
      byte[] body = file.getPath().startsWith(base) && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
      if (body == null) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
      exchange.close();
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    File root = new File(args.length > 1 ? args[1] : "stubs/imagehost/files");
    HttpServer server = start("127.0.0.1", port, root);
    System.out.println("image host: http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + root.getAbsolutePath());
  }
}
