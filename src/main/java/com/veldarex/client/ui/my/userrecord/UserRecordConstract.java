/*
 * Lists the callbacks the works presenter drives on its view: loaded records or a load error,
 * delete success or a delete error, and hideLoading. The Presenter interface declares nothing.
 */
package com.veldarex.client.ui.my.userrecord;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.veldarex.client.module.user.UserRecordBean;

public class UserRecordConstract {
	public interface Presenter {

	}

	public interface View extends IBaseView {
		void onRecordsLoaded(UserRecordBean dataList);
		void onLoadError(String msg);
		void onDeleteSuccess(BaseData response);
		void onDeleteError(String msg);
		void hideLoading();
	}
}
