/*
 * Dialog that shows update text from an UpdateModel and sends the user to the store or a web page
 * to update. It is built by chaining create, setUpdateInfo, setForceUpdate and show. updateInfo
 * must be set before the view is created, because bindViews reads its content. A forced update
 * removes the cancel path and keeps the dialog open after the update button is pressed.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.widget;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.StoreHelper;
import free.horoscope.palm.zodiac.astrology.predict.databinding.UpdateDialogBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.UpdateModel;

public class UpdateDialogFragment extends BaseDialogFragment<UpdateDialogBinding> {

  private UpdateModel updateInfo;
  private boolean forceUpdate;

  public static UpdateDialogFragment create(FragmentManager fragmentManager) {
    UpdateDialogFragment updateDialog = new UpdateDialogFragment();
    updateDialog.setFragmentManager(fragmentManager);
    return updateDialog;
  }

  public UpdateDialogFragment setUpdateInfo(UpdateModel updateInfo) {
    this.updateInfo = updateInfo;
    return this;
  }

  public UpdateDialogFragment setForceUpdate(boolean forceUpdate) {
    this.forceUpdate = forceUpdate;
    // cancelable is set here before display, and bindViews repeats setCancelable(false) once the
    // view exists.
    cancelable = !forceUpdate;
    return this;
  }

  public UpdateDialogFragment show() {
    showSafely(fragmentManager);
    return this;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews();
  }

  private void bindViews() {
    binding.updateContent.setText(updateInfo.getContent());
    if (forceUpdate) {
      setCancelable(false);
      binding.cancelButton.setVisibility(View.GONE);
      binding.cancelButton.setOnClickListener(null);
    }
    binding.doneButton.setOnClickListener(this::onUpdateClicked);
    binding.cancelButton.setOnClickListener(this::onCancelClicked);
  }

  private void onUpdateClicked(View view) {
    if (updateInfo != null) {
      String path = updateInfo.getPath();
      // An empty path opens the store listing for this app's own package, a path starting with
      // "http" (which includes https) opens as a link, and anything else is taken as a package
      // name.
      if (TextUtils.isEmpty(path)) {
        StoreHelper.openStoreForPackage("com.daily.horoscope.zodiac.facemystery.palmistry");
      } else if (path.startsWith("http")) {
        StoreHelper.startViewIntent(getContext(), Uri.parse(updateInfo.getPath()));
      } else {
        StoreHelper.openStoreForPackage(updateInfo.getPath());
      }
    }
    // Under a forced update the dialog stays up, so returning without updating still shows it.
    if (!forceUpdate) {
      dismiss();
    }
  }

  private void onCancelClicked(View view) {
    dismiss();
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_update_dialog;
  }
}
