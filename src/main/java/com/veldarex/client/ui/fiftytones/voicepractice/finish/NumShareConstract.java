package com.veldarex.client.ui.fiftytones.voicepractice.finish;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.fifty.NumShareData;

/**
 * Contract for the share-result screen: the View receives an uploaded result or an error message,
 * and the Presenter interface declares no methods.
 */
public class NumShareConstract {
    public interface View extends IBaseView {
        void showShareData(NumShareData numShareData);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
