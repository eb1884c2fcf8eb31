/*
 * Static entry points for the book endpoints. Each one builds the YanShiBookService implementation
 * from the Retrofit client for the base URL and calls a single endpoint. It then applies
 * RxSchedulers.ioMain() before returning, so presenters can subscribe directly without adding
 * scheduler setup.
 */
package com.veldarex.client.ui.yanshi.book;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.veldarex.client.module.yanshi.book.BookPathBean;
import com.veldarex.client.module.yanshi.book.BookTypeBean;
import com.veldarex.client.module.yanshi.book.YanShiBookBean;

import io.reactivex.Observable;

public class YanShiApiFactory {


    public static Observable<BookTypeBean> getBookTypes() {
        return
                ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                        .create(YanShiBookService.class)
                        .getAllType()
                        .compose(RxSchedulers.ioMain());
    }

    /**
     * The request string goes to getListByType unchanged; its format is settled between the caller
     * and the service.
     */
    public static Observable<YanShiBookBean> getBook(String request) {
        return
                ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                        .create(YanShiBookService.class)
                        .getListByType(request)
                        .compose(RxSchedulers.ioMain());
    }

    /**
     * Called by YanShiBookDeatilPresenter with the book id it was given.
     */
    public static Observable<BookPathBean> getBookPaths(int typeId) {
        return
                ApiClient.getRetrofit(BaseHttpUrl.BaseURL.baseUrl)
                        .create(YanShiBookService.class)
                        .getBookPaths(typeId)
                        .compose(RxSchedulers.ioMain());
    }
}
