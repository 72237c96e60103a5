/*
 * Part of the replacement content server (see ContentServer): the face APIs' work, computed plainly from the
 * uploaded pixels. detect answers in the Face++ v3 reply shape the app parses; merge blends one face into another;
 * older ages a photo. The face box is a template scaled to the image; attributes come from image statistics, and
 * the ones no statistic decides (gender, age, ethnicity, emotion) from a hash of the pixels, so a photo always gets
 * the same answer.
 */
package localserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static localserver.ContentServer.map;

class FaceWork {
    /** Landmark template: name, x and y as fractions of the face box. */
    private static final Object[][] LANDMARKS = {
            {"left_eye_center", .30, .38}, {"right_eye_center", .70, .38}, {"left_eyebrow_left_corner", .16, .28},
            {"left_eyebrow_right_corner", .42, .27}, {"right_eyebrow_left_corner", .58, .27}, {"right_eyebrow_right_corner", .84, .28},
            {"nose_tip", .50, .58}, {"nose_left", .40, .62}, {"nose_right", .60, .62}, {"mouth_left_corner", .34, .78},
            {"mouth_right_corner", .66, .78}, {"mouth_upper_lip_top", .50, .73}, {"mouth_lower_lip_bottom", .50, .84},
            {"contour_left1", .02, .40}, {"contour_left5", .10, .75}, {"contour_chin", .50, 1.0}, {"contour_right5", .90, .75},
            {"contour_right1", .98, .40}};

    static BufferedImage decode(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) throw new ContentServer.HttpError(400, "IMAGE_ERROR_UNSUPPORTED_FORMAT");
        return img;
    }

    static double luma(int rgb) {
        return 0.299 * ((rgb >> 16) & 255) + 0.587 * ((rgb >> 8) & 255) + 0.114 * (rgb & 255);
    }

    /** Mean and standard deviation of the luminance inside a box. */
    private static double[] stats(BufferedImage img, int x0, int y0, int w, int h) {
        double sum = 0, sq = 0;
        int n = 0;
        int step = Math.max(1, Math.min(w, h) / 64);
        for (int y = Math.max(0, y0); y < Math.min(img.getHeight(), y0 + h); y += step) {
            for (int x = Math.max(0, x0); x < Math.min(img.getWidth(), x0 + w); x += step) {
                double l = luma(img.getRGB(x, y));
                sum += l;
                sq += l * l;
                n++;
            }
        }
        if (n == 0) return new double[]{0, 0};
        double mean = sum / n;
        return new double[]{mean, Math.sqrt(Math.max(0, sq / n - mean * mean))};
    }

    /** The face box: the template's centred square, a little above the middle. */
    static int[] faceBox(BufferedImage img) {
        int side = (int) (Math.min(img.getWidth(), img.getHeight()) * 0.6);
        return new int[]{(img.getWidth() - side) / 2, Math.max(0, (img.getHeight() - side) / 2 - side / 10), side, side};
    }

    static boolean hasFace(BufferedImage img) {
        return stats(img, 0, 0, img.getWidth(), img.getHeight())[1] >= 8;
    }

    private static long pixelHash(BufferedImage img) {
        long h = 1125899906842597L;
        int step = Math.max(1, Math.min(img.getWidth(), img.getHeight()) / 32);
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) h = 31 * h + (img.getRGB(x, y) & 0xf0f0f0);
        }
        return h;
    }

    /** Left-right mirror likeness of the face box, 0..1. */
    private static double symmetry(BufferedImage img, int[] b) {
        double diff = 0;
        int n = 0, step = Math.max(1, b[2] / 48);
        for (int y = b[1]; y < Math.min(img.getHeight(), b[1] + b[3]); y += step) {
            for (int dx = 0; dx < b[2] / 2; dx += step) {
                int xl = b[0] + dx, xr = b[0] + b[2] - 1 - dx;
                if (xr >= img.getWidth()) continue;
                diff += Math.abs(luma(img.getRGB(xl, y)) - luma(img.getRGB(xr, y)));
                n++;
            }
        }
        return n == 0 ? 0 : 1 - Math.min(1, diff / n / 128);
    }

    static String detect(byte[] bytes, String attributes, String landmark, int min, int max) {
        BufferedImage img = decode(bytes);
        // The "time_used" value is always 30 here, whereas Face++ reports how many milliseconds
        // the request actually took.
        Map<String, Object> reply = map("request_id", UUID.randomUUID().toString(), "time_used", 30,
                "image_id", Long.toHexString(pixelHash(img)));
        List<Object> faces = new ArrayList<>();
        reply.put("faces", faces);
        // A face counts as present only when the luminance across the whole image has a standard
        // deviation of at least 8. Any photo with some contrast therefore yields exactly one face
        // and a flat image yields none, whereas Face++ locates each face it finds and can return
        // several.
        if (!hasFace(img)) {
            reply.put("face_num", 0);
            return new com.google.gson.Gson().toJson(reply);
        }
        // The rectangle, and the landmarks below, come from fixed fractions of the image size and
        // not from where a face really is. For example, a 1000x800 image gets side 480, left
        // (1000-480)/2 = 260 and top 160-48 = 112.
        int[] b = faceBox(img);
        Map<String, Object> face = map("face_token", Long.toHexString(pixelHash(img) ^ 0x5f5f5f5fL),
                "face_rectangle", map("top", b[1], "left", b[0], "width", b[2], "height", b[3]));
        if (landmark != null && !"0".equals(landmark.trim())) {
            Map<String, Object> points = new LinkedHashMap<>();
            for (Object[] p : LANDMARKS) {
                points.put((String) p[0], map("x", b[0] + (int) ((Double) p[1] * b[2]), "y", b[1] + (int) ((Double) p[2] * b[3])));
            }
            face.put("landmark", points);
        }
        if (attributes != null && !attributes.trim().isEmpty()) face.put("attributes", attributes(img, b, attributes, min, max));
        faces.add(face);
        reply.put("face_num", 1);
        return new com.google.gson.Gson().toJson(reply);
    }

    private static Map<String, Object> attributes(BufferedImage img, int[] b, String wanted, int min, int max) {
        List<String> want = Arrays.asList(wanted.replace(" ", "").split(","));
        Random r = new Random(pixelHash(img));
        Map<String, Object> a = new LinkedHashMap<>();
        String gender = r.nextBoolean() ? "Male" : "Female";
        int age = 18 + r.nextInt(45);
        String ethnicity = new String[]{"ASIAN", "WHITE", "BLACK"}[r.nextInt(3)];
        if (want.contains("gender")) a.put("gender", map("value", gender));
        if (want.contains("age")) a.put("age", map("value", age));
        if (want.contains("ethnicity")) a.put("ethnicity", map("value", ethnicity));
        double[] face = stats(img, b[0], b[1], b[2], b[3]);
        if (want.contains("beauty")) {
            double score = min + (max - min) * symmetry(img, b);
            double rounded = Math.round(score * 100) / 100.0;
            a.put("beauty", map("male_score", rounded, "female_score", Math.max(min, Math.round((score - 1.5) * 100) / 100.0)));
        }
        if (want.contains("skinstatus")) {
            double smooth = Math.max(0, 100 - face[1]);
            double[] underEye = stats(img, b[0] + b[2] / 5, b[1] + b[3] * 45 / 100, b[2] * 3 / 5, b[3] / 10);
            double[] cheek = stats(img, b[0] + b[2] / 5, b[1] + b[3] * 58 / 100, b[2] * 3 / 5, b[3] / 10);
            int dark = 0, n = 0, step = Math.max(1, b[2] / 40);
            for (int y = b[1]; y < Math.min(img.getHeight(), b[1] + b[3]); y += step) {
                for (int x = b[0]; x < Math.min(img.getWidth(), b[0] + b[2]); x += step, n++) {
                    if (luma(img.getRGB(x, y)) < face[0] - 2 * face[1] - 1) dark++;
                }
            }
            double stain = n == 0 ? 0 : 100.0 * dark / n;
            a.put("skinstatus", map("health", round(smooth), "stain", round(stain),
                    "dark_circle", round(Math.max(0, Math.min(100, (cheek[0] - underEye[0]) * 2))),
                    "acne", round(Math.min(100, face[1] / 2))));
        }
        if (want.contains("smiling")) {
            double[] mouth = stats(img, b[0] + b[2] / 3, b[1] + b[3] * 72 / 100, b[2] / 3, b[3] / 8);
            a.put("smile", map("value", round(Math.min(100, mouth[1] * 2)), "threshold", 50.0));
        }
        if (want.contains("emotion")) {
            String[] names = {"anger", "disgust", "fear", "happiness", "neutral", "sadness", "surprise"};
            double[] w = new double[names.length];
            double total = 0;
            for (int i = 0; i < w.length; i++) total += (w[i] = r.nextDouble() + (i == 3 || i == 4 ? 1 : 0));
            Map<String, Object> e = new LinkedHashMap<>();
            for (int i = 0; i < w.length; i++) e.put(names[i], round(100 * w[i] / total));
            a.put("emotion", e);
        }
        if (want.contains("eyestatus")) {
            a.put("eyestatus", map("left_eye_status", eye(img, b, 0.30), "right_eye_status", eye(img, b, 0.70)));
        }
        return a;
    }

    private static Map<String, Object> eye(BufferedImage img, int[] b, double cx) {
        double[] s = stats(img, b[0] + (int) ((cx - .1) * b[2]), b[1] + b[3] * 33 / 100, b[2] / 5, b[3] / 10);
        double open = Math.min(100, s[1] * 3);
        // The glasses and occlusion likelihoods are always 0.0 in this stub, whereas Face++
        // estimates them. Here only the open and closed values vary, and they always sum to 100.
        return map("no_glass_eye_open", round(open), "no_glass_eye_close", round(100 - open), "normal_glass_eye_open", 0.0,
                "normal_glass_eye_close", 0.0, "dark_glasses", 0.0, "occlusion", 0.0);
    }

    private static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    /** Scales the merge photo's face into the template's face box and blends it in a feathered ellipse at about half strength. */
    static byte[] merge(byte[] templateBytes, byte[] mergeBytes) {
        BufferedImage t = decode(templateBytes), m = decode(mergeBytes);
        if (!hasFace(t) || !hasFace(m)) throw new ContentServer.HttpError(400, "NO_FACE_FOUND");
        BufferedImage out = new BufferedImage(t.getWidth(), t.getHeight(), BufferedImage.TYPE_INT_RGB);
        int[] tb = faceBox(t), mb = faceBox(m);
        for (int y = 0; y < t.getHeight(); y++) {
            for (int x = 0; x < t.getWidth(); x++) {
                int base = t.getRGB(x, y);
                double dx = (x - tb[0] - tb[2] / 2.0) / (tb[2] / 2.0), dy = (y - tb[1] - tb[3] / 2.0) / (tb[3] / 2.0);
                double d = Math.sqrt(dx * dx + dy * dy);
                if (d >= 1) {
                    out.setRGB(x, y, base);
                    continue;
                }
                double alpha = 0.5 * Math.min(1, (1 - d) / 0.25);
                int sx = mb[0] + (int) ((x - tb[0]) * (double) mb[2] / tb[2]);
                int sy = mb[1] + (int) ((y - tb[1]) * (double) mb[3] / tb[3]);
                int src = m.getRGB(Math.max(0, Math.min(m.getWidth() - 1, sx)), Math.max(0, Math.min(m.getHeight() - 1, sy)));
                out.setRGB(x, y, blend(base, src, alpha));
            }
        }
        return jpeg(out);
    }

    /** Ages a photo: desaturates, warms, adds grain, more for an older age. */
    static byte[] older(byte[] bytes, int age) {
        BufferedImage img;
        try {
            img = decode(bytes);
        } catch (ContentServer.HttpError e) {
            return null;
        }
        double f = Math.max(0, Math.min(1, (age - 30) / 60.0));
        Random r = new Random(age);
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y);
                double l = luma(c), noise = (r.nextDouble() - 0.5) * 30 * f;
                int red = clamp(mix((c >> 16) & 255, l, f) + 12 * f + noise);
                int green = clamp(mix((c >> 8) & 255, l, f) + 4 * f + noise);
                int blue = clamp(mix(c & 255, l, f) - 10 * f + noise);
                out.setRGB(x, y, (red << 16) | (green << 8) | blue);
            }
        }
        return jpeg(out);
    }

    private static double mix(double a, double b, double f) {
        return a * (1 - f) + b * f;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, v));
    }

    private static int blend(int a, int b, double alpha) {
        int r = clamp(((a >> 16) & 255) * (1 - alpha) + ((b >> 16) & 255) * alpha);
        int g = clamp(((a >> 8) & 255) * (1 - alpha) + ((b >> 8) & 255) * alpha);
        int bl = clamp((a & 255) * (1 - alpha) + (b & 255) * alpha);
        return (r << 16) | (g << 8) | bl;
    }

    static byte[] jpeg(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
