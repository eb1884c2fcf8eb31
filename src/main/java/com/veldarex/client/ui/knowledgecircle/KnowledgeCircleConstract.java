package com.veldarex.client.ui.knowledgecircle;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;

/**
 * Contract between the knowledge circle screen and its presenter.
 */
public class KnowledgeCircleConstract {

    public interface View extends IBaseView {
        void showDataGroups(KnowledgeCircleData data);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
