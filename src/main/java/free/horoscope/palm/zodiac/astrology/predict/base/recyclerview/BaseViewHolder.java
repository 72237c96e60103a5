/*
 * Wraps a data binding as a row holder of com.chad.library's adapter, building the row from the
 * binding's root view and keeping the last item passed to bind.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.List;

/**
 * View holder over a data binding: keeps the binding, the bound item and the view's context.
 * Subclasses call super.bind(item) and then fill the binding.
 */
public class BaseViewHolder<T, B extends ViewDataBinding> extends com.chad.library.adapter.base.BaseViewHolder {
    protected final B binding;
    protected final Context context;
    protected T item;

    public BaseViewHolder(B binding) {
        // The base holder gets the binding's root, so getView, findView and $ search that root.
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    /** A view of this row by id; $ is the same lookup under the name some holders call. */
    public android.view.View findView(int id) {
        return getView(id);
    }

    public android.view.View $(int id) {
        return getView(id);
    }

    public void bind(T item) {
        // item holds the last value given and is null until the first bind.
        this.item = item;
    }

    /**
     * Partial update; by default binds the whole item again.
     */
    public void bind(T item, List<Object> payloads) {
        bind(item);
    }
}
