/*
 * Hub screen for the dialogue learning section: it shows a scene list, a swipeable song pager, a
 * book card and the learner's idol, and routes taps to the matching learning screens.
 * initListeners builds the adapters and creates loadingDialog3, so it must run before initViews,
 * which shows the dialog and asks the presenter for both index and book data. The presenter
 * answers through showIndexData and showBookData or through the two error callbacks, and each of
 * these dismisses the dialog. Learning entry points require BaseApplication.checkLogin, and the
 * scene paths also require Constants.User.idol. A ChangeIdolEvent refreshes the idol image.
 */
package com.veldarex.client.ui.dialogue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ChangeIdolEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.DialogueDetailBean;
import com.veldarex.client.module.dialogue.DialogueIndexBean;
import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.ui.dialogue.adapter.DialogueIndexAdapter;
import com.veldarex.client.ui.dialogue.adapter.DialogueSongAdapter;
import com.veldarex.client.ui.dialogue.checkpoint.CheckPointActivity;
import com.veldarex.client.ui.dialogue.classroom.ClassRoomActivity;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.main.chooseidol.ChooseIdolActivity;
import com.veldarex.client.ui.song.SingSongActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookActivity;
import com.veldarex.client.widgets.DragToActionLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 漫学韩语主页
 */
public class DialogueIndexActivity extends BaseActivity<DialogueIndexPresenter> implements DialogueIndexConstract.View, ItemClickListener {

    @BindView(R.id.rl_idol)
    public LinearLayout rlIdol;
    @BindView(R.id.head_container_book)
    public DiscussionAvatarView head_container_book;

    @BindView(R.id.tv_adress)
    public TextView tv_adress;
    @BindView(R.id.tv_station)
    public TextView tv_station;
    @BindView(R.id.head_container_type1)
    public DiscussionAvatarView head_container_type1;
    @BindView(R.id.iv_pic)
    public ImageView iv_pic;
    @BindView(R.id.tv_title_type1)
    public TextView tv_title_type1;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    @BindView(R.id.vp_song)
    public ViewPager vp_song;
    @BindView(R.id.tv_song_type_name)
    public TextView tv_song_type_name;
    @BindView(R.id.tv_song_sub_title)
    public TextView tv_song_sub_title;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.tv_book_name)
    public TextView tv_book_name;
    @BindView(R.id.tv_book_num)
    public TextView tv_book_num;
    @BindView(R.id.tv_book_title)
    public TextView tv_book_title;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_learn_count)
    public TextView tv_learn_count;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.rv_dialogue_index)
    public RecyclerView rvDialogueIndex;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_idol)
    public RoundedImageView ivIdol;
    @BindView(R.id.tv_idol)
    public TextView tvIdol;
    /**
     * Scene list adapter. onResume checks whether its data is non-empty before it reloads.
     */
    public DialogueIndexAdapter indexAdapter;
    public DialogueSongAdapter songAdapter;
    /**
     * Shown once in initViews while two requests are in flight; the first reply or error to arrive
     * dismisses it.
     */
    public LoadingDialog loadingDialog3;

    /**
     * Both error callbacks behave the same: they dismiss the loading dialog and toast the message.
     */
    @Override
    public void showBookError(String msg) {
        loadingDialog3.dismiss();
        showToast(msg);
    }

    @Override
    public void showIndexError(String msg) {
        loadingDialog3.dismiss();
        showToast(msg);
    }

    /**
     * Fires the index request and the book request together; they complete in either order.
     */
    @Override
    public void initViews() {
        loadingDialog3.show();
        presenter.loadIndex();
        presenter.loadBooks();
    }

    /**
     * Runs on the main thread because it sets ivIdol. The image is updated only for a logged-in
     * user who has an idol, with idol_default placeholders, whereas the first load in
     * initListeners uses default_headimg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIdol(ChangeIdolEvent changeIdolEvent) {
        if (BaseApplication.isLogin() && Constants.User.idol != null) {
            ImageLoader.getInstance().loadImage(ivIdol, Constants.User.idol.getImage(), R.drawable.idol_default, R.drawable.idol_default);
        }
    }

    @Override
    public void initListeners() {
        tvTitle.setText("漫学韩语");
        loadingDialog3 = createLoadingDialog();
        rvDialogueIndex.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list so the RecyclerView has an adapter before showBookData
        // replaces the data through setNewData.
        List<DialogueIndexBean.DataBean> datas = new ArrayList<>();
        indexAdapter = new DialogueIndexAdapter(datas);
        rvDialogueIndex.setAdapter(indexAdapter);
        if (Constants.User.idol != null) {
            ImageLoader.getInstance().loadImage(ivIdol, Constants.User.idol.getImage(),
                    R.drawable.default_headimg,
                    R.drawable.default_headimg);
        }
        // Handles child-view clicks in a scene row. It records scene_travel and then requires
        // login and a chosen idol. Rows of type 1 open CheckPointActivity; any other type opens
        // ClassRoomActivity.
        indexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                trackEvent("scene_travel");
                if (BaseApplication.checkLogin(getActivity())) {
                    if (Constants.User.idol == null) {
                        showToast("您还未选择您喜爱的IDOL,请先在右上角选择您的IDOL再来学习吧~");
                        openActivity(ChooseIdolActivity.class);
                        // Leaving here means only idol selection opens, not the scene screen as
                        // well.
                        return;
                    }
                    if (indexAdapter.getItem(position).getType() == 1) {
                        openActivity(CheckPointActivity.class);
                    } else {
                        openActivity(ClassRoomActivity.class);
                    }
                }
            }
        });

        songAdapter = new DialogueSongAdapter(this);
        vp_song.setAdapter(songAdapter);
        // Looks up the HomeSongBean by pager position in songAdapter.getSongs() and passes its
        // section id to SingSongActivity under DialogueListActivity's key.
        songAdapter.setCommentClickListener(new DialogueSongAdapter.OnCommentItemClickListener() {
            @Override
            public void onCommentItemClick(int position) {
                trackEvent("scene_music");
                if (BaseApplication.checkLogin(getActivity())) {
                    HomeSongBean songsBean = songAdapter.getSongs().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, songsBean.getSectionId());
                    openActivityWithBundle(SingSongActivity.class, bundle);
                }
            }
        });

        // Sets a 10dp gap between pages and turns off clipping, so neighbouring pages can draw in
        // the pager's padding.
        vp_song.setPageMargin(DensityUtil.dip2px(activity, 10));
        vp_song.setClipToPadding(false);
        vp_song.setClipChildren(false);
        ((DragToActionLayout) findViewById(R.id.refresh_widget)).setOnDragListener(new DragToActionLayout.OnDragListener() {
            // When a drag on refresh_widget finishes, opens SingSongActivity without a section id,
            // the same as tapping rl_item_song. Drag progress in onDrag is ignored.
            @Override
            public void onFinish() {
                trackEvent("scene_music");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(SingSongActivity.class);
                }
            }

            @Override
            public void onDrag(float x, float y, float offset) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads only the book data, and only once the scene list has items, so a resume before the
     * first reply arrives sends no duplicate request. Index data is not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (indexAdapter.getData() != null && indexAdapter.getData().size() > 0) {
            presenter.loadBooks();
        }
    }

    /**
     * rl_item_type1 repeats the scene-row login and idol checks but always opens
     * CheckPointActivity. rl_idol opens idol selection without a login check.
     */
    @OnClick({R.id.iv_left,
            R.id.rl_item_book,
            R.id.rl_item_type1,
            R.id.rl_idol,
            R.id.rl_item_song
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_idol:
                openActivity(ChooseIdolActivity.class);
                break;
            case R.id.rl_item_book:
                trackEvent("scene_topik");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(YanShiBookActivity.class);
                }
                break;
            case R.id.rl_item_type1:
                trackEvent("scene_travel");
                if (BaseApplication.checkLogin(getActivity())) {
                    if (Constants.User.idol == null) {
                        showToast("您还未选择您喜爱的IDOL,请先在右上角选择您的IDOL再来学习吧~");
                        openActivity(ChooseIdolActivity.class);
                        // Returning here has the same effect as break, because nothing follows the
                        // switch.
                        return;
                    }
                    openActivity(CheckPointActivity.class);
                }
                break;
            case R.id.rl_item_song:
                trackEvent("scene_music");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(SingSongActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The presenter receives this activity as its view and calls back into the show and error
     * methods.
     */
    @Override
    public DialogueIndexPresenter createPresenter() {
        return new DialogueIndexPresenter(this);
    }

    /**
     * Replaces the whole scene list with the reply's data.
     */
    @Override
    public void showBookData(DialogueIndexBean data) {
        loadingDialog3.dismiss();
        indexAdapter.setNewData(data.getData());
    }

    /**
     * Fills the scene, song and book cards from one reply and expects all three sections to be
     * present.
     */
    @Override
    public void showIndexData(DialogueDetailBean data) {
        loadingDialog3.dismiss();
        DialogueDetailBean.DialogueData dialogueData = data.getDialogueData();
        tv_adress.setText(dialogueData.getSite());
        tv_station.setText(dialogueData.getProgress());
        tv_title_type1.setText(dialogueData.getTitle());
        tv_desc.setText(dialogueData.getDesc());
        ImageLoader.getInstance().loadImage(iv_pic, dialogueData.getSiteImg());
        // Appends the current user's icon and then the idol's icon to the scene avatar row.
        head_container_type1.addAvatar(Constants.User.icon);
        head_container_type1.addAvatar(dialogueData.getIdolIcon());
        //set song
        DialogueDetailBean.DialogueSong songData = data.getSongData();
        tv_song_type_name.setText(songData.getTitle());
        tv_song_sub_title.setText(songData.getSubTitle());
        songAdapter.setSongs(songData.getSongPath());
        //set book
        DialogueDetailBean.DialogueBook bookData = data.getBookData();
        // Keeps the layout's existing book name when the reply's name is null or empty.
        if (!TextUtils.isEmpty(bookData.getBookName())) {
            tv_book_name.setText(bookData.getBookName());
        }
        tv_book_num.setText(getString(R.string.book_num_tip, bookData.getBookNum()));
        ImageLoader.getInstance().loadRoundImage(iv_cover, bookData.getBookImg(),
                DensityUtil.dip2px(this, 10));
        tv_book_title.setText(bookData.getPathTitle());
        tv_name.setText(bookData.getPathName());
        String learnCount;
        // Counts of 10000 or more are formatted in wan with a "w" suffix, and counts of 1000 or
        // more in thousands with a "k" suffix; lower counts show as plain digits. For example, 850
        // shows "850", 2500 goes to numFormatToThousand and 25000 goes to numFormatToWan.
        long exerciseNum = bookData.getExerciseNum();
        if (exerciseNum >= 10000) {
            learnCount = FormatUtils.numFormatToWan(exerciseNum, "w");
        } else if (exerciseNum >= 1000) {
            learnCount = FormatUtils.numFormatToThousand(exerciseNum, "k");
        } else {
            learnCount = String.valueOf(exerciseNum);
        }
        tv_learn_count.setText(getString(R.string.home_learn_count, learnCount));
        // With no user icons, the avatar row becomes INVISIBLE and keeps its layout space.
        // Otherwise each icon is appended in array order.
        if (bookData.getUserIcons() != null && bookData.getUserIcons().length > 0) {
            head_container_book.setVisibility(View.VISIBLE);
            for (String user : bookData.getUserIcons()) {
                head_container_book.addAvatar(user);
            }
        } else {
            head_container_book.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The BindView ids above resolve against this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dialogue_index;
    }

    /**
     * Required by ItemClickListener but left empty; scene taps arrive through the adapter's
     * child-click listener instead.
     */
    @Override
    public void onItemClick(View view, int i) {

    }
}
