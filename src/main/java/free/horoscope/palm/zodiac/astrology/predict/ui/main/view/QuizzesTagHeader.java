/*
 * Wraps a vertical RecyclerView whose FortuneAdapter is built in the constructor, so setDate can
 * replace the adapter's data with the given quiz tags at any time after construction.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.FortuneAdapter;

import java.util.ArrayList;

public class QuizzesTagHeader extends FrameLayout {
    private FortuneAdapter adapter;

    public void setDate(ArrayList<QuizzesTag> data) {
        adapter.setNewData(data);
    }

    protected QuizzesTagHeader(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // An anonymous subclass of FortuneAdapter with an empty body.
        adapter = new FortuneAdapter() {};
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }
}
