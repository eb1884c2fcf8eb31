/*
 * Declares the Retrofit GET calls for the book section: all categories, the books of one category
 * chosen by the type query, and the paths of one book by id. Each returns an RxJava Observable
 * that sends its request when subscribed.
 */
package com.veldarex.client.ui.yanshi.book;

import com.veldarex.client.module.yanshi.book.BookPathBean;
import com.veldarex.client.module.yanshi.book.BookTypeBean;
import com.veldarex.client.module.yanshi.book.YanShiBookBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YanShiBookService {

    @GET("api/book/getAllType")
    Observable<BookTypeBean> getAllType();

    @GET("api/book/getListByType")
    Observable<YanShiBookBean> getListByType(@Query("type") String type);

    @GET("api/book/getPaths")
    Observable<BookPathBean> getBookPaths(@Query("bookId") int bookId);
}
