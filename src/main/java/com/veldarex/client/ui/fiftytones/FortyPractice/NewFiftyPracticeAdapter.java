/*
 * Binds the rows of one practice question by item type: header (0), tile matching (1), single or
 * multiple choice (2), stroke writing (3), submit button (4) and spelling (5). Each bind of rows
 * 1, 2, 3 and 5 builds a new nested adapter or callback, so per-row state lasts only until the row
 * is rebound. Answer outcomes go out through CustomListener, which the host sets with setListener.
 * Taps on the header voice button and on the submit-row buttons go to the outer adapter's
 * child-click listener.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeChooseListBean;
import com.veldarex.client.module.fifty.PracticeMatchBean;
import com.veldarex.client.module.fifty.PracticeSpellBean;
import com.veldarex.client.module.fifty.PracticeSubmitBean;
import com.veldarex.client.module.fifty.PracticeTopInfo;
import com.veldarex.client.module.fifty.PracticeWriteBean;
import com.veldarex.client.ui.fiftytones.WordPathData;
import com.client.ytkorean.library_base.widgets.SignatureView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewFiftyPracticeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public CustomListener listener;

    /**
     * Gives error feedback. The device vibrates for 300 ms if it has a vibrator, and the view
     * rocks between 0 and 5 degrees around its centre.
     */
    public final void shakeView(View iv_tips) {
        // 获取Vibrator实例
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // 判断设备是否支持震动
        if (vibrator.hasVibrator()) {
            // 设置震动持续时间为300毫秒
            vibrator.vibrate(300);
        }
        RotateAnimation animation = new RotateAnimation(
                0,  // 从起始角度
                5, //到结束角度
                Animation.RELATIVE_TO_SELF,  // 相对于自身
                0.5f,  // 轴心点为中心点
                Animation.RELATIVE_TO_SELF,  // 相对于自身
                0.5f);  // 轴心点为中心点
        // CycleInterpolator(5) runs the 0→5° swing back and forth five times within the 800 ms, so
        // the view returns to 0° at the end.
        animation.setInterpolator(new CycleInterpolator(5)); // 设置插值器，使动画持续5个周期
        animation.setDuration(800);

        iv_tips.startAnimation(animation);

    }

    /**
     * These type numbers must match what each entity's getItemType returns. A type with no layout
     * registered here is never bound by convert.
     */
    public NewFiftyPracticeAdapter(List<MultiItemEntity> entityList) {
        super(entityList);
        addItemType(0, R.layout.item_fifty_practice_top);
        addItemType(1, R.layout.item_fifty_practice_match);
        addItemType(2, R.layout.item_fifty_practice_choose);
        addItemType(3, R.layout.item_fifty_practice_write);
        addItemType(4, R.layout.item_fifty_practice_submit);
        addItemType(5, R.layout.item_fifty_practice_spell_main);
    }

    public void setListener(CustomListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Each case casts the entity to the bean for its type, so an entity whose type number does
        // not fit its class throws ClassCastException here.
        int entityType = multiItemEntity.getItemType();
        switch (entityType) {
            case 0:
                PracticeTopInfo practiceTopInfo = (PracticeTopInfo) multiItemEntity;

                baseViewHolder.setText(R.id.mTitle, practiceTopInfo.getTitle());
                // Only the value 1 shows the multiple-choice badge. Any other value counts as
                // single choice.
                if (practiceTopInfo.getIsMult() == 1) {//1 多选  其他单选
                    baseViewHolder.getView(R.id.mMult).setVisibility(View.VISIBLE);

                } else {
                    baseViewHolder.getView(R.id.mMult).setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(practiceTopInfo.getVoiceUrl())) {
                    baseViewHolder.getView(R.id.mVoicePlay).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.mVoicePlay).setVisibility(View.GONE);
                }
                RoundedImageView imageView = baseViewHolder.getView(R.id.iv_title);
                TextView mWordStr = baseViewHolder.getView(R.id.mWordStr);
                // With an image, the word text drops to 14sp so it fits as a caption. Without one,
                // it is shown large at 45sp on its own.
                if (!TextUtils.isEmpty(practiceTopInfo.getImgUrl())) {
                    ImageLoader.getInstance().loadImage(imageView, practiceTopInfo.getImgUrl());
                    mWordStr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    mWordStr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                    imageView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(practiceTopInfo.getWord())) {
                    mWordStr.setText(practiceTopInfo.getWord());
                    mWordStr.setVisibility(View.VISIBLE);
                } else {
                    mWordStr.setVisibility(View.GONE);
                }
                baseViewHolder.addOnClickListener(R.id.mVoicePlay);
                // The click listener was registered on the line above, so this fires the outer
                // child-click callback as if the user had tapped. It happens on every bind of the
                // header, even when mVoicePlay is hidden.
                baseViewHolder.getView(R.id.mVoicePlay).performClick();
                break;
            case 1:
                PracticeMatchBean practiceMatchBean = (PracticeMatchBean) multiItemEntity;

                RecyclerView recyclerView = baseViewHolder.getView(R.id.mMatchView);
                // Sets the column count so each column is at least 88dp wide, using integer
                // division. For example, a 1080px screen at density 3 gives 88dp = 264px and 1080
                // / 264 = 4 columns.
                int gridCount = DensityUtil.getScreenWidth(mContext)
                        / DensityUtil.dip2px(mContext, 88);

                recyclerView.setLayoutManager(new GridLayoutManager(mContext, gridCount));
                MatchItemAdapter matchItemAdapter = new MatchItemAdapter(new ArrayList<>());
                recyclerView.setAdapter(matchItemAdapter);

                // The listener is attached before the data is set, so matchItem can report as soon
                // as a tap completes the grid. Only the all-matched event reaches the host, and a
                // finished batch does nothing here.
                matchItemAdapter.setDismissListener(new MatchItemAdapter.onDismissListener() {
                    @Override
                    public void onBatchMatched() {

                    }

                    @Override
                    public void onAllMatched() {
                        if (listener != null) {
                            listener.onAllCorrect();
                        }
                    }
                });

                matchItemAdapter.setNewData(practiceMatchBean.getMatchBeans());
                matchItemAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                    // Once the tile adapter is revealed, taps no longer change any selection
                    // state.
                    if (matchItemAdapter.isRevealed()){
                        return;
                    }
                    FiftyWordPracticeBean.DataBean.EliminateBean eliminateBean =  matchItemAdapter.getItem(position);

                    if (eliminateBean==null) return;
                    int result = matchItemAdapter.matchItem(eliminateBean); //1选择的类型不一样  2取消   3成功 0  选中
                    // A type mismatch has already cleared the selection inside matchItem. The tile
                    // shows the error style for 100 ms, and then the rebind restores every tile to
                    // normal.
                    if (result==1){
                        MyMediaPlayerUtil.playFromRawFile(mContext, R.raw.error);
                        ((View) view1).setBackgroundResource(R.drawable.bg_match_error);
                        shakeView((View) view1);
                        ((TextView) view1).setTextColor(Color.WHITE);
                        view1.postDelayed(()->{
                            matchItemAdapter.notifyDataSetChanged();
                        },100);

                    }else{
                        // Code 3 needs no background change here, because matchItem has already
                        // rebound the grid and the matched tiles are hidden.
                        if (result==0){
                            MyMediaPlayerUtil.playFromRawFile(mContext, R.raw.click1);
                            ((View) view1).setBackgroundResource(R.drawable.bg_match_select);
                            ((TextView) view1).setTextColor(Color.BLACK);
                        }else if (result==3){
                            MyMediaPlayerUtil.playFromRawFile(mContext, R.raw.dismiss1);
                            ((TextView) view1).setTextColor(Color.BLACK);
                        }else{
                            ((View) view1).setBackgroundResource(R.drawable.bg_match_normal);
                            ((TextView) view1).setTextColor(Color.BLACK);
                        }
                    }
                });
                break;
            case 2:
                PracticeChooseListBean practiceChoiceBean = (PracticeChooseListBean) multiItemEntity;
                RecyclerView mChooseRecycle = baseViewHolder.getView(R.id.mChooseRecycle);
                FrameLayout item_all = baseViewHolder.getView(R.id.item_all);
                // The row's own layout params are read and set back unchanged in whichever branch
                // applies. The cast assumes the row sits directly in a RecyclerView.
                ViewGroup.LayoutParams layoutParams = item_all.getLayoutParams();
                RecyclerView.LayoutParams wrapContent = (RecyclerView.LayoutParams) layoutParams;


                // Picture options take priority, so if both lists are filled, only the pictures
                // are shown. If both are empty, the nested list gets no adapter on this bind.
                if (ArrayListUtil.isNotEmpty(practiceChoiceBean.getListenImgBeans())) {
                    item_all.setLayoutParams(wrapContent);

                    mChooseRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
                    PracticeChoosePicAdapter practiceChoosePicAdapter = new PracticeChoosePicAdapter(practiceChoiceBean.getListenImgBeans());
                    mChooseRecycle.setAdapter(practiceChoosePicAdapter);

                    practiceChoosePicAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view1, position) -> {
                        FiftyWordPracticeBean.DataBean.ListenImgBean option = practiceChoosePicAdapter.getItem(position);
                        if (option==null) return;
                        // The selection is marked before the host is told, so the host sees the
                        // highlighted state. The host is also given the option's own correctness
                        // flag.
                        practiceChoosePicAdapter.selectPosition(position);
                        if (listener != null) {
                            listener.onChoiceClicked(view1, position, practiceChoosePicAdapter, option.isIsCorrect());
                        }
                    });

                } else if (ArrayListUtil.isNotEmpty(practiceChoiceBean.getOptionsBeans())) {
                    item_all.setLayoutParams(wrapContent);

                    mChooseRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    PracticeChooseAdapter practiceChooseAdapter = new PracticeChooseAdapter(practiceChoiceBean.getOptionsBeans());
                    mChooseRecycle.setAdapter(practiceChooseAdapter);

                    practiceChooseAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view1, position) -> {

                        FiftyWordPracticeBean.DataBean.OptionsBean option = practiceChooseAdapter.getItem(position);
                        if (option==null) return;
                        // The second argument is true for every option whose type is not 2.
                        practiceChooseAdapter.selectOption(position, option.getType() != 2);
                        // More than one correct option means multiple choice. Picks are passed to
                        // the host to gather, and nothing is judged per tap. With a single correct
                        // option, each tap is judged at once.
                        if (practiceChooseAdapter.getCorrectCount() > 1) {
                            if (listener != null) {
                                listener.onOptionPicked(position, practiceChooseAdapter);
                            }
                        } else {
                            listener.onChoiceClicked(view1, position, practiceChooseAdapter, option.isCorrect());
                        }
                    });
                }

                break;
            case 3:
                PracticeWriteBean practiceWriteBean = (PracticeWriteBean) multiItemEntity;
                SignatureView signatureView = (SignatureView) baseViewHolder.getView(R.id.sign_write);
                // 清空画板
                signatureView.clear();
                // 设置画布大小
                signatureView.getLayoutParams().height = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 66);
                // Wraps the encoded value as an object under the key data so that Gson can parse
                // it into WordPathData. If parsing fails, pathData may be null, and the runnable
                // below checks for that.
                WordPathData pathData = GsonUtil.fromJson("{\"data\":" + practiceWriteBean.getEncodedData() + "}", WordPathData.class);
                // 100毫秒后，加载并显示笔顺路径数据
                signatureView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The board is cleared again when the runnable runs, 100 ms after bind.
                        // The path and mode 8 are applied only if at least one path entry exists.
                        signatureView.clear();
                        if (pathData != null && pathData.getDataList() != null && pathData.getDataList().size() > 0) {
                            signatureView.setPathData(pathData);
                            signatureView.setMode(8);
                        }
                    }
                }, 100);
                signatureView.setCallback(new SignatureView.CommitCallback() {
                    @Override
                    public void doEroor(int position) {
                        if (listener != null) {
                            listener.onWriteFinished(false);
                        }
                    }

                    @Override
                    public void doRight(int position) {

                        // 绘制完成
                        if (position == pathData.getDataList().size() - 1) {
                            if (listener != null) {
                                listener.onWriteFinished(true);
                            }
                        }
                    }
                });
                break;
            case 4:
                PracticeSubmitBean practiceSubmitBean = (PracticeSubmitBean) multiItemEntity;
                // isSubmit selects among three button labels: 1 is the already-submitted state, 2
                // is the finish state, and any other value is the initial pick state.
                if (practiceSubmitBean.getIsSubmit() == 1) {//已经提交过了
                    baseViewHolder.setText(R.id.mSubmit, "下一题");
                } else if (practiceSubmitBean.getIsSubmit() == 2) {
                    baseViewHolder.setText(R.id.mSubmit, "完成练习");
                } else {
                    baseViewHolder.setText(R.id.mSubmit, "就选它啦");
                }
                // The analysis button's visibility is set only in state 1. The consolidate hint is
                // shown only in state 1 and only when isShowConsolidate is true.
                if (practiceSubmitBean.getIsSubmit() == 1) {
                    if (!TextUtils.isEmpty(practiceSubmitBean.getAnalysis())) {
                        baseViewHolder.getView(R.id.mAnalysis).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.mAnalysis).setVisibility(View.GONE);
                    }
                    if (practiceSubmitBean.isShowConsolidate()) {
                        baseViewHolder.getView(R.id.tv_failed).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.tv_failed).setVisibility(View.GONE);
                    }
                } else {
                    baseViewHolder.getView(R.id.tv_failed).setVisibility(View.GONE);
                }
                // All three buttons send their taps to the outer adapter's child-click listener.
                // This includes buttons that are currently hidden.
                baseViewHolder.addOnClickListener(R.id.mSubmit, R.id.mAnalysis, R.id.tv_failed);
                break;
            case 5:
                PracticeSpellBean practiceSpellBean = (PracticeSpellBean) multiItemEntity;
                // If either tone list is missing or empty, the row is left exactly as the recycled
                // view last showed it, and no nested adapter is bound.
                if (practiceSpellBean.getSpelling() == null || practiceSpellBean.getSpelling().size() <= 0 || practiceSpellBean.getSpellingList() == null || practiceSpellBean.getSpellingList().size() <= 0) {
                    return;
                }
                SpellAnswerItemAdapter answerItemAdapter = new SpellAnswerItemAdapter(practiceSpellBean.getSpelling());
                SpellOptionItemAdapter optionItemAdapter = new SpellOptionItemAdapter(practiceSpellBean.getSpellingList());
                RecyclerView mAnswerView = baseViewHolder.getView(R.id.mAnswerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mAnswerView.setLayoutManager(linearLayoutManager);
                mAnswerView.setAdapter(answerItemAdapter);

                RecyclerView mOptionView = baseViewHolder.getView(R.id.mOptionView);
                // Uses the same 88dp-per-column rule as the matching grid.
                int gridCount1 = DensityUtil.getScreenWidth(mContext)
                        / DensityUtil.dip2px(mContext, 88);
                mOptionView.setLayoutManager(new GridLayoutManager(mContext, gridCount1));
                mOptionView.setAdapter(optionItemAdapter);
                optionItemAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                    FiftyWordPracticeBean.DataBean.SpellToneBean dataBean = optionItemAdapter.getItem(position);
                    if (dataBean == null) return;
                    // Once every answer slot is filled, further option taps are ignored.
                    if (answerItemAdapter.isAllToneAnswered()) {
                        return;
                    }
                    // The second argument asks to select an option that is not yet selected and to
                    // deselect one that is. When the returned isCancel is true, the option's
                    // select flag is flipped below.
                    boolean isCancel = answerItemAdapter.pickTone(dataBean,  !dataBean.isSelect());

                    // Correctness is reported to the host as soon as the last slot is filled, and
                    // only then.
                    if (answerItemAdapter.isAllToneAnswered()) {
                        getListener(NewFiftyPracticeAdapter.this).onSpellChanged( adapter,answerItemAdapter.isAllToneCorrect());
                    }
                    if (isCancel) {
                        dataBean.setSelect(!dataBean.isSelect());
                    }
                    // 延迟执行
                    view.postDelayed(optionItemAdapter::notifyDataSetChanged, 100);

                    // Refreshes only this row's answer slots; the other rows are not rebound.
                    answerItemAdapter.notifyDataSetChanged();
                });
                break;
        }
    }

    /**
     * Returns whatever listener was set, which is null until setListener is called.
     */
    public static CustomListener getListener(NewFiftyPracticeAdapter newFiftyPracticeAdapter) {
        return newFiftyPracticeAdapter.listener;
    }

    /**
     * Implemented by the host to receive answer outcomes from the rows. Each method is called from
     * only one row type.
     */
    public interface CustomListener {
        void onAllCorrect();

        void onOptionPicked(int position, BaseQuickAdapter quickAdapter);

        void onChoiceClicked(View view, int position, BaseQuickAdapter baseQuickAdapter, boolean isCorrect);

        void onSpellChanged(BaseQuickAdapter baseQuickAdapter, boolean isCorrect);

        void onWriteFinished(boolean isCorrect);
    }
}
