/*
 * Declares the callbacks the nickname presenter makes on its view; the Presenter interface is
 * empty, so the activity calls the concrete presenter class.
 */
package com.veldarex.client.ui.my.username;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;

public class EditNameConstract {

	public interface Presenter {

	}

	public interface View extends IBaseView {
		void onUpdateSuccess(BaseData response);

		void showError(String msg);
	}
}
