package com.ruoyi.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the file service: POST /upload stores the multipart part "file" in a temporary
 * folder and answers {code:200, msg, data:{name, url}}; GET /files/{name} serves a stored file back.
 */
class FileHandler {

    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"(?:; *filename=\"([^\"]*)\")?");

    private final Path folder;

    private final AtomicLong ids = new AtomicLong();

    FileHandler(Path folder) {
        this.folder = folder;
    }

    void upload(HttpExchange exchange) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(Http.bytes(exchange), StandardCharsets.ISO_8859_1);
        if (b >= 0) {
            String boundary = "--" + contentType.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
            for (String part : body.split(Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) {
                    continue;
                }
                Matcher m = FILE_PART.matcher(part.substring(0, headersEnd));
                if (m.find()) {
                    String original = m.group(1) == null ? "file" : new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    String content = part.substring(headersEnd + 4, part.length() - 2); // less the CRLF before the next boundary
                    String name = ids.incrementAndGet() + "_" + original.substring(Math.max(original.lastIndexOf('/'), original.lastIndexOf('\\')) + 1)
                            .replaceAll("[^A-Za-z0-9._-]", "_");
                    Files.write(folder.resolve(name), content.getBytes(StandardCharsets.ISO_8859_1));
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    String url = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/files/" + name;
                    Http.json(exchange, 200, Map.of("code", 200, "msg", "success", "data", Map.of("name", name, "url", url)));
                    return;
                }
            }
        }
        Http.json(exchange, 200, Map.of("code", 500, "msg", "no multipart part named file"));
    }

    void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = folder.resolve(name).normalize();
        if (!file.getParent().equals(folder) || !Files.isRegularFile(file)) {
            Http.json(exchange, 404, Map.of("code", 404, "msg", "file " + name + " not found"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        Http.send(exchange, 200, Files.readAllBytes(file));
    }
}
