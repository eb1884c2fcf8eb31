/*
 * Defines what the dialogue-list screen and its presenter share: View lists the callbacks the
 * presenter invokes with loaded data, errors and dialog state, and Presenter declares no methods.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dialogue.DialogueListBean;
import com.veldarex.client.module.dialogue.FinishDialogBean;
import com.veldarex.client.module.dialogue.KnowledgeListBean;

public class DialogueListConstract {

    public interface View extends IBaseView {
        void showDialogueList(DialogueListBean data);

        void showLoadError(String msg);

        void showFinishDialog(FinishDialogBean bean);

        void showKnowledgeList(KnowledgeListBean data);

        void showMessage(String msg);

        void showLoadingDialog();
    }

    public interface Presenter {
    }

}
