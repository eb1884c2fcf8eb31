package com.veldarex.client.ui.course;

import com.veldarex.client.module.course.LiveVideoData;

import io.reactivex.functions.Consumer;

/**
 * A msg other than "success" goes to showLiveVideoError. Otherwise the whole data object is shown.
 */
public class CoursePresenter$1 implements Consumer<LiveVideoData> {
    /**
     * Must be assigned before accept runs, because the accessors read its view.
     */
    public CoursePresenter presenter;

    @Override
    public void accept(LiveVideoData liveVideoData) {
        if (!"success".equals(liveVideoData.getMsg())){
            ((CourseConstract.View) CoursePresenter.getLiveVideoErrorView(presenter)).showLiveVideoError(liveVideoData.getMsg());
            return;
        }
        ((CourseConstract.View) CoursePresenter.getLiveVideoView(presenter)).showLiveVideo(liveVideoData);
    }
}
