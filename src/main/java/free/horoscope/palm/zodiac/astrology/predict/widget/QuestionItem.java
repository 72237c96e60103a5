/*
 * Shows one answer option for a question: a letter label from the given index, the option text,
 * and a selected state set on its container. The three constructors lead to one that inflates the
 * item layout and looks up the container and two text views. setIndex and setText fill the labels,
 * and select marks the container selected.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class QuestionItem extends FrameLayout {
    private View container;
    private TextView indexView;
    private TextView textView;

    public QuestionItem(Context context) {
        this(context, null);
    }

    public QuestionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.question_item, this);
        container = findViewById(R.id.question_item_container);
        indexView = (TextView) findViewById(R.id.question_item_index);
        textView = (TextView) findViewById(R.id.question_item_txt);
    }

    public void setIndex(int index) {
        char c = 65;// 字母A
        // Counts the letter up from A once per index, so 0 gives "A" and 2 gives "C"; a negative
        // index leaves it at "A".
        for (int i = 0; i < index; i++) {
            c++;
        }
        indexView.setText(c + "");
    }

    public void setText(String text) {
        // An empty or null text leaves the previous text in place.
        if (!TextUtils.isEmpty(text))
            textView.setText(text);
    }

    public void select() {
        // Only sets the selected state; nothing here clears it again.
        container.setSelected(true);
    }
}
