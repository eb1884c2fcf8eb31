package com.veldarex.client.ui.fiftytones.voicepractice.detail;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.fifty.VoicePracticeStudyBean;

/**
 * 课文朗诵: the unit's items in, the knowledge points studied and the practice's upload out.
 */
public class VoicePracticeStudyConstract {
    public interface View extends IBaseView {
        /** The server took a knowledge point or the practice's upload. */
        void onDataReceived(BaseData baseData);

        void showError(String msg);

        void showToast5(String text);

        void showData(VoicePracticeStudyBean voicePracticeStudyBean);
    }

    public interface Presenter {
        void loadStudyData(int id);

        void loadKnowledgePoint(int id);
    }
}
