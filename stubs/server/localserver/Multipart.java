/* Part of the replacement content server (see ContentServer): reads a multipart/form-data request body. */
package localserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class Multipart {
    private final Map<String, byte[]> parts = new HashMap<>();

    static Multipart parse(String contentType, byte[] body) {
        Multipart mp = new Multipart();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new ContentServer.HttpError(400, "MISSING_ARGUMENTS: not multipart");
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(body, start + 2, next - 2);
            int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headEnd >= 0) {
                String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    mp.parts.put(name, Arrays.copyOfRange(part, headEnd + 4, part.length));
                }
            }
            pos = next;
        }
        return mp;
    }

    byte[] bytes(String name) {
        return parts.get(name);
    }

    String text(String name) {
        byte[] b = parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    String textOr(String name, String def) {
        String t = text(name);
        return t == null ? def : t;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
