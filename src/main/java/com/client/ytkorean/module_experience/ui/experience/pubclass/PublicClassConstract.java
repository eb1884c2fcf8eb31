/*
 * MVP contract for the public-class screen: View lists the callbacks PublicClassActivity
 * implements for loaded details, lists, reservation results and messages, while Presenter lists
 * the loads the activity requests.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.module_experience.module.PublicVideoDetailBean;
import com.client.ytkorean.module_experience.module.VideoListInfoBean;

public class PublicClassConstract {


    public interface View extends IBaseView {

        void showVideoDetail(PublicVideoDetailBean publicVideoDetailBean);

        void showVideoList(VideoListInfoBean videoListInfoBean);

        void onOrderSuccess(BaseDataT baseDataT);

        void showToast2(String msg);

    }

    /**
     * The loads the screen asks for.
     */
    public interface Presenter {
        /**
         * The activity calls this with an intent id or with a list item's id.
         */
        void loadVideoDetail(int classID);

        void loadClassList();

        /**
         * Requested from the banner's reservation tap once login is confirmed.
         */
        void loadPublicClassInfo();
    }

}
