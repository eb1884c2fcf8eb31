/*
 * Keeps the sheet's comments in a CommunityDynamicCommentAdapter and talks to the server only
 * through the ShotVideoDetailPresenter given in setData. setData resets paging and reply state and
 * asks for the first page. The answers come back as calls to the public show, add and set methods,
 * which update the list, the empty text and the total in the title. Sending either publishes a
 * comment or replies to the comment chosen by tapping, depending on replyPosition. A successful
 * reply resets that choice.
 */
package com.veldarex.client.ui.community.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityCommentBean;
import com.veldarex.client.ui.community.adapter.CommunityDynamicCommentAdapter;
import com.veldarex.client.ui.community.presenter.ShotVideoDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment sheet of a video page: the video post's comments with their replies, a field to
 * comment or, after tapping a comment, to reply to it, and likes. The page passes the presenter's
 * answers on to it (the show... and add... methods).
 */
public class CommentDialog extends BottomSheetDialogFragment {

    /**
     * Null when the no-argument constructor is used; host() then falls back to getActivity().
     */
    public final FragmentActivity activity;
    public CommunityBean bean;
    public ShotVideoDetailPresenter presenter;
    public CommunityDynamicCommentAdapter adapter;
    public TextView tvTitle;
    public TextView tvEmpty;
    public EditText etComment;
    public RecyclerView rvComment;
    /**
     * Counts the comment pages received: at 1 the next answer replaces the list, and at any later
     * value it is appended.
     */
    public int page = 1;
    /**
     * Starts from the post's comment count in setData and grows by one for each comment published
     * here; the title shows it.
     */
    public long commentTotal;
    /** The position of the comment being replied to, or -1 to comment on the post. */
    public int replyPosition = -1;

    /**
     * Android recreates fragments through a public no-argument constructor. Such an instance has
     * no activity, and it has no presenter or post until setData is called.
     */
    public CommentDialog() {
        this(null);
    }

    public CommentDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    private FragmentActivity host() {
        return activity != null ? activity : getActivity();
    }

    /**
     * The video post whose comments the sheet shows; its first page is asked for at once.
     */
    public void setData(CommunityBean bean, ShotVideoDetailPresenter presenter) {
        this.bean = bean;
        this.presenter = presenter;
        page = 1;
        replyPosition = -1;
        commentTotal = bean == null ? 0 : bean.getCommentCount();
        // Before onCreateView the adapter is null. onCreateView calls showTotal itself, so the
        // title still shows the new total.
        if (adapter != null) {
            adapter.setNewData(new ArrayList<>());
            showTotal();
        }
        // Without a presenter or post nothing is requested, and the list stays empty.
        if (presenter != null && bean != null) {
            presenter.getShotComments(bean.getId(), page, ShotVideoDetailPresenter.PAGE_SIZE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shot_comment, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvEmpty = view.findViewById(R.id.tv_empty);
        etComment = view.findViewById(R.id.et_comment);
        rvComment = view.findViewById(R.id.rv_comment_list);
        rvComment.setLayoutManager(new LinearLayoutManager(host()));
        adapter = new CommunityDynamicCommentAdapter(new ArrayList<>(), R.layout.item_community_comment_dialog);
        // A like changes nothing in the list here; only a failure comes back, through
        // showShotLikeError.
        adapter.setLikeListener((comment, position) -> {
            if (presenter != null) {
                presenter.likeShotComment(comment.getId());
            }
        });
        // Tapping a comment makes the next send a reply to it, and the hint names that comment's
        // user.
        adapter.setOnItemClickListener((quickAdapter, item, position) -> {
            replyPosition = position;
            etComment.setHint(getString(R.string.community_reply_hint, adapter.getData().get(position).getUserName()));
        });
        rvComment.setAdapter(adapter);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        showTotal();
        return view;
    }

    public final void send() {
        // Checked before the login, so an empty field shows a toast even for a logged-out user.
        if (TextUtils.isEmpty(etComment.getText())) {
            showToast(getString(R.string.community_comment_empty));
            return;
        }
        // Sending does nothing without a presenter or post, or when BaseApplication.checkLogin
        // returns false.
        if (presenter == null || bean == null || !BaseApplication.checkLogin(host())) {
            return;
        }
        String content = etComment.getText().toString();
        // A replyPosition outside the list falls back to commenting on the post. With three
        // comments, replyPosition 5 publishes a new comment.
        if (replyPosition >= 0 && replyPosition < adapter.getData().size()) {
            // The field is not cleared here; addShotComment or updateShotReplyLikes clears it once
            // the server answers.
            presenter.replyShotComment(adapter.getData().get(replyPosition).getId(), content, replyPosition);
        } else {
            presenter.publishShotComment(bean.getId(), content);
        }
    }

    public final void showTotal() {
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.community_comment_total, commentTotal));
        }
    }

    public final void showToast(String msg) {
        ToastUtil.showToastShort(host(), msg);
    }

    public void showShotComments(List<CommunityCommentBean> list) {
        if (adapter == null) {
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        // Example: after setData page is 1, so the first answer replaces the list and page becomes
        // 2; the next answer is appended.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        page++;
    }

    /**
     * Replaces the replies of the comment being replied to. With no reply target the list is left
     * as it is.
     */
    public void showShotReplies(List<CommentReplyBean> list) {
        if (adapter != null && replyPosition >= 0 && replyPosition < adapter.getData().size()) {
            adapter.getData().get(replyPosition).setCommentSubList(list);
            adapter.notifyDataSetChanged();
        }
    }

    public void addShotComment(CommunityCommentBean comment) {
        if (comment == null || adapter == null) {
            return;
        }
        etComment.setText("");
        tvEmpty.setVisibility(View.GONE);
        // The new comment goes to the top and the list scrolls there. The total is narrowed to int
        // before one is added.
        adapter.addData(0, comment);
        rvComment.scrollToPosition(0);
        setShotCommentTotal((int) commentTotal + 1);
    }

    /** A reply made here to the comment at the position: it shows first under that comment. */
    public void updateShotReplyLikes(CommentReplyBean reply, int position) {
        if (reply == null || adapter == null || position < 0 || position >= adapter.getData().size()) {
            return;
        }
        CommunityCommentBean comment = adapter.getData().get(position);
        // An existing reply list is changed in place; a comment without one gets a new list.
        List<CommentReplyBean> replies = comment.getCommentSubList() == null ? new ArrayList<>() : comment.getCommentSubList();
        replies.add(0, reply);
        comment.setCommentSubList(replies);
        comment.setTotalCount(comment.getTotalCount() + 1);
        adapter.notifyDataSetChanged();
        etComment.setText("");
        // Resetting the hint and replyPosition makes the next send a comment on the post again.
        etComment.setHint(R.string.community_comment_hint);
        replyPosition = -1;
    }

    public void addShotReply(CommentReplyBean reply) {
        // Uses the current reply target. Since updateShotReplyLikes sets replyPosition to -1, a
        // second call with the same reply is ignored.
        updateShotReplyLikes(reply, replyPosition);
    }

    public void setShotCommentTotal(int total) {
        commentTotal = total;
        showTotal();
    }

    public void setShotCommentCount(int count) {
        setShotCommentTotal(count);
    }

    public void setShotReplyCount(int count) {
    }

    public void setShotLikeCount(int count) {
    }

    public void showShotEmptyMessage(String msg) {
        if (tvEmpty != null) {
            tvEmpty.setText(msg);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each error and result method from here down shows msg as a short toast through host(); a
     * failed request's message may be null.
     */
    public void showShotFollowError(String msg) {
        showToast(msg);
    }

    public void showShotLikeError(String msg) {
        showToast(msg);
    }

    public void showShotError(String msg) {
        showToast(msg);
    }

    public void showShotCommentError(String msg) {
        showToast(msg);
    }

    public void showShotDetailError(String msg) {
        showToast(msg);
    }

    public void showShotReportResult(String msg) {
        showToast(msg);
    }

    public void showShotReportError(String msg) {
        showToast(msg);
    }

    public void showShotDeleteError(String msg) {
        showToast(msg);
    }
}
