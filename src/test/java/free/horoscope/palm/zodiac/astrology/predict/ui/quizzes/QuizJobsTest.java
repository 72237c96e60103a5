/*
 * Robolectric tests that walk the quiz screens: from the home screen's quiz tab through the tag
 * grid, a quiz list, the four questions and the result screen, plus direct launches of the result,
 * intro and questions screens. Every screen here reads quiz data, so the before hook sets up the
 * test server ahead of each test. The static helpers scroll RecyclerView rows into view, collect
 * their texts, click and then run posted main-looper work, and build a result screen only once its
 * answer is shown. The subscription flag and the rewarded-video test fill are static and outlive a
 * test, so the after hook turns both off again.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.gson.Gson;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Quizzes: tag grid (tab 3), quiz list, questions, and the result behind its blur gate. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /**
     * Runs before every test so the quiz data source is in place before any screen below is built
     * and starts loading.
     */
    @Before
    public void server() {
        TestApp.server();
    }

    /**
     * Without this a later test could start subscribed, and so see no blur, or find a rewarded
     * video already available.
     */
    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
        MoPubRewardedVideos.setTestFill(false);
    }

    /** Scrolls a row into view and returns it. */
    static View row(RecyclerView list, int position) {
        // RecyclerView binds only rows near the visible area; scrolling and idling the looper lays
        // the row out so findViewHolderForAdapterPosition does not return null for an off-screen
        // position.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Visits every adapter row in order, scrolling to each, and appends its shown texts; the list
     * equality asserts below rely on each row giving exactly its title.
     */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) TestApp.shownTexts(row(list, i), out);
        return out;
    }

    /**
     * After the click, main-looper tasks posted within the next second are run, so delayed
     * navigation and animation callbacks have fired before the test looks for started activities.
     */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The answer arrives after setup, so the screen is returned only once its answer title is
     * shown, with 10000 as the wait limit.
     */
    static QuizzesResultActivity result(Intent intent) {
        QuizzesResultActivity result = Robolectric.buildActivity(QuizzesResultActivity.class, intent).setup().get();
        TestApp.waitFor(() -> result.findViewById(R.id.answer_title_txt).isShown(), 10000);
        return result;
    }

    /** The blur lies over the whole answer and the share/next buttons are hidden. */
    static boolean gated(Activity result) {
        // A blur that is visible but shorter than the answer or starting below its top fails the
        // check, as does either button being shown.
        View blur = result.findViewById(R.id.quiz_result_blur), answer = result.findViewById(R.id.answer_title_txt);
        return blur.isShown() && blur.getHeight() >= answer.getHeight() && blur.getTop() <= answer.getTop()
                && !result.findViewById(R.id.next_btn).isShown() && !result.findViewById(R.id.fb_share_btn).isShown();
    }

    @Test
    public void quizFromTabToResultUnlockedByRewardThenNext() throws Exception {
        HomeActivity home = TestApp.home(null).get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_quiz);
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Index 3 is the quiz tab's page; its tag rows load asynchronously, so the test waits for
        // at least one before reading them.
        QuizzesTagsFragment tags = (QuizzesTagsFragment) pager.getAdapter().instantiateItem(pager, 3);
        TestApp.waitFor(() -> tags.getAdapter().getItemCount() > 0, 10000);
        assertEquals(Arrays.asList("Love Quizzes", "Career Quizzes", "Quizzes for Girls", "Personality Quizzes", "Friendship Quizzes"),
                rowTexts(tags.getRecyclerView()));

        // Row 1 is Career Quizzes; the click makes home start the list screen, which the test then
        // builds from that intent.
        click(row(tags.getRecyclerView(), 1));
        QuizzesListsActivity lists = Robolectric.buildActivity(QuizzesListsActivity.class, TestApp.started(home, QuizzesListsActivity.class)).setup().get();
        TestApp.waitFor(() -> lists.getAdapter().getItemCount() > 0, 10000);
        assertEquals(Arrays.asList("Which career suits your sign?", "Are you a born leader?"), rowTexts(lists.getRecyclerView()));
        // The list's toolbar carries the chosen tag's name.
        assertTrue(TestApp.visibleTexts(lists.findViewById(R.id.common_toolbar)).contains("Career Quizzes"));

        click(row(lists.getRecyclerView(), 0));
        Intent askIntent = TestApp.started(lists, QuestionsActivity.class);
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, askIntent).setup().get();
        ViewGroup options = questions.findViewById(R.id.question_container);
        // Questions load asynchronously; four option views in the container mean the first
        // question is bound.
        TestApp.waitFor(() -> options.getChildCount() == 4, 10000);
        // Each pass checks the counter (i/4) and the question title, then taps option index 3 (D)
        // for questions 1, 3 and 4 and index 0 (A) for question 2, so D wins three to one and
        // decides which answer the result shows.
        for (int i = 1; i <= 4; i++) {
            List<String> shown = TestApp.visibleTexts(questions.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains(i + "/4") && shown.contains("Question " + i));
            Thread.sleep(450); // the card drops taps less than 400 ms (wall clock) apart
            click(options.getChildAt(i == 2 ? 0 : 3)); // D, A, D, D: D is the most frequent
        }
        // The fourth answer makes the questions screen start the result screen; the test builds it
        // from that intent.
        Intent resultIntent = TestApp.started(questions, QuizzesResultActivity.class);
        QuizzesResultActivity result = result(resultIntent);
        assertTrue(TestApp.visibleTexts(result.getWindow().getDecorView())
                .contains("You see three steps ahead; with you, things get done and stay done."));
        assertTrue(TestApp.shownTexts(result.findViewById(R.id.share_card), new ArrayList<>()).contains("Lucky: 2/5")); // career, option 4
        assertTrue("a non-subscriber sees the answer blurred", gated(result));

        // The unlock offer: the subscription page, then its reward video; only a watched video lifts the blur.
        assertTrue(TestApp.onScreen(result.findViewById(R.id.subscription_txt)));
        // The offer text is checked before it is tapped; the tap opens the subscription page,
        // whose type extra must be 4113.
        assertEquals("Subscribe to see the full result", ((TextView) result.findViewById(R.id.subscription_txt)).getText().toString());
        click(result.findViewById(R.id.subscription_txt));
        Intent subscribe = TestApp.started(result, SubscriptionActivity.class);
        assertEquals(4113, subscribe.getIntExtra("KEY_TYPE", 0));
        View page = Robolectric.buildActivity(SubscriptionActivity.class, subscribe).setup().get().getWindow().getDecorView();
        assertTrue(TestApp.shownTexts(page, new ArrayList<>()).containsAll(Arrays.asList("New quizzes every day", "Subscribe", "Privacy policy", "and", "Terms of service")));
        // After the subscription page is opened, the result screen shows its video dialog; the
        // wait limit here is 5000.
        TestApp.waitFor(() -> result.findViewById(R.id.video_dialog_view).isShown(), 5000);
        // A video is made available only now, so the dialog button's tap can show one.
        MoPubRewardedVideos.setTestFill(true);
        assertTrue(TestApp.onScreen(result.findViewById(R.id.dialog_btn)));
        click(result.findViewById(R.id.dialog_btn));
        // Showing the video alone does not unlock: after two seconds of looper time the answer is
        // still gated.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(gated(result));
        // Only the reward callback of a finished video lifts the blur and reveals the Next button.
        MoPubRewardedVideos.finishShown(new MoPubReward("unlock", 1));
        ShadowLooper.idleMainLooper();
        assertFalse(result.findViewById(R.id.quiz_result_blur).isShown());
        assertTrue(result.findViewById(R.id.next_btn).isShown());
        // Drawing the radar chart onto a 1080 by 1080 bitmap canvas lets the shadow canvas record
        // each drawText call; all five axis labels must be among them.
        android.graphics.Canvas chart = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1080, android.graphics.Bitmap.Config.ARGB_8888));
        result.findViewById(R.id.spider_view).draw(chart);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < Shadows.shadowOf(chart).getTextHistoryCount(); i++) labels.add(Shadows.shadowOf(chart).getDrawnTextEvent(i).text);
        assertTrue(labels.toString(), labels.containsAll(Arrays.asList("Overall", "Money", "Career", "Love", "Mood")));

        // Next closes the result and the questions, and the list starts the same quiz again.
        assertTrue(TestApp.onScreen(result.findViewById(R.id.next_btn)));
        assertTrue(TestApp.visibleTexts(result.getWindow().getDecorView()).containsAll(Arrays.asList("Share on Facebook", "Next")));
        click(result.findViewById(R.id.next_btn));
        // One tap on Next must leave both the result and the questions screen finishing.
        assertTrue(result.isFinishing() && questions.isFinishing());
        // The restart is taken from the list screen's queue; matching qid values show it carries
        // the quiz that was answered, not another one.
        Intent again = TestApp.started(lists, QuestionsActivity.class);
        assertEquals(((Quizzes) askIntent.getSerializableExtra("EXTRA_QUIZZES")).getQid(),
                ((Quizzes) again.getSerializableExtra("EXTRA_QUIZZES")).getQid());
    }

    @Test
    public void subscriberSeesLoveResultAndBackClosesTheQuiz() {
        // A quiz parsed from JSON with only qid and name; createIntent takes it directly, so no
        // tag or list screen is involved.
        Quizzes quiz = new Gson().fromJson("{\"qid\":101,\"qname\":\"What kind of lover are you?\"}", Quizzes.class);
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class,
                QuestionsActivity.createIntent(RuntimeEnvironment.getApplication(), "Love Quizzes", quiz, null)).setup().get();
        // The flag is set after the questions screen exists but before the result is built, so the
        // result is opened as a subscriber's.
        SubscriptionPrefs.setSubscribed(true);
        // The last argument, 2, is the chosen option passed straight to the result screen.
        QuizzesResultActivity result = result(QuizzesResultActivity.createIntent(questions, "Love Quizzes", quiz, 2));
        assertFalse(gated(result));
        assertTrue(result.findViewById(R.id.next_btn).isShown());
        assertTrue(TestApp.shownTexts(result.findViewById(R.id.share_card), new ArrayList<>()).contains("Lucky: 3/5")); // love, option 2

        // Back on the result also finishes the questions screen it was opened from.
        result.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(result.isFinishing() && questions.isFinishing());
    }

    @Test
    public void tagGridScreenAndQuizIntroLeadToQuestions() {
        // The standalone tag grid screen, built without going through home, titles its toolbar
        // Quizzes.
        QuizzesTagsActivity grid = Robolectric.buildActivity(QuizzesTagsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizzesTagsActivity.class)).setup().get();
        assertTrue(TestApp.visibleTexts(grid.findViewById(R.id.common_toolbar)).contains("Quizzes"));
        // All five tags must load before row 4 can be scrolled to.
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() == 5, 10000);
        // Row 4 is Friendship Quizzes; the list intent it starts must carry a tag whose id is 26.
        click(row(grid.getRecyclerView(), 4));
        Intent list = TestApp.started(grid, QuizzesListsActivity.class);
        assertEquals(26, ((free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag) list.getSerializableExtra("EXTRA_QUIZZES_TAG")).getTagId());

        // The intro gets the tag from that list intent and a quiz with only qid and description,
        // and shows both the tag name and the description.
        Quizzes quiz = new Gson().fromJson("{\"qid\":2601,\"des\":\"The role you play in your circle.\"}", Quizzes.class);
        QuizzesDetailsActivity intro = Robolectric.buildActivity(QuizzesDetailsActivity.class, new Intent(grid, QuizzesDetailsActivity.class)
                .putExtra("EXTRA_QUIZZES_TAG", list.getSerializableExtra("EXTRA_QUIZZES_TAG")).putExtra("EXTRA_QUIZZES", quiz)).setup().get();
        List<String> shown = TestApp.visibleTexts(intro.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Friendship Quizzes") && shown.contains("The role you play in your circle."));
        long t0 = System.currentTimeMillis(); // the questions arrive from an io thread; nothing shows them here
        // So the test simply lets 1500 ms of wall time pass for the io thread before tapping
        // start; the question list is only checked in the started intent.
        TestApp.waitFor(() -> System.currentTimeMillis() > t0 + 1500, 5000);
        // Start closes the intro and hands the four loaded questions to the questions screen as a
        // serializable list.
        click(intro.findViewById(R.id.details_btn));
        assertTrue(intro.isFinishing());
        Intent ask = TestApp.started(intro, QuestionsActivity.class);
        assertEquals(4, ((List<?>) ask.getSerializableExtra("EXTRA_QUESTION_LIST")).size());
    }

    @Test
    public void resultWithoutQuizClosesAndOfflineResultRetries() {
        // With no quiz extra at all, the result screen finishes during setup.
        QuizzesResultActivity empty = Robolectric.buildActivity(QuizzesResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizzesResultActivity.class)).setup().get();
        assertTrue(empty.isFinishing());

        // Setting the Wi-Fi network info to null makes the device look offline; the original info
        // is kept so it can be put back.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Quizzes quiz = new Gson().fromJson("{\"qid\":701}", Quizzes.class);
        // Option 1 of a career quiz opened offline shows only the retry button and no answer.
        QuizzesResultActivity offline = Robolectric.buildActivity(QuizzesResultActivity.class,
                QuizzesResultActivity.createIntent(RuntimeEnvironment.getApplication(), "Career Quizzes", quiz, 1)).setup().get();
        View retry = offline.findViewById(R.id.btn_network_refresh);
        assertTrue(retry.isShown());
        assertFalse(offline.findViewById(R.id.answer_title_txt).isShown());

        // With Wi-Fi restored, the retry click loads the answer for option 1, which the test waits
        // for before checking its text.
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        click(retry);
        TestApp.waitFor(() -> offline.findViewById(R.id.answer_title_txt).isShown(), 10000);
        assertEquals("You bring energy and courage wherever you go; people follow your spark.",
                ((TextView) offline.findViewById(R.id.answer_title_txt)).getText().toString());
    }
}
