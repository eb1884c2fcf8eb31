/*
 * Groups the contract of the dialogue index screen: a View that receives index data, book data or
 * error messages, and a Presenter interface that has no methods.
 */
package com.veldarex.client.ui.dialogue;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.dialogue.DialogueDetailBean;
import com.veldarex.client.module.dialogue.DialogueIndexBean;

public class DialogueIndexConstract {

    public interface View extends IBaseView {
        void showIndexData(DialogueDetailBean dataBean);
        void showIndexError(String msg);

        void showBookData(DialogueIndexBean dataBean);

        void showBookError(String msg);
    }

    public interface Presenter {
    }

}
