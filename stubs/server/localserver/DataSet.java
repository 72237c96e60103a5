/*
 * Part of the replacement content server (see ContentServer): the small data set written for it (horoscope phrase
 * banks, articles, quizzes, wallpapers, posters) and the rules that pick from it per request.
 */
package localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static localserver.ContentServer.map;

class DataSet {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    /** Element of each sign: 0 fire, 1 earth, 2 air, 3 water; modality is index % 3 (cardinal, fixed, mutable). */
    private static final String[] ELEMENT_WORDS = {"fire", "earth", "air", "water"};
    private static final String[][] TRAITS = {
            {"bold", "restless", "eager"}, {"steady", "patient", "sensual"}, {"curious", "quick", "playful"},
            {"caring", "intuitive", "protective"}, {"warm", "generous", "proud"}, {"careful", "precise", "helpful"},
            {"fair", "charming", "sociable"}, {"intense", "private", "loyal"}, {"free", "hopeful", "frank"},
            {"ambitious", "disciplined", "practical"}, {"original", "independent", "humane"}, {"dreamy", "gentle", "wise"}};
    private static final String[] OPENINGS = {
            "Your %s heart wakes up early today, %s.",
            "Your %s side takes the lead, %s.",
            "Your %s mood colours the hours ahead, %s.",
            "Trust your %s instincts, %s."};
    private static final String[] BODY = {
            "A conversation you have put off turns out easier than you feared.",
            "Money matters ask for a second look before you sign anything.",
            "Someone close wants your attention more than your advice.",
            "A small risk at work pays off if you keep the details straight.",
            "Rest is not a luxury now; an early night clears your head.",
            "An old friend brings news that changes your plans for the better.",
            "Love grows in quiet moments rather than grand gestures.",
            "Finish what you started before you chase the next bright idea.",
            "Your generosity is noticed, but keep something back for yourself.",
            "A message arrives that settles a question you carried for weeks.",
            "Let others set the pace for once; you learn a lot by following.",
            "Creative work flows when you stop judging the first draft."};
    private static final String[] CLOSINGS = {
            "Lucky hour: late afternoon.", "Wear something %s-toned for luck.", "Keep your %s energy grounded.",
            "The stars favour honest words."};

    private final Map<Integer, Integer> views = new ConcurrentHashMap<>();

    static long seed(String kind, int sign, String period) {
        return (kind + "|" + sign + "|" + period).hashCode() * 31L + sign;
    }

    /** A text of n sentences for a sign and period, picked deterministically from the phrase bank. */
    String text(String kind, int sign, String period, int n) {
        Random r = new Random(seed(kind, sign, period));
        String[] t = TRAITS[sign];
        String element = ELEMENT_WORDS[sign % 4];
        StringBuilder sb = new StringBuilder(String.format(Locale.US, OPENINGS[r.nextInt(OPENINGS.length)],
                t[r.nextInt(t.length)], SIGNS[sign]));
        List<String> body = new ArrayList<>(Arrays.asList(BODY));
        for (int i = 0; i < n - 2 && !body.isEmpty(); i++) sb.append(' ').append(body.remove(r.nextInt(body.size())));
        sb.append(' ').append(String.format(Locale.US, CLOSINGS[r.nextInt(CLOSINGS.length)], element));
        return sb.toString();
    }

    /** Three distinct match signs (love, friends, career), never the own sign: same element, a friendly element, same modality. */
    String matches(int sign, String period) {
        Random r = new Random(seed("matches", sign, period));
        int friendly = new int[]{2, 3, 0, 1}[sign % 4];
        List<Integer> used = new ArrayList<>();
        used.add(sign);
        int love = pick(r, used, s -> s % 4 == sign % 4 || s % 4 == friendly);
        int friends = pick(r, used, s -> s % 4 == friendly || s % 4 == sign % 4);
        int career = pick(r, used, s -> s % 3 == sign % 3);
        return SIGNS[love] + "," + SIGNS[friends] + "," + SIGNS[career];
    }

    private static int pick(Random r, List<Integer> used, java.util.function.IntPredicate rule) {
        List<Integer> c = new ArrayList<>();
        for (int s = 0; s < 12; s++) if (!used.contains(s) && rule.test(s)) c.add(s);
        if (c.isEmpty()) for (int s = 0; s < 12; s++) if (!used.contains(s)) c.add(s);
        int s = c.get(r.nextInt(c.size()));
        used.add(s);
        return s;
    }

    Map<String, Object> ratings(int sign, String period) {
        Random r = new Random(seed("ratings", sign, period));
        Map<String, Object> m = map("Vibe", String.valueOf(1 + r.nextInt(5)));
        for (String k : new String[]{"Sex", "Success", "Hustle"}) m.put(k, String.valueOf(1 + r.nextInt(5)));
        return m;
    }

    /** Compatibility of two lower-case sign names; symmetric, from element, modality and polarity. */
    List<Object> compatibility(String h1, String h2) {
        int a = signIndex(h1), b = signIndex(h2);
        double p = 0.45;
        if (a % 4 == b % 4) p += 0.30;
        else if ((a % 2) == (b % 2)) p += 0.22;
        if (a % 3 != b % 3) p += 0.10;
        if (a == b) p -= 0.05;
        p += ((a * 7 + b * 7 + a * b) % 10) / 100.0;
        p = Math.min(0.98, Math.round(p * 100) / 100.0);
        String title = p >= 0.8 ? "A natural match" : p >= 0.65 ? "Good chemistry with some work" : "Opposites that need patience";
        String content = SIGNS[a] + " (" + ELEMENT_WORDS[a % 4] + ") and " + SIGNS[b] + " (" + ELEMENT_WORDS[b % 4] + "): "
                + (a % 4 == b % 4 ? "you share an element and understand each other's rhythm without words. "
                : a % 2 == b % 2 ? "your elements feed each other, so the spark is easy to keep alive. "
                : "your elements pull in different directions, which makes the bond interesting and demanding. ")
                + "The " + TRAITS[a][0] + " " + SIGNS[a] + " brings drive, the " + TRAITS[b][1] + " " + SIGNS[b] + " brings balance.";
        List<Object> list = new ArrayList<>();
        Map<String, Object> m = map("type", 0, "title", title, "content", content);
        m.put("percentage", p);
        m.put("adId", 0);
        list.add(m);
        return list;
    }

    private static int signIndex(String name) {
        for (int i = 0; i < 12; i++) if (SIGNS[i].equalsIgnoreCase(name.trim())) return i;
        throw new ContentServer.HttpError(400, "unknown sign " + name);
    }

    // --- articles: id, category, title, date, three images?, paragraphs
    private static final Object[][] ARTICLES = {
            {1, "Love", "Five signs that fall in love fast", "2026-12-10", false},
            {2, "Love", "How each sign says sorry", "2026-12-08", true},
            {3, "Funny", "Your sign as a houseplant", "2026-12-12", false},
            {4, "Funny", "What each sign does at 3 a.m.", "2026-12-05", true},
            {5, "Personality", "The hidden strength of water signs", "2026-12-11", false},
            {6, "Personality", "Why air signs need space", "2026-12-02", false},
            {7, "Career", "The best job for every sign", "2026-12-09", true},
            {8, "Career", "How fire signs lead a team", "2026-12-01", false},
            {9, "Love", "Earth signs and slow romance", "2026-11-28", false},
            {10, "Career", "Saving money, sign by sign", "2026-11-25", false},
            {11, "Funny", "Each sign's most-used emoji", "2026-11-20", false},
            {12, "Personality", "What your rising sign says about first impressions", "2026-11-18", false}};

    List<Object> articles(String category, int offset, String base) {
        List<Object[]> rows = new ArrayList<>();
        for (Object[] a : ARTICLES) if (category.equals("Newest") || category.equals("Hottest") || category.equals(a[1])) rows.add(a);
        if (rows.isEmpty()) throw new ContentServer.HttpError(400, "unknown category " + category);
        if (category.equals("Hottest")) {
            rows.sort(Comparator.comparing((Object[] a) -> -views.getOrDefault((Integer) a[0], 0)).thenComparing(a -> (String) a[3], Comparator.reverseOrder()));
        } else {
            rows.sort(Comparator.comparing((Object[] a) -> (String) a[3]).reversed());
        }
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, offset); i < rows.size() && list.size() < 10; i++) {
            Object[] a = rows.get(i);
            Map<String, Object> m = map("id", a[0], "title", a[2], "pub_time", a[3], "image", base + "img/article-" + a[0] + ".jpg");
            if ((Boolean) a[4]) {
                m.put("images", Arrays.asList(base + "img/article-" + a[0] + "-1.jpg", base + "img/article-" + a[0] + "-2.jpg",
                        base + "img/article-" + a[0] + "-3.jpg"));
            }
            list.add(m);
        }
        return list;
    }

    Map<String, Object> article(int id, String base) {
        for (Object[] a : ARTICLES) {
            if ((Integer) a[0] != id) continue;
            views.merge(id, 1, Integer::sum);
            Random r = new Random(id);
            List<Object> paragraphs = new ArrayList<>();
            paragraphs.add(map("type", "paragraph", "content", a[2] + ": a short read for the " + a[1].toString().toLowerCase(Locale.US) + " section."));
            paragraphs.add(map("type", "image", "content", base + "img/article-" + id + "-body.jpg"));
            for (int i = 0; i < 3; i++) paragraphs.add(map("type", "paragraph", "content", BODY[r.nextInt(BODY.length)]));
            return map("title", a[2], "pub_time", a[3], "image", base + "img/article-" + id + ".jpg", "paragraphs", paragraphs);
        }
        throw new ContentServer.HttpError(404, "no article " + id);
    }

    // --- quizzes
    private static final Object[][] TAGS = {{1, "Love Quizzes"}, {7, "Career Quizzes"}, {3, "Quizzes for Girls"},
            {17, "Personality Quizzes"}, {26, "Friendship Quizzes"}};
    /** qid, tagid, name, description */
    private static final Object[][] QUIZZES = {
            {101, 1, "What kind of lover are you?", "Four questions about how you show love."},
            {102, 1, "Is it a crush or the real thing?", "Find out what your heart is telling you."},
            {701, 7, "Which career suits your sign?", "Your work style in four questions."},
            {702, 7, "Are you a born leader?", "See how you act when a team needs you."},
            {301, 3, "Which flower are you?", "A light quiz about your style."},
            {302, 3, "What is your secret talent?", "Discover the gift you underrate."},
            {1701, 17, "Introvert or extrovert?", "Where does your energy come from?"},
            {1702, 17, "How do you handle stress?", "Your calm and your storms."},
            {2601, 26, "What kind of friend are you?", "The role you play in your circle."},
            {2602, 26, "Who is your best friend sign?", "The sign that gets you."}};
    private static final String[] QUESTIONS = {"On a free evening you would rather", "A friend calls with bad news; you",
            "Your favourite season is", "The word that describes you best is"};
    private static final String[][] OPTIONS = {{"Go out with a crowd", "Read at home", "Try something new", "Plan the week"},
            {"Rush over", "Listen for hours", "Make a plan", "Send a gift"}, {"Spring", "Summer", "Autumn", "Winter"},
            {"Brave", "Kind", "Clever", "Calm"}};
    private static final String[][] ANSWERS = {
            {"The Adventurer", "You bring energy and courage wherever you go; people follow your spark."},
            {"The Keeper", "You are the calm centre others lean on; your patience is your power."},
            {"The Explorer", "Your curiosity opens doors; you learn fast and share what you find."},
            {"The Planner", "You see three steps ahead; with you, things get done and stay done."}};

    List<Object> tags(String base) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : TAGS) list.add(map("tagid", t[0], "tagname", t[1], "img_src", base + "img/tag-" + t[0] + ".jpg"));
        return list;
    }

    List<Object> quizzes(int tagId, String base) {
        List<Object> list = new ArrayList<>();
        for (Object[] q : QUIZZES) {
            if ((Integer) q[1] == tagId) list.add(map("qid", q[0], "qname", q[2], "des", q[3], "img_src", base + "img/quiz-" + q[0] + ".jpg"));
        }
        return list;
    }

    private static Object[] quiz(int qid) {
        for (Object[] q : QUIZZES) if ((Integer) q[0] == qid) return q;
        throw new ContentServer.HttpError(404, "no quiz " + qid);
    }

    List<Object> questions(int qid) {
        quiz(qid);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < QUESTIONS.length; i++) {
            List<Object> options = new ArrayList<>();
            for (int o = 0; o < 4; o++) options.add(map("opttext", OPTIONS[(i + qid) % OPTIONS.length][o], "optno", o + 1));
            list.add(map("question", QUESTIONS[(i + qid) % QUESTIONS.length] + "?", "options", options));
        }
        return list;
    }

    Map<String, Object> answer(int qid, int optno) {
        Object[] q = quiz(qid);
        String[] a = ANSWERS[optno >= 1 && optno <= 4 ? optno - 1 : 1];
        return map("anstitle", a[0], "shortans", a[0] + " (" + q[2] + ")", "ans", a[1]);
    }

    // --- wallpapers and posters
    List<Object> wallpapers(String base) {
        List<Object> list = new ArrayList<>();
        String[] titles = {"Starry night", "Moon phases", "Zodiac wheel"};
        for (int i = 0; i < titles.length; i++) {
            list.add(map("id", i + 1, "title", titles[i], "img_url", base + "img/wallpaper/" + (i + 1) + ".jpg",
                    "preview_url", base + "img/wallpaper/preview-" + (i + 1) + ".jpg"));
        }
        return list;
    }

    Map<String, Object> poster(int dayOfYear, String base) {
        int n = 3, i = dayOfYear % n;
        Map<String, Object> m = map("id", (long) (i + 1), "order_num", (long) i);
        m.put("image_url", base + "img/poster-" + (i + 1) + ".jpg");
        return m;
    }

    /** A JPEG picture made from its name: a colour from the name, a lighter disc in the middle. */
    static byte[] picture(String name) {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(60 + (h & 0x7f), 60 + ((h >> 8) & 0x7f), 60 + ((h >> 16) & 0x7f));
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.setColor(c.brighter().brighter());
        g.fillOval(60, 60, 120, 120);
        g.dispose();
        return FaceWork.jpeg(img);
    }
}
