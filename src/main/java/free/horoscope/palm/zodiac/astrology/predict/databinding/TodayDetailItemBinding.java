/*
 * Binds the today-detail row: a ConstraintLayout root with an icon block, a type icon and text, a
 * date, a content block with its text, and a web area, all exposed as public fields. The
 * constructor has mapBindings fill eight slots, the root plus seven registered ids, and casts each
 * field by index regardless of declaration order. dirtyFlags records pending work: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * it. Rows are created through inflate on item_today_detail_item.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class TodayDetailItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // The full table is text_item_icon_rl 1, text_type_icon_iv 2, ll_content 3, text_type_icon_tv
    // 4, text_date_tv 5, text_content_tv 6, text_item_web_ll 7.
    viewsWithIds.put(R.id.text_item_icon_rl, 1);
    viewsWithIds.put(R.id.text_type_icon_iv, 2);
    viewsWithIds.put(R.id.ll_content, 3);
    viewsWithIds.put(R.id.text_type_icon_tv, 4);
    viewsWithIds.put(R.id.text_date_tv, 5);
    viewsWithIds.put(R.id.text_content_tv, 6);
    viewsWithIds.put(R.id.text_item_web_ll, 7);
  }

  public final android.widget.LinearLayout content;

  public final android.widget.TextView contentText;

  public final android.widget.TextView dateText;

  public final android.support.constraint.ConstraintLayout itemIconLayout;

  public final android.support.constraint.ConstraintLayout root;

  public final android.widget.LinearLayout webLayout;

  public final android.widget.ImageView typeIcon;

  public final android.widget.TextView typeText;

  private long dirtyFlags = -1;
  public TodayDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eight entries are needed, slots 0 through 7; a new id would need both a new slot here and a
    // larger length.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
    // Trace by index: content←3, contentText←6, dateText←5, itemIconLayout←1, root←0, webLayout←7,
    // typeIcon←2, typeText←4.
    this.content = (android.widget.LinearLayout) bindings[3];
    this.contentText = (android.widget.TextView) bindings[6];
    this.dateText = (android.widget.TextView) bindings[5];
    // Slot 1 must be a ConstraintLayout in this layout, because an icon container of any other
    // type fails this cast.
    this.itemIconLayout = (android.support.constraint.ConstraintLayout) bindings[1];
    this.root = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root's tag is cleared after slot 0 is read, and setRootTag later stores this binding on
    // the root.
    this.root.setTag(null);
    this.webLayout = (android.widget.LinearLayout) bindings[7];
    this.typeIcon = (android.widget.ImageView) bindings[2];
    this.typeText = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, with bit 1 already marked.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      if (true) {
        // Execution binds no values, so it only returns dirtyFlags to 0 and hasPendingBindings
        // then reports false.
        dirtyFlags = 0;
      }
    }
  }


  /**
   * This overload supplies DataBindingUtil's default component.
   */
  public static TodayDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TodayDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast holds only while item_today_detail_item is generated as this binding class.
    return (TodayDetailItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_today_detail_item, root, attachToRoot, bindingComponent);
  }

}
