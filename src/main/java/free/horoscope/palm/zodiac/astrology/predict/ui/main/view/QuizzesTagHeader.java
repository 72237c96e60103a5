package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.widget.FrameLayout;

import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.FortuneAdapter;

import java.util.ArrayList;

public class QuizzesTagHeader extends FrameLayout {
    private FortuneAdapter adapter;

    public void setDate(ArrayList<QuizzesTag> data) {
        adapter.setNewData(data);
    }

    protected QuizzesTagHeader() {
        super(null);
    }
}
