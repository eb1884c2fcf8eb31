package com.veldarex.client.event;

import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

/**
 * type records which constructor built the event: 1, 2 or 3. Fields that constructor does not set
 * keep their defaults. For example, new DubWorkListDataEvent(2, list) gives type 1, page 2,
 * pageSize 0, total 0 and hasMore false.
 */
public class DubWorkListDataEvent {
    public int index;
    public int total;
    public boolean hasMore;
    public int type;
    public List<PopularVideoBean.DataBean.VideoUserWorksBean> videoWorks;

    public int getPageSize() {
        return pageSize;
    }

    public int likes;

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public int getShares() {
        return shares;
    }

    public int comments;
    public int shares;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public List<PopularVideoBean.DataBean.VideoUserWorksBean> getVideoWorks() {
        return videoWorks;
    }

    public int getIndex() {
        return index;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int page;
    public int pageSize;


    /**
     * type 3 carries only position and paging state. videoWorks stays null.
     */
    public DubWorkListDataEvent(int index, int total, boolean hasMore) {
        type = 3;
        this.index = index;
        this.total = total;
        this.hasMore = hasMore;
    }

    public DubWorkListDataEvent(int page, List<PopularVideoBean.DataBean.VideoUserWorksBean> videoWorks) {
        type = 1;
        this.page = page;
        this.videoWorks = videoWorks;
    }

    /**
     * type 2 is the only form that sets pageSize and the like, comment and share counts.
     */
    public DubWorkListDataEvent(int page, int pageSize, int likes, int comments, int shares, List<PopularVideoBean.DataBean.VideoUserWorksBean> videoWorks) {
        type = 2;
        this.page = page;
        this.pageSize = pageSize;
        this.likes = likes;
        this.comments = comments;
        this.shares = shares;
        this.videoWorks = videoWorks;
    }

}
