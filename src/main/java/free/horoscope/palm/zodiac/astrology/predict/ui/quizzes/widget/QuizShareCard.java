/*
 * Rebuilds its rows from a score list each time setupView runs, pairing each score with the label
 * at the same position in a string array resource.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The card QuizzesResultActivity captures for sharing: one row per score, in the order the activity
 * fills them (mood, money, career, love, lucky), each out of 5.
 */
public class QuizShareCard extends LinearLayout {

    public QuizShareCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupView(List<Integer> scores) {
        // Clears the earlier rows so that repeated calls do not stack.
        removeAllViews();
        String[] labels = getResources().getStringArray(R.array.quiz_share_labels);
        // Stops at the shorter list: five labels with three scores give three rows, and scores
        // beyond the last label are dropped.
        for (int i = 0; i < scores.size() && i < labels.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(getResources().getString(R.string.quiz_share_score, labels[i], scores.get(i)));
            addView(row);
        }
    }
}
