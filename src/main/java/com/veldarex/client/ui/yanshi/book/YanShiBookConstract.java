package com.veldarex.client.ui.yanshi.book;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.yanshi.book.BookTypeBean;

import java.util.List;

public class YanShiBookConstract {
    public interface Presenter {

    }

    /**
     * Receives the loaded book types. The activity accepts null or an empty list.
     */
    public interface View extends IBaseView {
        void showBookTypes(List<BookTypeBean> bookTypeBeans);
    }

}
