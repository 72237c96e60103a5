package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.AspectsBean;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

/**
 * Shows the nine aspect texts of the selected sign as a vertical list of rows, each with an icon,
 * a title and a text. initView creates AspectPresenterImpl, which passes itself back through
 * onResult. On start it loads the bean and calls showAspects on the main thread. showAspects
 * clears the container and adds one row for each non-empty field. onDestroyView stops the
 * presenter so that a pending load is disposed.
 */
public class AspectFragment extends BaseFragment<CharacterContentItemBinding> implements AspectContract.AspectView {

    private AspectContract.AspectPresenter presenter;

    @Override
    public void onResult(AspectContract.AspectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(View rootView) {
        // This local variable hides the field. The field is still set by onResult from inside the
        // constructor, so onDestroyView can stop the same presenter.
        AspectContract.AspectPresenter presenter = new AspectPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }

    @Override
    public void showAspects(AspectsBean b) {
        // Clearing first means a repeated delivery replaces the rows instead of duplicating them.
        binding.content.removeAllViews();
        // The type number chooses the label and icon. For example, the gift field shows as "Gifts"
        // and the best field as "Best environment", so fields and types must stay paired.
        addAspectItem(b.getGift(), 0);
        addAspectItem(b.getChallenges(), 1);
        addAspectItem(b.getSecret(), 2);
        addAspectItem(b.getStrength(), 3);
        addAspectItem(b.getWeaknesses(), 4);
        addAspectItem(b.getLikes(), 5);
        addAspectItem(b.getDislike(), 6);
        addAspectItem(b.getCharismatic(), 7);
        addAspectItem(b.getBest(), 8);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    private void addAspectItem(String text,int type) {
        // Rows are skipped when the fragment is no longer attached, since the load can finish
        // after the page has gone. They are also skipped for null or empty text, so a missing
        // field leaves no blank row.
        if(!isAdded() || !isAttached() || TextUtils.isEmpty(text)){
            return;
        }
        // Turns stored backslash-n pairs into real line breaks, so a text holding "a\nb" shows on
        // two lines.
        text = text.replace("\\n","\n");
        // The row is inflated with the container's layout params but is not attached yet; it is
        // added at the end, after its title and icon are set.
        View view = getLayoutInflater().inflate(R.layout.layout_character_aspect_item_layout,binding.content,false);
        ImageView iconIv = view.findViewById(R.id.character_aspect_iv);
        TextView titleTv = view.findViewById(R.id.character_aspect_title);
        TextView contentTv = view.findViewById(R.id.character_aspect_content_tv);
        contentTv.setText(text);
        // These defaults are kept for any type outside the switch. Cases 4 and 6 set only a title,
        // so their rows keep the face icon.
        String title = "title";
        int resId = R.mipmap.icon_aspects_face;

        switch (type){
            case 0:
                title = "Gifts";
                resId = R.mipmap.icon_aspects_gifts;
                break;
            case 1:
                title = "Challenges";
                resId = R.mipmap.icon_aspects_chalenges;
                break;
            case 2:
                title = "Secret weapon";
                resId = R.mipmap.icon_aspects_book;
                break;
            case 3:
                title = "Strengths";
                resId = R.mipmap.icon_aspects_strengths;
                break;
            case 4:
                title = "Weaknesses";
                break;
            case 5:
                title = "Likes";
                resId = R.mipmap.icon_aspects_like;
                break;
            case 6:
                title = "Dislikes";
                break;
            case 7:
                title = "Charismatic marks";
                resId = R.mipmap.icon_aspects_home;
                break;
            case 8:
                title = "Best environment";
                resId = R.mipmap.icon_aspects_marks;
                break;
            default:
                // An unknown type still shows the literal "title" text, with the like icon.
                resId = R.mipmap.icon_aspects_like;
                break;
        }
        titleTv.setText(title);
        iconIv.setBackgroundResource(resId);
        binding.content.addView(view);
    }
}
