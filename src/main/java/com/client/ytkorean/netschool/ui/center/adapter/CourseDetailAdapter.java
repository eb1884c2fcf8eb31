/*
 * Builds a mixed course page from a single list of MultiItemEntity items. Types 0 to 3 choose a
 * layout and a binding. Type 0 nests a vertical CourseClass1Adapter list, type 1 a horizontal
 * CourseClass2Adapter list, type 2 a video row, and type 3 a title header. Each item's getItemType
 * value must match both the layout registered in the constructor and the class convert casts it
 * to.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.module.center.CourseTitleBean;
import com.client.ytkorean.netschool.module.my.NewInterestCourseBean;
import com.client.ytkorean.netschool.module.my.SupervisionCourseBean;

import java.util.List;

public class CourseDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The base adapter inflates the layout registered for each item's getItemType value. convert's
     * switch uses the same four numbers.
     */
    public CourseDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_course_class1);
        addItemType(1, R.layout.item_course_class2);
        addItemType(2, R.layout.item_all_open_course);
        addItemType(3, R.layout.item_course_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts to the class expected for that type. An item that reports type 0 but is
        // not a SupervisionCourseBean throws ClassCastException. A type outside 0 to 3 matches no
        // case, and the inflated row is left unbound.
        switch (item.getItemType()) {
            case 0:
                SupervisionCourseBean supervisionCourseBean = (SupervisionCourseBean) item;
                helper.setText(R.id.mTitle, supervisionCourseBean.getTitle());
                helper.setText(R.id.mDesc, supervisionCourseBean.getSubTitle());
                // A new child adapter and layout manager are created on every bind. This way a
                // recycled row always shows the current bean's commodity courses, in a vertical
                // list.
                CourseClass1Adapter adapter1 = new CourseClass1Adapter(supervisionCourseBean.getCommodityCourses());
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setLayoutManager(new LinearLayoutManager(mContext));
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setAdapter(adapter1);
                break;
            case 1:
                NewInterestCourseBean newInterestCourseBean = (NewInterestCourseBean) item;
                // Type-1 rows nest the interest courses in a list set to horizontal orientation,
                // so the cards scroll sideways inside the row.
                CourseClass2Adapter adapter2 = new CourseClass2Adapter(newInterestCourseBean.getInterestCourses());
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                ((RecyclerView) helper.getView(R.id.mRecycleView)).setLayoutManager(manager);
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setAdapter(adapter2);
                break;
            case 2:
                // Binds the same way as AllCourseOpenAdapter.convert. The player is set up with
                // the entry's URL, the title falls back to "", and the thumbnail is loaded or
                // defaulted.
                AllCourseOpenBean.DataBean allCourseOpenBean = (AllCourseOpenBean.DataBean) item;
                MyJzvdStd videoView = helper.getView(R.id.video);
                videoView.setUp(allCourseOpenBean.getVideoUrl(), "", 1);
                TextView tvTitle = helper.getView(R.id.tv_title);
                String title = !TextUtils.isEmpty(allCourseOpenBean.getTitle()) ? allCourseOpenBean.getTitle() : "";
                tvTitle.setText(title);

                if (!TextUtils.isEmpty(allCourseOpenBean.getVideoImg())) {
                    ImageLoader.getInstance().loadRoundImage(videoView.thumbImageView, allCourseOpenBean.getVideoImg(), DensityUtil.dip2px(mContext, 10));
                } else {
                    // The fallback drawable is referenced through library_base's R class rather
                    // than the netschool R used by the other adapters.
                    videoView.thumbImageView.setImageResource(com.client.ytkorean.library_base.R.drawable.default_hejinei);
                }

                break;
            case 3:
                // Header rows bind only a title and a description. They have no list and no click
                // handling.
                CourseTitleBean courseTitleBean = (CourseTitleBean) item;
                helper.setText(R.id.mTitle, courseTitleBean.getTitle());
                helper.setText(R.id.mDesc, courseTitleBean.getDesc());
                break;
        }
    }
}
