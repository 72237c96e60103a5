// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) BaseQuickAdapter, under the
// shortened names its callers use. Binds items of a list (field e) through convert, with header views
// kept in one vertical layout shown as the first row, item click listener, and load-more requests when
// the list is scrolled near its end (no footer row is drawn).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;

    /** OnItemClickListener */
    public interface OnItemClickListener {
        void a(BaseQuickAdapter adapter, View view, int position);
    }

    /** OnItemChildClickListener */
    public interface OnItemChildClickListener {
        void a(BaseQuickAdapter adapter, View view, int position);
    }

    /** RequestLoadMoreListener: onLoadMoreRequested */
    public interface RequestLoadMoreListener {
        void a();
    }

    /** mLayoutInflater (set when the first holder is created) */
    protected LayoutInflater d;
    /** mData */
    protected List<T> e;
    protected Context mContext;
    protected int mLayoutResId;

    private LinearLayout headerLayout;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;
    private int preLoadNumber = 1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.e = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** convert: fills the holder for one item. */
    protected abstract void a(K helper, T item);

    /** onCreateDefViewHolder: a holder over the adapter's layout. */
    @SuppressWarnings("unchecked")
    protected K a(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(d.inflate(mLayoutResId, parent, false));
    }

    /** getDefItemViewType */
    protected int a(int position) {
        return 0;
    }

    /** bindToRecyclerView */
    public void a(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** setOnItemClickListener */
    public void a(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** setOnItemChildClickListener */
    public void a(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** setOnLoadMoreListener */
    public void a(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = true;
        this.nextLoadEnable = true;
        this.loading = false;
    }

    /** setPreLoadNumber: start loading more when this many items are left below. */
    public void e(int preLoadNumber) {
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    /** loadMoreComplete: the requested page arrived; further pages may be requested. */
    public void f() {
        loading = false;
    }

    /** loadMoreEnd: no more pages will be requested (gone: hide the footer; none is drawn here). */
    public void a(boolean gone) {
        loading = false;
        nextLoadEnable = false;
    }

    /** disableLoadMoreIfNotFullPage: load more only when the list fills more than one screen. */
    public void n() {
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        loadMoreEnable = false;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager llm = (LinearLayoutManager) manager;
                if (llm.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                        || llm.findFirstCompletelyVisibleItemPosition() != 0) {
                    loadMoreEnable = loadMoreListener != null;
                }
            }
        });
    }

    /** setNewData */
    public void a(List<T> data) {
        this.e = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loading = false;
        }
        notifyDataSetChanged();
    }

    /** addData */
    public void a(Collection<? extends T> newData) {
        e.addAll(newData);
        notifyItemRangeInserted(e.size() - newData.size() + h(), newData.size());
    }

    /** getData */
    public List<T> g() {
        return e;
    }

    /** getItem, or null outside the list */
    public T c(int position) {
        if (position >= 0 && position < e.size()) {
            return e.get(position);
        }
        return null;
    }

    /** remove */
    public void b(int position) {
        e.remove(position);
        int internalPosition = position + h();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, e.size() - position);
    }

    /** getHeaderLayoutCount: 1 when any header view was added (they share one row), else 0. */
    public int h() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** addHeaderView(header, index): index -1 or out of range appends. */
    public int a(View header, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = headerLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        headerLayout.addView(header, index);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    /** addHeaderView(header) */
    public int b(View header) {
        return a(header, -1);
    }

    @Override
    public int getItemCount() {
        return h() + e.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = h();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return a(position - headers);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        d = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            ViewParent oldParent = headerLayout.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(headerLayout);
            }
            return (K) new BaseViewHolder(headerLayout);
        }
        final K holder = a(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - h();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.a(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, position);
    }

    /** onBindViewHolder: headers stay as they are, items go through convert. */
    public void a(K holder, int position) {
        autoLoadMore(position);
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        a(holder, c(position - h()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    private void autoLoadMore(int position) {
        if (loadMoreListener == null || !loadMoreEnable || !nextLoadEnable || loading || e.isEmpty()) {
            return;
        }
        if (position < getItemCount() - preLoadNumber) {
            return;
        }
        loading = true;
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.a();
                }
            });
        } else {
            loadMoreListener.a();
        }
    }
}
