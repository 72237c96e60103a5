/*
 * Drives the answer book screen under Robolectric through one open-and-close cycle. It checks the
 * resting texts, taps the toggle, and lets the main looper run the opening. It then checks that a
 * drawn answer is shown, and that closing clears the answer and restores the prompt. Wall-clock
 * sleeps sit between taps because the toggle's tap filter counts real time, which the paused
 * looper does not advance.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.answer;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The answer book: opening the book draws one of the 120 answers from the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class AnswerBookTest {

    @Test
    public void openingTheBookShowsAnAnswerAndClosingRestoresIt() throws Exception {
        AnswerBookNewActivity book = Robolectric.buildActivity(AnswerBookNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerBookNewActivity.class)).setup().get();
        assertTrue(TestApp.visibleTexts(book.findViewById(R.id.common_toolbar)).contains("Book of Answers"));
        Button toggle = book.findViewById(R.id.btn_toggle_book);
        TextView answer = book.findViewById(R.id.text_answer);
        // The whole visible text of the window is compared in screen order, so any added, removed
        // or reordered label on the resting screen fails this check.
        assertEquals(java.util.Arrays.asList("Book of Answers", "Think of a question and hold it in your mind,", "then open the book for your answer.", "Open the book", "Close"),
                TestApp.visibleTexts(book.getWindow().getDecorView()));

        Thread.sleep(450); // taps less than 400 ms (wall clock) apart are dropped
        toggle.performClick();
        // The tap disables the button at once, before any looper work runs, so a second tap cannot
        // land while the book is opening.
        assertFalse("the button waits for the book to open", toggle.isEnabled());
        // The opening runs as posted main-looper work; one second of looper time lets it finish
        // and set the answer text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String shown = answer.getText().toString();
        assertFalse(shown.isEmpty());
        assertNotEquals("an answer from the book, not the fallback", "Trust your instincts.", shown);
        assertEquals("Done", toggle.getText().toString());
        assertFalse(book.findViewById(R.id.textView_desc_line1).isShown());
        assertTrue(toggle.isEnabled());

        // The wait is measured from the first tap; without it the closing tap would fall inside
        // the filter window and be dropped, leaving the book open.
        Thread.sleep(450);
        toggle.performClick();
        // The answer clears synchronously on the tap, while the button label and the description
        // come back only after the looper runs the closing steps.
        assertEquals("", answer.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Open the book", toggle.getText().toString());
        assertTrue(book.findViewById(R.id.textView_desc_line1).isShown());
    }
}
