/*
 * Loads the recommend screen's popular feed and turns it into the list the view shows. Each load
 * method subscribes to one API call, registers the subscription through addDisposable, and reports
 * to the view held by BasePresenter; only a msg of "success" counts as a good answer. buildItems
 * flattens the video data and an optional book into an ordered MultiItemEntity list and records
 * the index range of the works in typePositions. mergeRefreshedItems later uses that range to
 * splice fresh works into the same list. Until buildItems has run, typePositions is empty and
 * mergeRefreshedItems changes nothing.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;
import com.veldarex.client.ui.course.CourseApiFactory;
import com.veldarex.client.ui.fiftytones.FortyApiFactory;
import com.veldarex.client.ui.my.MeApiFactory;
import com.veldarex.client.ui.recommend.RecommendApiFactory;
import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecommendPopularPresenter extends BasePresenter<RecommendPopularConstract.View> implements RecommendPopularConstract.Presenter {

    public String logTag = "RecommendPopularPresenter";
    /**
     * Data from the last bean passed to buildItems, null included; buildItemsWithBook rebuilds
     * from it and mergeRefreshedItems replaces its works.
     */
    public PopularVideoBean.DataBean videoData;
    /**
     * Inclusive index ranges of refreshable sections in the last built list; buildItems records at
     * most one, with refresh id 0, and mergeRefreshedItems keeps them in step with its edits.
     */
    public List<TypePositionBean> typePositions = new ArrayList<>();
    /**
     * Set only by buildItemsWithBook; buildItems places it after the ad item when its book list is
     * not empty.
     */
    public HomeBookBean homeBook;


    public RecommendPopularPresenter(RecommendPopularConstract.View view) {
        super(view);
    }

    /**
     * All these accessors return the same view. They let the consumer classes in this package
     * reach the view.
     */
    public static IMvpBaseView getUserPracticeView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getUserPracticeFailView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeCourseView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeCourseFailView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeCourseErrorView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeSongView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeSongFailView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeSongErrorView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getDubFailView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getDubFailErrorView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getDubErrorView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getPracticeErrorView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeBookView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeBookFailView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getHomeBookErrorView(RecommendPopularPresenter presenter) {
        return presenter.view;
    }

    /**
     * Success hands the whole bean to the view; a non-success msg and an error both end in
     * onPopularVideoFail, and the error case also prints the stack trace.
     */
    public void loadPopularVideoList(int channelId) {
        addDisposable(
                RecommendApiFactory.getPopularVideo(channelId).subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.onPopularVideoSuccess(bean);
                    } else {
                        view.onPopularVideoFail(bean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.onPopularVideoFail(throwable.getMessage());
                })
        );
    }

    /**
     * Same success/fail split as loadPopularVideoList, reported through the onPopularVideoNext
     * callbacks.
     */
    public void loadPopularSongList(int channelId) {
        addDisposable(
                RecommendApiFactory.getPopularVideoNext(channelId).subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.onPopularVideoNextSuccess(bean);
                    } else {
                        view.onPopularVideoNextFail(bean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.onPopularVideoNextFail(throwable.getMessage());
                })
        );
    }

    public PopularVideoBean.DataBean getVideoData() {
        return videoData;
    }

    /**
     * Only forwards the book data to the view; homeBook is not stored here, only by
     * buildItemsWithBook.
     */
    public void loadHomeBook() {
        addDisposable(RecommendApiFactory.getHomeBook()
                .subscribe(new Consumer<HomeBookBean>() {
                               @Override
                               public void accept(HomeBookBean homeBookBean) {
                                   if ("success".equals(homeBookBean.getMsg())) {
                                       view.onHomeBookSuccess(homeBookBean.getData());
                                   } else {
                                       view.onHomeBookFail(homeBookBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onHomeBookFail(throwable.getMessage());
                            }
                        }
                )
        );
    }

    /**
     * The footer's songs, courses and hot materials, each answered through its consumers.
     */
    public void loadFooterSections() {
        // Each consumer's presenter is set before subscribe because accept reads it on the first
        // emission. The three requests are independent, and nothing here orders their callbacks.
        HomeSongConsumer songs = new HomeSongConsumer();
        songs.presenter = this;
        HomeSongErrorConsumer songsError = new HomeSongErrorConsumer();
        songsError.presenter = this;
        addDisposable(RecommendApiFactory.getHomeSong().subscribe(songs, songsError));
        HomeCourseConsumer courses = new HomeCourseConsumer();
        courses.presenter = this;
        HomeCourseErrorConsumer coursesError = new HomeCourseErrorConsumer();
        coursesError.presenter = this;
        addDisposable(RecommendApiFactory.getHomeCourse().subscribe(courses, coursesError));
        DubFailarmysConsumer materials = new DubFailarmysConsumer();
        materials.presenter = this;
        DubFailarmysErrorConsumer materialsError = new DubFailarmysErrorConsumer();
        materialsError.presenter = this;
        addDisposable(RecommendApiFactory.getHotFailarmys().subscribe(materials, materialsError));
    }

    /**
     * Only a success msg reaches the view; other msgs and errors produce no callback.
     */
    public void loadCourseList() {
        addDisposable(CourseApiFactory.getSceneBannerConfig()
                .subscribe(sceneBannerConfigBean -> {
                            if ("success".equals(sceneBannerConfigBean.getMsg())) {
                                view.onSceneBannerSuccess(sceneBannerConfigBean);
                            }
                        }, throwable -> {
                        }
                ));

    }


    /**
     * The user's details again (the default feed's pull): handed on as the sign-in hands them, so
     * the sex, name and icon the screens read are fresh.
     */
    public void loadUserInfo() {
        // Nothing is sent to the view; non-success answers and errors produce no event.
        addDisposable(MeApiFactory.getUserDetail()
                .subscribe(userDetailBean -> {
                            if ("success".equals(userDetailBean.getMsg())) {
                                EventBus.getDefault().post(new LoginSuccessEvent(userDetailBean));
                            }
                        }, throwable -> {
                        }
                ));
    }

    /**
     * Like loadCourseList, only a success msg produces a callback; banerId goes straight to
     * getMidBanner.
     */
    public void loadCoursePage(int banerId) {
        addDisposable(CourseApiFactory.getMidBanner(banerId)
                .subscribe(midBannerData -> {
                            if ("success".equals(midBannerData.getMsg())) {
                                view.onMidBannerSuccess(midBannerData);
                            }
                        }, throwable -> {
                        }
                ));
    }


    /**
     * Builds, in order: an ADBean when homeSmall is not empty, homeBook when its book list is not
     * empty, the title item, every work, then a TypeRefresh(0, 0) after the works.
     */
    public List<MultiItemEntity> buildItems(PopularVideoBean bean) {

        // Stored even when null; in that case the empty list is returned before typePositions is
        // cleared, so the earlier ranges stay.
        videoData = bean.getData();
        List<MultiItemEntity> list = new ArrayList<>();
        if (videoData == null) {
            return list;
        }

        List<PopularVideoBean.DataBean.VideoUserWorksBean> videoUserWorks =
                videoData.getVideoUserWorks();
        int sNo;
        int eNo;
        // Cleared because the list is rebuilt from scratch, and old ranges would point at the
        // wrong positions.
        typePositions.clear();
        TypePositionBean typePositionBean;

        if (videoData.getHomeSmall() != null && videoData.getHomeSmall().size() > 0) {
            list.add(new PopularVideoBean.DataBean.ADBean(videoData.getHomeSmall()));
        }

        if (homeBook != null && ArrayListUtil.isNotEmpty(homeBook.getBookList())) {
            list.add(homeBook);
        }

        // Counts the header items above: 0 gives true, 1 (the ad or the book alone) gives false, 2
        // gives true. The title's last argument is true only when neither header was added.
        boolean isTopBtnShown = (list.size() != 1);

        list.add(new PopularVideoBean.TypeTitle("配音热榜",
                0, isTopBtnShown ? 1 : 0, list.size() == 0));
        if (videoUserWorks != null && videoUserWorks.size() > 0) {
            // The first work sits right after the title. Example: ad at 0, book at 1, title at 2,
            // and four works fill 3..6, so the range is (3, 6, refresh id 0) and the TypeRefresh
            // lands at 7.
            sNo = list.size();
            for (int i = 0; i < videoUserWorks.size(); i++) {
                PopularVideoBean.DataBean.VideoUserWorksBean itemBean = videoUserWorks.get(i);

                // Even positions get location type 1 (left column) and odd ones get 2, as after a
                // refresh.
                if (i % 2 == 0) {
                    itemBean.setCustomLocationType(1);
                } else {
                    itemBean.setCustomLocationType(2);
                }
                // Every work here gets parent index 0 and its own position i among the works.
                itemBean.setCustomParentDataIndex(0);
                itemBean.setCustomCurrentIndex(i);
                // Item type 1 on every work; mergeRefreshedItems reads the first work's type back
                // to style the replacements.
                videoUserWorks.get(i).setItemType(1);
            }
            // The works' own objects go into the list, so the setters above changed the same
            // objects that videoData holds.
            list.addAll(videoUserWorks);
            eNo = list.size() - 1;
            typePositionBean = new TypePositionBean(sNo, eNo, 0);
            typePositions.add(typePositionBean);

            // Added only when works exist; with none, the title stays but no range or refresh item
            // is recorded.
            list.add(new PopularVideoBean.TypeRefresh(0, 0));
        }

        return list;
    }

    /**
     * Stores the book and rebuilds from the last videoData, so the book shows without fetching
     * videos again; the result is a new list and typePositions is recomputed.
     */
    public List<MultiItemEntity> buildItemsWithBook(HomeBookBean book) {
        this.homeBook = book;
        return buildItems(new PopularVideoBean(videoData));
    }

    // Replaces the section matching the refresh id with the new items and shifts the ranges of the sections after it.
    public List<MultiItemEntity> mergeRefreshedItems(List<MultiItemEntity> list, PopularVideoNextBean moreBean,
                                                     PopularVideoBean.TypeRefresh typeRefresh) {
        List<PopularVideoBean.DataBean.VideoUserWorksBean> moreDatasets = moreBean.getData();
        TypePositionBean typePositionBean;
        int removedCount;
        int refreshType;
        int sNo;

        // Null new data returns the given list untouched, and so does a null or empty list, which
        // is returned as given.
        if (moreDatasets == null) {
            return list;
        }

        if (list != null && list.size() > 0) {

            // removedCount holds the size change of the replaced section (new count minus old) and
            // is added to every range after it; ranges before it get 0.
            removedCount = 0;

            for (int i = 0; i < typePositions.size(); i++) {
                typePositionBean = typePositions.get(i);

                // Only ranges whose refresh id matches the TypeRefresh are replaced; buildItems
                // records one, with id 0.
                if (TypePositionBean.getRefreshId(typePositionBean) == typeRefresh.getRefreshId()) {

                    refreshType = -1;
                    // An empty range (end before start) removes nothing and leaves refreshType at
                    // -1, so the new works keep their item types.
                    if (TypePositionBean.getEndIndex(typePositionBean) >=
                            TypePositionBean.getStartIndex(typePositionBean)) {
                        int removedEndIndex = TypePositionBean.getEndIndex(typePositionBean);
                        int removedStartIndex = TypePositionBean.getStartIndex(typePositionBean);
                        int removedPosition = removedEndIndex - removedStartIndex + 1;

                        // The section's first entry must be a VideoUserWorksBean; its item type
                        // decides how the replacements are styled.
                        PopularVideoBean.DataBean.VideoUserWorksBean itemData =
                                (PopularVideoBean.DataBean.VideoUserWorksBean) list.get(TypePositionBean.getStartIndex(typePositionBean));

                        refreshType = itemData.getItemType();

                        // Type 4 sections keep at most three works, and further down they get
                        // location type 0 instead of alternating 1 and 2.
                        if (refreshType == 4 && moreDatasets.size() > 3) {
                            moreDatasets = moreDatasets.subList(0, 3);
                        }

                        // Example: a range 3..6 holds 4 works; 6 new works give 2, so the range
                        // becomes 3..8 and each later range shifts by 2.
                        removedCount = moreDatasets.size() - removedPosition;

                        itemData.getCustomParentDataIndex();

                        // videoData now holds the new works, so a later buildItemsWithBook
                        // rebuilds with them.
                        videoData.setVideoUserWorks(moreDatasets);

                        // The subList end is exclusive, hence endIndex + 1 to drop the whole
                        // inclusive range.
                        list.subList(TypePositionBean.getStartIndex(typePositionBean),
                                TypePositionBean.getEndIndex(typePositionBean) + 1).clear();
                    }
                    // New works go where the old ones started; the range is rewritten after
                    // insertion.
                    sNo = TypePositionBean.getStartIndex(typePositionBean);

                    for (int j = 0; j < moreDatasets.size(); j++) {
                        if (j % 2 == 0) {
                            moreDatasets.get(j).setCustomLocationType(1);
                        } else {
                            moreDatasets.get(j).setCustomLocationType(2);
                        }
                        // The parent index comes from the refresh item here, whereas buildItems
                        // uses 0.
                        moreDatasets.get(j).setCustomParentDataIndex(typeRefresh.getRefreshIndex());
                        moreDatasets.get(j).setCustomCurrentIndex(j);

                        if (refreshType != -1) {
                            moreDatasets.get(j).setItemType(refreshType);
                        }

                        if (refreshType == 4) {
                            moreDatasets.get(j).setCustomLocationType(0);
                        }

                    }
                    list.addAll(sNo, moreDatasets);

                    TypePositionBean.setStartIndex(typePositionBean, sNo);
                    // The end is inclusive, start + size - 1; an empty batch gives start - 1,
                    // which the check above treats as an empty range next time.
                    TypePositionBean.setEndIndex(typePositionBean, sNo + moreDatasets.size() - 1);
                    TypePositionBean.setRefreshId(typePositionBean, typeRefresh.getRefreshId());

                } else {
                    // Later ranges move by the size change; this depends on typePositions being in
                    // list order.
                    TypePositionBean.setStartIndex(typePositionBean, TypePositionBean.getStartIndex(typePositionBean) + removedCount);
                    TypePositionBean.setEndIndex(typePositionBean, TypePositionBean.getEndIndex(typePositionBean) + removedCount);
                }

            }

        }
        return list;
    }

    /**
     * Successful answers are not passed on; only an error reaches the view, as
     * onUserPracticeNumFail with the throwable's message.
     */
    public void loadFortyData(int type, int isToast) {
        addDisposable(
                FortyApiFactory.updateBanner(type, isToast)
                        .subscribe(dbaseData -> {

                        }, throwable -> {
                            view.onUserPracticeNumFail(throwable.getMessage());
                        }));
    }


    // Range of list positions occupied by one refreshable section.
    public static class TypePositionBean {
        /**
         * Private, so only the enclosing presenter creates ranges; start and end are inclusive
         * indices into the built list.
         */
        private TypePositionBean(int startIndex, int endIndex, int refreshId) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.refreshId = refreshId;
        }

        public int startIndex;
        public int endIndex;
        public int refreshId;

        public static int getStartIndex(TypePositionBean bean) {
            return bean.startIndex;
        }

        /**
         * The static setters return the value they just stored.
         */
        public static int setStartIndex(TypePositionBean bean, int startIndex) {
            bean.startIndex = startIndex;
            return startIndex;
        }

        public static int getEndIndex(TypePositionBean bean) {
            return bean.endIndex;
        }

        public static int setEndIndex(TypePositionBean bean, int endIndex) {
            bean.endIndex = endIndex;
            return endIndex;
        }

        public static int getRefreshId(TypePositionBean bean) {
            return bean.refreshId;
        }

        public static int setRefreshId(TypePositionBean bean, int refreshId) {
            bean.refreshId = refreshId;
            return refreshId;
        }
    }
}
