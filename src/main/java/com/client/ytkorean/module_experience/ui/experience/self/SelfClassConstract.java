/*
 * Defines an empty presenter interface and a view contract that receives a video list, a
 * frequency-video bean, or an error message.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.module_experience.module.FrequencyVideoBean;
import com.client.ytkorean.module_experience.module.VideoListData;

/**
 * @描述 自学课_Contract
 */
public class SelfClassConstract {
    public interface Presenter {
    }

    public interface View extends IBaseView {

        void showVideoList(VideoListData beans);

        void showFrequencyVideos(FrequencyVideoBean beans);

        void showError(String message);
    }
}
