/*
 * Renders one exam question as a list of typed rows: titles, pictures, choice options, picture
 * options and free-text inputs, each item type mapped to its own layout. Option rows are colored
 * from the shared selectedPosition and editMode fields. In answering mode the chosen option is
 * highlighted. In analysis mode the correct option and a wrongly chosen one are marked. Text rows
 * read and write their blank in ExamPracticeActivity.subjectiveAnswers, where the blanks of one
 * question are joined with "&&". getAnswerPart, replaceAnswerPart and joinAnswers split and
 * rebuild that string, and the two setters redraw every row.
 */
package com.veldarex.client.ui.exam.practice;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.veldarex.client.R;
import com.veldarex.client.event.EditExamUserDataEvent;
import com.veldarex.client.module.exam.ExamQuestionType;
import com.veldarex.client.utils.ShowDialogUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamQuestionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Adapter position of the chosen option, counting header rows. -1 means nothing was chosen in
     * this session, and then the option equal to the stored user answer is shown as chosen
     * instead.
     */
    public int selectedPosition = -1;
    //编辑模式也是结果解析
    public boolean editMode = false;
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Full refresh, because the coloring of every option row depends on the mode.
        notifyDataSetChanged();
    }
    public void setSelectedPosition(int position){
        // Shifted by the header count so it can be compared directly with
        // holder.getLayoutPosition() in convert; with one header, data item 2 is stored as 3.
        selectedPosition = position + getHeaderLayoutCount();
        notifyDataSetChanged();
    }

    public ExamQuestionAdapter(List<MultiItemEntity> data) {
        super(data);

        // Non-positive types are question parts (title, sound, small title, bold title, picture);
        // positive types are answer rows (text option, picture option, text input).
        addItemType(0, R.layout.item_exam_question_title);
        addItemType(-1, R.layout.item_exam_question_sound);
        addItemType(-2, R.layout.item_exam_question_small_title);
        addItemType(-3, R.layout.item_exam_question_bold_title);
        addItemType(-4, R.layout.item_exam_question_picture);

        addItemType(1, R.layout.item_exam_question_choose);
        addItemType(2, R.layout.item_exam_question_picture_option);
        addItemType(3, R.layout.item_answer_edit);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        // Sound rows (type -1) have no branch here, so they show their layout as inflated.
        switch (item.getItemType()) {
            case -3:
                holder.setText(R.id.mTitle, ((ExamQuestionType.ExamBoldTitle) item).getTitle());
                break;
            case -2:
                holder.setText(R.id.mTitle, ((ExamQuestionType.ExamSmallTitle) item).getTitle());
                break;
            case 0:
                holder.setText(R.id.mContent, ((ExamQuestionType.ExamNormalTitle) item).getTitle());
                break;
            case -4:
                ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.mCover), ((ExamQuestionType.ExamPicturesQuestion) item).getImageUrl() , DensityUtil.dip2px(mContext,5));
                // Tapping the picture opens the picture viewer, with the same URL used for the
                // thumbnail and the full image.
                holder.getView(R.id.mCover).setOnClickListener(view -> {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(((ExamQuestionType.ExamPicturesQuestion) item).getImageUrl());
                    imageInfo.setBigImageUrl(((ExamQuestionType.ExamPicturesQuestion) item).getImageUrl());
                    ShowDialogUtils.showPictures(mContext, imageInfo);
                });

                break;
            case 1:
                ExamQuestionType.ExamOptionText text = (ExamQuestionType.ExamOptionText) item;
                // The checks run in order, so an option with isAnswer 0 always gets the right
                // background, even when the user chose it. A chosen option only shows the error
                // background when it is not that one.
                if (editMode) {
                    //解析
                    if (text.getIsAnswer() == 0) {
                        //显示正确答案
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_right_ovl);
                    } else if(selectedPosition == holder.getLayoutPosition()){
                        //显示错误答案
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_error_ovl);
                    } else if(selectedPosition == -1 && text.getIndex().equals(text.getuAnswer())){
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_error_ovl);
                    }else {
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#1a1a1a"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_normal_ovl);
                    }
                } else{
                    //做题
                    if(selectedPosition == holder.getLayoutPosition()){
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_select_ovl);
                    }else if(selectedPosition == -1 && text.getIndex().equals(text.getuAnswer())){
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_select_ovl);
                    } else {
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#1a1a1a"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_normal_ovl);
                    }
                    // The whole-row click is registered only in answering mode, so rows in
                    // analysis mode report no clicks.
                    holder.addOnClickListener(R.id.item_all);
                }
                holder.setText(R.id.mIndex, text.getIndex());
                holder.setText(R.id.mContent, text.getContent());
                break;
            case 2:
                ExamQuestionType.ExamOptionPictures pictures = (ExamQuestionType.ExamOptionPictures) item;
                // Loads the picture only when the cover's tag differs from this option's URL, and
                // then tags it with the URL. The tag must be a String or null for this cast.
                if(!TextUtils.equals((String) holder.getView(R.id.mCover).getTag(), pictures.getImageUrl())){
                    holder.getView(R.id.mCover).setTag(pictures.getImageUrl());
                    ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.mCover), pictures.getImageUrl() , DensityUtil.dip2px(mContext,5));
                }
                holder.getView(R.id.mCover).setOnClickListener(view -> {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(pictures.getImageUrl());
                    imageInfo.setBigImageUrl(pictures.getImageUrl());
                    ShowDialogUtils.showPictures(mContext, imageInfo);
                });
                if (editMode) {
                    //解析
                    if (pictures.getIsAnswer() == 0) {
                        //显示正确答案
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_right_ovl);
                    } else if(selectedPosition == holder.getLayoutPosition()){
                        //显示错误答案
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_error_ovl);
                    } else if(selectedPosition == -1 && pictures.getIndex().equals(pictures.getuAnswer())){
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_error_ovl);
                    }else {
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#1a1a1a"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_normal_ovl);
                    }
                } else{
                    if(selectedPosition == holder.getLayoutPosition()){
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_select_ovl);
                    }else if(selectedPosition == -1 && pictures.getIndex().equals(pictures.getuAnswer())){
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_select_ovl);
                    } else {
                        holder.setTextColor(R.id.mIndex, Color.parseColor("#1a1a1a"));
                        holder.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_normal_ovl);
                    }
                    // Picture options report clicks on the index badge rather than on the whole
                    // row.
                    holder.addOnClickListener(R.id.mIndex);
                }
                holder.setText(R.id.mIndex, pictures.getIndex());
                break;
            case 3:
                ExamQuestionType.ExamInputContent inputContent = (ExamQuestionType.ExamInputContent) item;
                // orderId picks which blank of the question this row edits; a stored "A&&B" with
                // orderId 1 shows "B". The map must already hold an entry for this question id,
                // because getUanswer is called on the lookup result.
                String answer = getAnswerPart(ExamPracticeActivity.subjectiveAnswers.get(inputContent.getQuestionId()).getUanswer(), inputContent.getOrderId());
                EditText edit = holder.getView(R.id.mEdit);
                // Rows are recycled, so the watcher from the previous binding is kept in the
                // view's tag and removed before setText. Without this, setText would fire the old
                // watcher and write this text into the earlier row's question.
                Object oldWatcher = edit.getTag(R.id.mEdit);
                if (oldWatcher instanceof TextWatcher)
                    edit.removeTextChangedListener((TextWatcher) oldWatcher);
                edit.setText(answer.trim());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty text is ignored, so clearing a field leaves the last non-empty
                        // text stored.
                        if (TextUtils.isEmpty(s.toString()))
                            return;
                        // With a stored answer, only this row's blank is replaced. With none, the
                        // whole answer becomes this text, which then holds no separators.
                        if(!TextUtils.isEmpty(ExamPracticeActivity.subjectiveAnswers.get(inputContent.getQuestionId()).getUanswer())){
                            String answer = replaceAnswerPart(ExamPracticeActivity.subjectiveAnswers.get(inputContent.getQuestionId()).getUanswer(), inputContent.getOrderId(), s.toString().trim());
                            ExamPracticeActivity.subjectiveAnswers.get(inputContent.getQuestionId()).setUanswer(answer);
                        } else{
                            inputContent.setContent(s.toString().trim());
                            ExamPracticeActivity.subjectiveAnswers.get(inputContent.getQuestionId()).setUanswer(s.toString().trim());
                        }
                        // Tells subscribers that the user's answer data has changed.
                        EventBus.getDefault().post(new EditExamUserDataEvent());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                edit.addTextChangedListener(watcher);
                // Stored under the mEdit id as the tag key, so the next bind of this view can find
                // and remove it.
                edit.setTag(R.id.mEdit, watcher);
                break;
        }
    }

    /**
     * Returns one blank of an "&&"-joined answer: "A&&B&&C" with index 1 gives "B", and with index
     * 3 gives "". An answer without the separator is returned whole for any index, and null or
     * empty gives "". String.split drops trailing empty parts, so "A&&B&&" has only two parts.
     */
    public final String getAnswerPart(String answer, int index){
        if(TextUtils.isEmpty(answer))
            return "";
        if(answer.contains("&&")){
            List<String> answerParts = Arrays.asList(answer.split("&&"));
            if(answerParts.size() > index)
                return answerParts.get(index);
            else
                return "";
        } else{
            return answer;
        }
    }

    /**
     * Replaces one blank and rejoins the parts: "A&&B", 1, "X" gives "A&&X". An index past the end
     * leaves the parts unchanged. If the answer is empty or has no separator, part replaces it
     * entirely whatever the index, so "A", 1, "X" gives "X".
     */
    public final String replaceAnswerPart(String answer, int index, String part){
        if(TextUtils.isEmpty(answer) || !answer.contains("&&"))
            return part;
        // Arrays.asList gives a fixed-size list, but set is allowed on it, and set is the only
        // change made here.
        List<String> answerParts = Arrays.asList(answer.split("&&"));
        if(answerParts.size() > index)
            answerParts.set(index, part);
        return joinAnswers(answerParts);
    }

    @Nullable
    public String joinAnswers(@Nullable List<String> answers) {
        if (answers == null) {
            return null;
        } else {
            int len = answers.size();
            if (len == 0) {
                return "";
            } else {
                StringBuilder answersText = new StringBuilder();
                for(int i = 0; i < len; ++i) {
                    answersText.append(answers.get(i));
                    if (i < len - 1) {
                        answersText.append("&&");
                    }
                }
                return answersText.toString();
            }
        }
    }
}
