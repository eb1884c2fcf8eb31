package com.veldarex.client.ui.fiftytones.spelling;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.fifty.FortySpellBean;

/**
 * The spelling lessons: the view gets one lesson's syllable pieces or a message.
 */
public class FortySpellConstract {
    public interface View extends IBaseView {
        void showSpellData(FortySpellBean spellBean);

        void showError(String msg);
    }

    public interface Presenter {
        void loadSpellData(int type);
    }
}
