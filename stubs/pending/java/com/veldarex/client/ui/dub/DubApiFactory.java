/*
 * Placeholder of DubApiFactory, which issue 9 (dub tab I) brings into the build: only what this area's screens name, so that
 * they compile before it is in. Compiled ahead of the app's sources (pom: pending-compile), the
 * real class replaces it in target/classes as soon as its file is in the build; delete this file
 * then (stubs/pending/README.md).
 */
package com.veldarex.client.ui.dub;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.veldarex.client.module.recommend.PopularVideoBean;

import io.reactivex.Observable;

public class DubApiFactory {

    /** Until the dub tab is in, a work can't be fetched: the request fails. */
    public static Observable<BaseDataT<PopularVideoBean.DataBean.VideoUserWorksBean>> getPopularUserWorks(int id) {
        return Observable.error(new IllegalStateException("dub works are not in the build yet"));
    }
}
