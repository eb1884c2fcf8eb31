/*
 * Runs one dialogue section as a lesson taken one line at a time, driven by the index current. The
 * presenter's answers arrive through the show callbacks: showDialogueList fills the adapter and
 * picks the first line, which is either 0 or the progress saved in a local study record kept under
 * the user's token and the section id. From there, startLine moves current and highlights and
 * plays that line, record attaches a take to the line at current, and nextLine saves progress and
 * then either advances or asks the presenter to finish. The background music player and any
 * recording still running are released on teardown.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.R;
import com.veldarex.client.db.dbutils.SceneStudyRecordUtils;
import com.veldarex.client.event.ClearanceEvent;
import com.veldarex.client.event.NextSceneEvent;
import com.veldarex.client.manager.SceneLearingActionHelper;
import com.veldarex.client.module.dialogue.DialogueListBean;
import com.veldarex.client.module.dialogue.FinishDialogBean;
import com.veldarex.client.module.dialogue.KnowledgeListBean;
import com.veldarex.client.utils.MyRecordUitl;
import com.veldarex.client.utils.SceneMediaManager;
import com.veldarex.client.utils.ShowDialogUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.VerticalRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One section's dialogue (from the index, a station, songs and TOPIK books, by section id): its
 * lines and knowledge points. Learning goes line by line: the current line plays, the user records
 * their reading of it (kept and reported), and next moves on; after the last line the section is
 * reported finished and the next scene can be opened.
 */
public class DialogueListActivity extends BaseActivity<DialogueListPresenter> implements DialogueListConstract.View {

    /**
     * Intent key for the section to load; a missing extra gives 0.
     */
    public static final String SECTION_ID_EXTRA = "sectionId";

    /** The speeds tv_speed steps through, in turn. */
    public static final float[] SPEEDS = {1.0f, 0.8f, 0.6f};

    public ImageView ivBg;
    public ImageView ivClose;
    public LinearLayout rlKnow;
    public TextView tvSpeed;
    public ImageView ivBgm;
    public LinearLayout rlTop;
    public VerticalRecyclerView rvDialogue;
    public ImageView ivUserIcon;
    public ImageView ivRecordPlay;
    public RelativeLayout rlUserRecord;
    public ImageView ivRecord;
    public ImageView ivNext;
    public LinearLayout layoutRecord;
    public ImageView ivNoRecordNext;
    public FrameLayout rlNext;
    public FrameLayout rlRecover;
    public FrameLayout rlShare;
    public LinearLayout rlFinish;
    public TextView tvKnowNum;

    /**
     * Section from the intent; it is also the workId of saved study records and the key used to
     * find them again.
     */
    public int sectionId;
    /** Whether the section was finished before it was opened. */
    public boolean complete;
    /**
     * Holds the lines; its data list is what current indexes into.
     */
    public DialogueListAdapter adapter;
    /**
     * Last loaded section; it is null until showDialogueList runs or when the response had no
     * data, and while it is null the music button does nothing.
     */
    public DialogueListBean.DataBean dialogue;
    /**
     * Null until the presenter delivers it; until then the knowledge button does nothing.
     */
    public KnowledgeListBean knowledgeList;
    /** Index into the lines of the line being learned. */
    public int current = 0;
    /**
     * True between the first and second tap of the record button; nextLine and releaseResources
     * discard a take that is still running.
     */
    public boolean recording = false;
    /**
     * Index into SPEEDS.
     */
    public int speedIndex = 0;
    /**
     * Non-null only while background music is on; toggleBgm both creates and releases it.
     */
    public MediaPlayer bgmPlayer;

    @Override
    public DialogueListPresenter createPresenter() {
        return new DialogueListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialogue_list;
    }

    @Override
    public void initListeners() {
        sectionId = getIntent().getIntExtra(SECTION_ID_EXTRA, 0);
        complete = getIntent().getBooleanExtra("complete", false);
        adapter = new DialogueListAdapter(new ArrayList<>(), rvDialogue);
        rvDialogue.setAdapter(adapter);
        // Row buttons: the speaker plays that row's line on the same channel startLine uses, and
        // the take icon opens the comparison only once the row has a take of its own.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            DialogueListBean.DataBean.BoxsBean box = adapter.getItem(position);
            if (view.getId() == R.id.iv_play_voice || view.getId() == R.id.iv_play_voice_right) {
                SceneMediaManager.getInstance().bindAminView((ImageView) view, 1);
                SceneMediaManager.getInstance().play(1, box.getAudio(), false, 1.0);
            } else if (view.getId() == R.id.iv_record_line && !TextUtils.isEmpty(box.getUserAudio())) {
                ShowDialogUtils.showRecordLine(getActivity(), box.getUserAudio(), box.getAudio());
            }
        });
        ImageLoader.getInstance().loadImage(ivUserIcon, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        // The label starts at the first speed, 1.0x.
        tvSpeed.setText(SPEEDS[speedIndex] + "x");
    }

    @Override
    public void initViews() {
        // The loading dialog is closed by showDialogueList or showMessage, whichever answer comes.
        showLoadingDialog();
        presenter.loadDialogueList(sectionId);
        presenter.reloadDialogueList(sectionId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_know:
                if (knowledgeList != null) {
                    ShowDialogUtils.showKnowLedgeList(getActivity(), knowledgeList);
                }
                break;
            case R.id.tv_speed:
                // Cycles 0, 1, 2, 0, so a tap at 0.6x goes back to 1.0x; both the label and the
                // dialog show the new value.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                tvSpeed.setText(SPEEDS[speedIndex] + "x");
                ShowDialogUtils.showChangeSpeed(getActivity(), String.valueOf(SPEEDS[speedIndex]), SPEEDS[speedIndex]);
                break;
            case R.id.iv_bgm:
                toggleBgm();
                break;
            case R.id.iv_record_play:
                // Plays the user's take of the current line on a separate channel bound to this
                // button; nothing happens past the last line or before a take exists.
                String userAudio = currentLine() == null ? null : currentLine().getUserAudio();
                if (!TextUtils.isEmpty(userAudio)) {
                    SceneMediaManager.getInstance().bindAminView(ivRecordPlay, 2);
                    SceneMediaManager.getInstance().play(2, userAudio, false, 1.0);
                }
                break;
            case R.id.iv_record:
                record();
                break;
            case R.id.iv_next:
            case R.id.iv_no_record_next:
                // Both next buttons advance the same way, whether or not a take was recorded.
                nextLine();
                break;
            case R.id.rl_next:
                // the screen that opened this section opens the one after it
                EventBus.getDefault().post(new NextSceneEvent(sectionId));
                finish();
                break;
            case R.id.rl_recover:
                // Restart: the finish panel gives way to the record panel, and learning begins
                // again at the first line.
                rlFinish.setVisibility(View.GONE);
                layoutRecord.setVisibility(View.VISIBLE);
                startLine(0);
                break;
            case R.id.rl_share:
                // the app's download page, with the scene's first line
                ShowPopWinowUtil.showShareLink(this, Constants.AppConfig.downloadUrl, getString(R.string.dialogue_share_title),
                        adapter.getData().isEmpty() ? "" : adapter.getItem(0).getKorean());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the line at current, or null once current is past the end (for example 0 on an empty
     * section); record and nextLine treat null as nothing to do.
     */
    public DialogueListBean.DataBean.BoxsBean currentLine() {
        return current < adapter.getData().size() ? adapter.getItem(current) : null;
    }

    /**
     * Highlights the line at index and plays it; the record panel asks for the user's reading.
     */
    public void startLine(int index) {
        current = index;
        adapter.setAnimationEnabled(true);
        adapter.setHighlightPosition(index);
        rvDialogue.scrollToPosition(index);
        DialogueListBean.DataBean.BoxsBean line = currentLine();
        // The take panel shows only if this line already has a take, so going back to a recorded
        // line offers its playback.
        rlUserRecord.setVisibility(line != null && !TextUtils.isEmpty(line.getUserAudio()) ? View.VISIBLE : View.GONE);
        // A line without audio is highlighted but stays silent.
        if (line != null && !TextUtils.isEmpty(line.getAudio())) {
            SceneMediaManager.getInstance().play(1, line.getAudio(), false, 1.0);
        }
    }

    /**
     * First tap starts recording the user's reading of the current line; the second stops it, keeps
     * the file on the line and reports it.
     */
    public void record() {
        DialogueListBean.DataBean.BoxsBean line = currentLine();
        if (line == null) {
            return;
        }
        if (!recording) {
            SceneMediaManager.getInstance().stop();
            MyRecordUitl.startRecord(this);
            recording = true;
            ivRecord.setImageResource(R.drawable.ic_luyinzhong_0310);
        } else {
            // The flag and icon are reset before the result is checked, so a failed take leaves
            // the button ready to start again.
            recording = false;
            ivRecord.setImageResource(R.drawable.ic_luyin_0310);
            String path = MyRecordUitl.stopRecord();
            // An empty path means nothing usable was recorded; the line keeps any earlier take.
            if (TextUtils.isEmpty(path)) {
                showToast(getString(R.string.dialogue_record_failed));
                return;
            }
            // The take is stored on the line itself, so the row redraws with it and startLine
            // shows its playback panel later; the upload carries the line id and the section.
            line.setUserAudio(path);
            adapter.notifyItemChanged(current);
            rlUserRecord.setVisibility(View.VISIBLE);
            presenter.uploadRecord(path, line.getId(), sectionId);
        }
    }

    /**
     * Moves to the next line and keeps where the user got to; after the last line the section is
     * reported finished.
     */
    public void nextLine() {
        // A take still running when the user moves on is discarded, not kept.
        if (recording) {
            MyRecordUitl.clearRecord();
            recording = false;
            ivRecord.setImageResource(R.drawable.ic_luyin_0310);
        }
        DialogueListBean.DataBean.BoxsBean line = currentLine();
        if (line == null) {
            return;
        }
        saveStudyRecord(current + 1, line.getId());
        if (current + 1 < adapter.getData().size()) {
            startLine(current + 1);
        } else {
            SceneMediaManager.getInstance().stop();
            // Past the last line, the presenter reports the section finished, and its answer comes
            // back in showFinishDialog.
            presenter.finishDialogue(sectionId);
        }
    }

    /**
     * Writes a local study record under the stored token: workId holds the section, chapterId the
     * index reached and sectionId the line's id. showDialogueList reads chapterId back to resume.
     * Errors are only printed, and the subscription is tied to the presenter's disposables.
     */
    public void saveStudyRecord(int reached, int lineId) {
        SceneStudyRecord record = new SceneStudyRecord();
        record.userToken = (String) SharedPreferenceUtil.getInstance().get("token", "");
        record.workId = sectionId;
        record.chapterId = reached;
        record.sectionId = lineId;
        presenter.addDisposable(SceneStudyRecordUtils.saveRecord(this, record).subscribe(id -> {
        }, Throwable::printStackTrace));
    }

    /**
     * A second tap stops and frees the player. Starting needs the section's background audio: the
     * player loops at 0.3 volume and starts itself once the asynchronous preparation finishes, so
     * the button shows on before sound begins. A failure during setup frees the player and leaves
     * the button off.
     */
    public void toggleBgm() {
        if (bgmPlayer != null) {
            bgmPlayer.release();
            bgmPlayer = null;
            ivBgm.setSelected(false);
            return;
        }
        if (dialogue == null || TextUtils.isEmpty(dialogue.getBackAudio())) {
            return;
        }
        bgmPlayer = new MediaPlayer();
        try {
            bgmPlayer.setDataSource(dialogue.getBackAudio());
            bgmPlayer.setLooping(true);
            bgmPlayer.setVolume(0.3f, 0.3f);
            bgmPlayer.setOnPreparedListener(MediaPlayer::start);
            bgmPlayer.prepareAsync();
            ivBgm.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

    @Override
    public void showDialogueList(DialogueListBean data) {
        dismissLoadingDialog();
        dialogue = data.getData();
        // A response without data leaves the screen empty, with current still 0.
        if (dialogue == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(ivBg, dialogue.getBackImg());
        tvKnowNum.setText(String.valueOf(dialogue.getKnowledgeNum()));
        // A null line list is treated as empty.
        List<DialogueListBean.DataBean.BoxsBean> lines = dialogue.getBoxs() == null ? new ArrayList<>() : dialogue.getBoxs();
        adapter.setNewData(lines);
        // A finished or empty section starts at 0 without a lookup. Otherwise the saved chapterId
        // is used when it is in range: 3 with 5 lines starts at 3, while a saved 5 or a failed
        // lookup starts at 0.
        if (complete || lines.isEmpty()) {
            startLine(0);
            return;
        }
        // an unfinished section goes on at the line the user reached last time
        presenter.addDisposable(SceneStudyRecordUtils.findRecord(this, (String) SharedPreferenceUtil.getInstance().get("token", ""), sectionId)
                .subscribe(record -> startLine(record.chapterId < lines.size() ? (int) record.chapterId : 0),
                        error -> startLine(0)));
    }

    @Override
    public void showLoadError(String msg) {
        // Only shows the message; the loading dialog is left for showDialogueList or showMessage
        // to close.
        showToast(msg);
    }

    @Override
    public void showFinishDialog(FinishDialogBean bean) {
        complete = true;
        SceneLearingActionHelper.hideViewAnimated(layoutRecord, new AlphaAnimation(1f, 0f));
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        SceneLearingActionHelper.showView(rlFinish, fadeIn);
        EventBus.getDefault().post(new ClearanceEvent());
    }

    @Override
    public void showKnowledgeList(KnowledgeListBean data) {
        knowledgeList = data;
    }

    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Line and take playback stop when the screen leaves the foreground.
        SceneMediaManager.getInstance().stop();
    }

    @Override
    public void releaseResources() {
        // Discards a take that is still running and frees the music player.
        if (recording) {
            MyRecordUitl.clearRecord();
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }
}
