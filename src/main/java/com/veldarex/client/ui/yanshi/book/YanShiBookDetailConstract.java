/*
 * View contract of the book detail screen: the presenter interface is empty, and the view receives
 * either the book's paths or an error text.
 */
package com.veldarex.client.ui.yanshi.book;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.yanshi.book.BookPathBean;

import java.util.List;

public class YanShiBookDetailConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView{
        void showBookPaths(List<BookPathBean> bookPaths);

        void showError(String message);
    }

}
