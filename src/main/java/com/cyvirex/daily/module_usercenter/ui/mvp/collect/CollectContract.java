/*
 * Pairs the favourites-list presenter, which loads the first page or the next one, with the view
 * that receives each page of results together with a page number.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.collect;

import com.core.lib_common.bean.usercenter.DataCollectList;
import com.cyvirex.daily.module_usercenter.ui.base.ManagedSubscription;
import com.cyvirex.daily.module_usercenter.ui.base.ResultCallback;

public interface CollectContract {
	interface CollectPresenter extends ManagedSubscription{
		void loadNextPage();

		void loadCollectList();
    }

	interface CollectView extends ResultCallback<CollectPresenter> {
        void showCollectList(DataCollectList collectList, int page);
    }
}
