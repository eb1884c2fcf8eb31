/*
 * Sends the screen's network requests through DialogueApiFactory and routes each result back to
 * the view. A response counts as successful only when its msg equals "success" exactly. Any other
 * msg, including null, is passed to the view as a message, and a stream error passes on its
 * exception message. Each subscription is handed to addDisposable.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.veldarex.client.ui.dialogue.DialogueApiFactory;

public class DialogueListPresenter extends BasePresenter<DialogueListConstract.View> implements DialogueListConstract.Presenter {

    public DialogueListPresenter(DialogueListConstract.View view) {
        super(view);
    }

    public void loadDialogueList(int id) {
        addDisposable(DialogueApiFactory.getDialogueList(id).subscribe(dialogueListBean -> {
            if ("success".equals(dialogueListBean.getMsg())) {
                view.showDialogueList(dialogueListBean);
            } else {
                view.showMessage(dialogueListBean.getMsg());
            }
        }, error -> view.showMessage(error.getMessage())));
    }

    /**
     * Fetches the knowledge list for id; unlike the other requests, failures here go to
     * showLoadError rather than showMessage.
     */
    public void reloadDialogueList(int id) {
        addDisposable(DialogueApiFactory.getKnowledgeList(id).subscribe(knowledgeListBean -> {
            if ("success".equals(knowledgeListBean.getMsg())) {
                view.showKnowledgeList(knowledgeListBean);
            } else {
                view.showLoadError(knowledgeListBean.getMsg());
            }
        }, error -> view.showLoadError(error.getMessage())));
    }

    public void finishDialogue(int id) {
        // The loading dialog is shown before the request starts, and only the success branch
        // dismisses it here.
        view.showLoadingDialog();
        addDisposable(DialogueApiFactory.finishDialogue(id).subscribe(finishDialogBean -> {
            if ("success".equals(finishDialogBean.getMsg())) {
                view.dismissLoadingDialog();
                view.showFinishDialog(finishDialogBean);
            } else {
                view.showMessage(finishDialogBean.getMsg());
            }
        }, error -> view.showMessage(error.getMessage())));
    }

    public void uploadRecord(String filePath, int id, int index) {
        // Success produces no callback; only a non-success msg or an error reaches the view.
        addDisposable(DialogueApiFactory.uploadRecord(filePath, id, index).subscribe(data -> {
            if (!"success".equals(data.getMsg())) {
                view.showMessage(data.getMsg());
            }
        }, error -> view.showMessage(error.getMessage())));
    }

}
