package com.veldarex.client.ui.recommend.popular;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.HomeCourseBean;
import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;
import com.veldarex.client.module.recommend.SceneBannerConfigBean;

import java.util.List;

/**
 * The home feed: what its presenter reports of each part (popular works, a section's next batch,
 * the TOPIK book row, songs, courses, hot materials, the header's role pictures and middle banner,
 * the practice count), each with its failure.
 */
public class RecommendPopularConstract {

    public interface View extends IBaseView {
        void onPopularVideoSuccess(PopularVideoBean bean);

        void onPopularVideoFail(String msg);

        void onPopularVideoNextSuccess(PopularVideoNextBean bean);

        void onPopularVideoNextFail(String msg);

        void onHomeBookSuccess(HomeBookBean bean);

        void onHomeBookFail(String msg);

        void onHomeSongSuccess(List<HomeSongBean> songs);

        void onHomeSongFail(String msg);

        void onHomeCourseSuccess(List<HomeCourseBean> courses);

        void onHomeCourseFail(String msg);

        void onHotMaterialSuccess(List<DubFailarmysBean.DataBean> materials);

        void onHotMaterialFail(String msg);

        void onSceneBannerSuccess(SceneBannerConfigBean bean);

        void onSceneBannerFail(String msg);

        void onMidBannerSuccess(MidBannerData bean);

        void onMidBannerFail(String msg);

        void onUserPracticeNumSuccess(UserPracticeNumBean bean);

        void onUserPracticeNumFail(String msg);
    }

    public interface Presenter {
    }
}
