/*
 * Handles the practice-count answer: a "success" msg passes the whole bean, not getData(), to
 * onUserPracticeNumSuccess, and any other msg, null included, goes to onUserPracticeNumFail.
 */
package com.veldarex.client1.ui.recommend.popular;

import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;

import io.reactivex.functions.Consumer;

public class UserPracticeNumConsumer implements Consumer<UserPracticeNumBean> {
    /**
     * Must be set before the subscription emits; a null presenter makes accept throw.
     */
    public RecommendPopularPresenter presenter;

    @Override
    public void accept(UserPracticeNumBean userPracticeNumBean) {
        if ("success".equals(userPracticeNumBean.getMsg())) {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getUserPracticeView(this.presenter)).onUserPracticeNumSuccess(userPracticeNumBean);
        } else {
            ((RecommendPopularConstract.View) RecommendPopularPresenter.getUserPracticeFailView(this.presenter)).onUserPracticeNumFail(userPracticeNumBean.getMsg());
        }
    }
}
