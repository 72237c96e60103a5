// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) BaseQuickAdapter. Binds items of
// a list (field mData) through convert, with header views kept in one vertical layout shown as the first
// row, item click listener, and load-more requests when the list is scrolled near its end (no footer row
// is drawn).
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

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Set when the first holder is created. */
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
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
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills the holder for one item. */
    protected abstract void convert(K helper, T item);

    /** A holder over the adapter's layout. */
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only stored: nothing in this stub ever calls the child-click listener, unlike BRVAH, where
     * clicks on views registered through BaseViewHolder.addOnClickListener reach it.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = true;
        this.nextLoadEnable = true;
        this.loading = false;
    }

    /** Start loading more when this many items are left below. */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    /** The requested page arrived; further pages may be requested. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages will be requested (gone: hide the footer; none is drawn here). */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        nextLoadEnable = false;
    }

    /** Load more only when the list fills more than one screen. */
    public void disableLoadMoreIfNotFullPage() {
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

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loading = false;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    /** The item, or null outside the list */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** 1 when any header view was added (they share one row), else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Index -1 or out of range appends. */
    public int addHeaderView(View header, int index) {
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

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - headers);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            ViewParent oldParent = headerLayout.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(headerLayout);
            }
            return (K) new BaseViewHolder(headerLayout);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /** Headers stay as they are, items go through convert. */
    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    private void autoLoadMore(int position) {
        if (loadMoreListener == null || !loadMoreEnable || !nextLoadEnable || loading || mData.isEmpty()) {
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
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        } else {
            loadMoreListener.onLoadMoreRequested();
        }
    }
}
