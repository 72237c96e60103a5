/*
 * Shows a network-error layout and passes taps on its refresh button to an OnRetryListener; only
 * the attribute constructors inflate that layout.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class NoNetworkView extends LinearLayout {

  private View refreshButton;
  
  private OnRetryListener listener;

  public NoNetworkView(Context context) {
    super(context);
  }

  public NoNetworkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    initView(context);
  }

  public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_network_error, 
      this, true);
    
    refreshButton = findViewById(R.id.btn_network_refresh);
    // The listener field is read on each click, so a listener set later still takes effect, and
    // without one the tap is ignored.
    refreshButton.setOnClickListener(view -> {
      if (listener != null) {
        listener.onRetry();
      }
    });
  }

  /**
   * Returns this so the call can be chained after construction.
   */
  public NoNetworkView setOnRetryListener(OnRetryListener listener) {
    this.listener = listener;
    return this;
  }

  public interface OnRetryListener {
    
    void onRetry();
  }
}
