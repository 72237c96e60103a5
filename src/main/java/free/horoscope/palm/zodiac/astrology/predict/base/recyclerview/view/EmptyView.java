/*
 * Shows a placeholder with an image, a title and a refresh control. The attribute constructors
 * inflate it and apply the XML title and image. setEmptyType and setEmptyImage can change the
 * image later, and a tap on the refresh control goes to the listener from setOnEmptyListener.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;

public class EmptyView extends FrameLayout {
  private ImageView imageView;
  private TextView titleView;
  private View refreshView;

  private OnRefreshListener listener;

  /**
   * Unlike the two attribute constructors, this one does not call initView, so no layout is
   * inflated and the view fields stay unset.
   */
  public EmptyView(Context context) {
    super(context);
  }

  public EmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Inflating with this as root puts the children directly inside the FrameLayout, and the
    // findViewById calls below rely on that.
    LayoutInflater.from(context).inflate(getLayout(), this, true);

    imageView = (ImageView) findViewById(R.id.iv_empty_image);
    titleView = (TextView) findViewById(R.id.iv_empty_title);
    refreshView = findViewById(R.id.refresh_info_no_data);

    // Index 0 is read as the image and index 1 as the title. These are positions in
    // R.styleable.EmptyView, so reordering that array changes which attribute is read.
    TypedArray array = context.obtainStyledAttributes(attrs,
        R.styleable.EmptyView);
    CharSequence text = array.getText(1);
    if (text != null) {
      titleView.setText(text);
    }
    Drawable drawable = array.getDrawable(0);
    if (drawable != null) {
      imageView.setImageDrawable(drawable);
    }
    array.recycle();

    // The listener field is read at click time, so setOnEmptyListener works before or after
    // inflation; with no listener the tap does nothing.
    refreshView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (ObjectUtils.isNotNull(listener)) {
          listener.onRefresh();
        }
      }
    });
  }

  public void setEmptyImage(int img) {
    try {
      imageView.setImageResource(img);
    } catch (OutOfMemoryError e) {
      // the image is simply not shown if it cannot be decoded
    }
  }

  /**
   * Every type ends with the no-data image: type 0 selects it explicitly, and any other value, say
   * 3, keeps the default set just above.
   */
  public void setEmptyType(int type) {
    int imgId = getNoBodyImgResId();
    switch (type) {
      case 0:
        imgId = getNoBodyImgResId();
        break;
    }
    setEmptyImage(imgId);
  }

  private int getNoBodyImgResId() {
    return R.mipmap.icon_no_data;
  }

  /**
   * A subclass can override this to supply another layout, which must still hold the three ids
   * looked up in initView.
   */
  public int getLayout() {
    return R.layout.layout_empty;
  }

  public void setOnEmptyListener(OnRefreshListener l) {
    this.listener = l;
  }

  public interface OnRefreshListener {
    void onRefresh();
  }
}
