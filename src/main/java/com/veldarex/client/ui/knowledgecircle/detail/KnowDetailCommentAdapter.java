/*
 * Feeds the comment list on the knowledge detail screen. Row 0 is a header that shows the group's
 * introduction, its image strip, and the consult, copy-link and post-comment buttons; each later
 * row shows one comment. setDataGroup must be called before the header is bound, because
 * onBindViewHolder and openPicDetail read dataGroup without a null check. Header button clicks go
 * to the ItemClickListener passed to the constructor, and taps in the image strip go to
 * openPicDetail.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.dreamliner.rvhelper.adapter.BaseDataAdapter;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.knowledgecircle.KnowCommentListData;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;
import com.veldarex.client.ui.social.SocialPicDetailActivity;

import java.util.ArrayList;

public class KnowDetailCommentAdapter extends BaseMixtureAdapter<KnowCommentListData.DataBean>{

    /**
     * The group shown in the header row and the source of the picture list used by openPicDetail.
     */
    public KnowledgeCircleData.DataBean.DataGroupsBean dataGroup;
    /**
     * Context used to start the picture viewer.
     */
    public Activity activity;

    public KnowDetailCommentAdapter(Activity activity,ItemClickListener listener) {
        super(listener);
        this.activity=activity;
    }

    public void setDataGroup(KnowledgeCircleData.DataBean.DataGroupsBean dataGroup) {
        this.dataGroup = dataGroup;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1, given only to position 0, inflates the header layout together with the click
        // listener. Any other type falls to the comment layout.
        switch (viewType){
            case 1:
                return new TopViewHolder(inflate(R.layout.item_know_detail_top, parent), getItemClickListener());
            default:
                return new ViewHolder(inflate(R.layout.item_know_detail_comment, parent));
        }
    }

    // position 0 is the header showing the group's introduction
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            // Positions after 0 keep the base adapter's type and reach the default branch of
            // onCreateViewHolder.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Rows are told apart by holder class. The header branch ignores the item at position 0,
        // which the activity fills with an empty placeholder.
        if(holder instanceof TopViewHolder){
            TopViewHolder viewHolder=(TopViewHolder)holder;
            viewHolder.tvIntr.setText(dataGroup.getIntroduce());
            // With images, a new horizontal layout manager and a new KnowDetailPicAdapter are
            // built on every bind. The strip's click position indexes the same getDataGroupImages
            // list that openPicDetail turns into the viewer's list.
            if(dataGroup.getDataGroupImages()!=null&&dataGroup.getDataGroupImages().size()>0){
                LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.rvContentDisplay.setLayoutManager(layoutManager);
                BaseDataAdapter<KnowledgeCircleData.DataBean.DataGroupsBean.DataGroupImagesBean,KnowDetailPicAdapter.ViewHolder> dataAdapter=
                        new KnowDetailPicAdapter(new ItemClickListener(){
                            @Override
                            public void onItemClick(View view, int position) {
                                openPicDetail(position);
                            }
                        });
                viewHolder.rvContentDisplay.setAdapter(dataAdapter);
                dataAdapter.addAll(dataGroup.getDataGroupImages());
            }else {
                // A null or empty image list hides both the strip and its label.
                viewHolder.rvContentDisplay.setVisibility(View.GONE);
                viewHolder.tvContentDisplay.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the button's space in the layout but hides it.
            if(MajiaUtils.isMajiabao()){
                viewHolder.tvPostComment.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.tvPostComment.setVisibility(View.VISIBLE);
            }
            // When both fileUrl and androidWxCode are non-empty, the suffixed buttons are removed
            // and the rlCopyLink row stays. Otherwise that row turns invisible and the suffixed
            // buttons are shown, then the next two checks remove whichever button lacks its value.
            if(dataGroup.getFileUrl()!=null&&!TextUtils.isEmpty(dataGroup.getFileUrl())&&dataGroup.getAndroidWxCode()!=null&&!TextUtils.isEmpty(dataGroup.getAndroidWxCode())){
                viewHolder.tvPostTeacher1.setVisibility(View.GONE);
                viewHolder.tvCopyLink1.setVisibility(View.GONE);
            }else {
                viewHolder.rlCopyLink.setVisibility(View.INVISIBLE);
                viewHolder.tvPostTeacher1.setVisibility(View.VISIBLE);
                viewHolder.tvCopyLink1.setVisibility(View.VISIBLE);
            }
            // Example: a non-empty fileUrl with an empty androidWxCode takes the else branch
            // above. rlCopyLink is invisible, this check keeps tvCopyLink1 visible, and the next
            // check removes tvPostTeacher1.
            if(dataGroup.getFileUrl()==null||TextUtils.isEmpty(dataGroup.getFileUrl())){
                viewHolder.tvCopyLink1.setVisibility(View.GONE);
            }
            if(dataGroup.getAndroidWxCode()==null||TextUtils.isEmpty(dataGroup.getAndroidWxCode())){
                viewHolder.tvPostTeacher1.setVisibility(View.GONE);
            }
        }else {
            ViewHolder viewHolder=(ViewHolder)holder;
            // The adapter's list includes the header placeholder at index 0, so position 1 is the
            // first real comment.
            KnowCommentListData.DataBean data=getItem(position);
            ImageLoader.getInstance().loadImage(viewHolder.ivCommentIcon,data.getUserIcon());
            viewHolder.tvCommentName.setText(data.getUserNickName());
            viewHolder.tvCommentContent.setText(data.getContent());
        }
    }

    /**
     * Holds the header views. tvPostTeacher and tvCopyLink sit inside rlCopyLink, and the suffixed
     * buttons are the alternatives used when only one of fileUrl or androidWxCode is present.
     */
    public static class TopViewHolder extends BaseViewHolder{
        @BindView(R.id.rv_content_display) public RecyclerView rvContentDisplay;
        @BindView(R.id.tv_content_display) public TextView tvContentDisplay;
        @BindView(R.id.tv_post_comment) public TextView tvPostComment;
        @BindView(R.id.tv_post_teacher) public TextView tvPostTeacher;
        @BindView(R.id.tv_post_teacher1) public TextView tvPostTeacher1;
        @BindView(R.id.tv_copy_link) public TextView tvCopyLink;
        @BindView(R.id.tv_copy_link1) public TextView tvCopyLink1;
        @BindView(R.id.rl_copy_link) public LinearLayout rlCopyLink;
        @BindView(R.id.tv_intr) public TextView tvIntr;

        public TopViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // Binding has to come before the listener calls because it fills the fields they use.
            // The activity's onItemClick tells these five buttons apart by view id.
            ButterKnife.bind(this,itemView);
            tvPostComment.setOnClickListener(this);
            tvPostTeacher1.setOnClickListener(this);
            tvCopyLink.setOnClickListener(this);
            tvCopyLink1.setOnClickListener(this);
            tvPostTeacher.setOnClickListener(this);
        }
    }

    /**
     * Comment rows get no listener, and none of their views is given a click handler here.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_comment_icon) public RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name) public TextView tvCommentName;
        @BindView(R.id.iv_user_vip) public ImageView ivUserVip;
        @BindView(R.id.tv_comment_content) public TextView tvCommentContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Wraps each group image URL in a PhotoInfo in list order, so the tapped strip position opens
     * the same image in the viewer. This method is reached only from the strip's listener, which
     * is created only when the image list is non-empty.
     */
    public final void openPicDetail(int position) {
        ArrayList<PhotoInfo> list = new ArrayList<>();
        for (int i = 0; i < dataGroup.getDataGroupImages().size(); i++) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(dataGroup.getDataGroupImages().get(i).getImageUrl());
            list.add(info);
        }
        SocialPicDetailActivity.start(activity, list, position);
    }
}
