// Stand-in for SVGAPlayer's (not served) SVGAParser.
// Reads an .svga stream: a zip (images plus movie.spec JSON with viewBox/fps/frames) or a zlib-packed
// movie, whose embedded PNG images are taken out; the result is handed back on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private static final byte[] PNG_START = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    private static final byte[] PNG_END = {'I', 'E', 'N', 'D'};

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reading and parsing run on the calling thread, so a call from the main thread blocks it for
     * the whole decode; SVGAParser does this work on its own background threads. cacheKey is
     * ignored here, while SVGAParser uses it to cache the unzipped movie.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, final ParseCompletion callback, boolean closeInputStream) {
        SVGAVideoEntity entity = null;
        try {
            byte[] bytes = readAll(inputStream);
            entity = bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' ? parseZip(bytes) : parsePacked(bytes);
        } catch (Exception ignored) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        final SVGAVideoEntity result = entity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            }
        });
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws Exception {
        List<Bitmap> images = new ArrayList<>();
        JSONObject params = null;
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            byte[] data = readAll(zip);
            // Only movie.spec is read. A movie.binary entry goes to the image branch and is
            // dropped when it fails to decode, whereas SVGAParser prefers movie.binary.
            if (entry.getName().endsWith("movie.spec")) {
                JSONObject movie = new JSONObject(new String(data, "UTF-8"));
                params = movie.optJSONObject("movie");
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    images.add(bitmap);
                }
            }
        }
        zip.close();
        float width = 0;
        float height = 0;
        int fps = 20;
        int frames = 0;
        if (params != null) {
            JSONObject viewBox = params.optJSONObject("viewBox");
            if (viewBox != null) {
                width = (float) viewBox.optDouble("width", 0);
                height = (float) viewBox.optDouble("height", 0);
            }
            fps = params.optInt("fps", fps);
            frames = params.optInt("frames", frames);
        }
        return entity(width, height, fps, frames, images);
    }

    /**
     * SVGAParser decodes the inflated bytes as a protobuf movie with its view box, fps, frames and
     * sprites. Here they are only scanned for PNGs, so a packed movie always gets 20 fps, one
     * frame and the first image's size.
     */
    private static SVGAVideoEntity parsePacked(byte[] bytes) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, count);
        }
        inflater.end();
        byte[] movie = out.toByteArray();
        List<Bitmap> images = new ArrayList<>();
        int start = indexOf(movie, PNG_START, 0);
        while (start >= 0) {
            int end = indexOf(movie, PNG_END, start);
            if (end < 0) {
                break;
            }
            // IEND is followed by its 4-byte CRC.
            int length = end + PNG_END.length + 4 - start;
            Bitmap bitmap = BitmapFactory.decodeByteArray(movie, start, length);
            if (bitmap != null) {
                images.add(bitmap);
            }
            start = indexOf(movie, PNG_START, start + length);
        }
        if (images.isEmpty()) {
            throw new IOException("no images in movie");
        }
        return entity(0, 0, 20, 0, images);
    }

    private static SVGAVideoEntity entity(float width, float height, int fps, int frames, List<Bitmap> images) {
        if ((width <= 0 || height <= 0) && !images.isEmpty()) {
            width = images.get(0).getWidth();
            height = images.get(0).getHeight();
        }
        return new SVGAVideoEntity(width, height, fps > 0 ? fps : 20, frames > 0 ? frames : 1, images);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
