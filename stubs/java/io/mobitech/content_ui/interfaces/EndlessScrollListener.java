// Stand-in for the Mobitech news UI's EndlessScrollListener: reports every scroll through
// onScroll, and asks for the next page with onLoadMore when the last item comes into view after
// the list has grown since the previous request.
package io.mobitech.content_ui.interfaces;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int page;
    private int requestedAtCount = -1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public abstract void onScroll(RecyclerView view, int dx, int dy);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScroll(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (total > 0 && lastVisible >= total - 1 && total != requestedAtCount) {
            requestedAtCount = total;
            page++;
            onLoadMore(page, total, recyclerView);
        }
    }
}
