package com.veldarex.client.event;

import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

/**
 * Hands a list of dubbed works to the works list screen, which reads it as loadMode (type): 1 a
 * list and the position to show, 2 also the paging to go on with (the two list cursors, page and
 * page size), 3 only a work id to load and play. Fields that constructor does not set keep their
 * defaults.
 */
public class DubWorkListDataEvent {
    public int type;
    public int position;
    public int pageCursorA;
    public int pageCursorB;
    public int page;
    public int pageSize;
    public List<PopularVideoBean.DataBean.VideoUserWorksBean> videoUserWorks;
    public int userWorkId;
    public int loadMoreTotal;
    public boolean hasMore;

    /**
     * type 3 carries only the work to play and paging state. videoUserWorks stays null.
     */
    public DubWorkListDataEvent(int userWorkId, int loadMoreTotal, boolean hasMore) {
        type = 3;
        this.userWorkId = userWorkId;
        this.loadMoreTotal = loadMoreTotal;
        this.hasMore = hasMore;
    }

    public DubWorkListDataEvent(int position, List<PopularVideoBean.DataBean.VideoUserWorksBean> videoUserWorks) {
        type = 1;
        this.position = position;
        this.videoUserWorks = videoUserWorks;
    }

    /**
     * type 2 is the only form that sets the cursors and the page to go on from.
     */
    public DubWorkListDataEvent(int position, int pageCursorA, int pageCursorB, int page, int pageSize, List<PopularVideoBean.DataBean.VideoUserWorksBean> videoUserWorks) {
        type = 2;
        this.position = position;
        this.pageCursorA = pageCursorA;
        this.pageCursorB = pageCursorB;
        this.page = page;
        this.pageSize = pageSize;
        this.videoUserWorks = videoUserWorks;
    }

    public int getLoadMode() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getPageCursorA() {
        return pageCursorA;
    }

    public int getPageCursorB() {
        return pageCursorB;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<PopularVideoBean.DataBean.VideoUserWorksBean> getVideoUserWorks() {
        return videoUserWorks;
    }

    public int getUserWorkId() {
        return userWorkId;
    }

    public int getLoadMoreTotal() {
        return loadMoreTotal;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
