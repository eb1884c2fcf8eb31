/*
 * Contract between the book list page and its presenter: the view receives a category's books
 * through showBooks, and the presenter side declares no methods.
 */
package com.veldarex.client.ui.yanshi.book;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.veldarex.client.module.yanshi.book.YanShiBookBean;

import java.util.List;

public class YanShiBookSubConstract {

    public interface View extends IBaseView {

        void showBooks(List<YanShiBookBean> bookBeans);

    }

    public interface Presenter {

    }
}
