/*
 * Loads the current account's favourites page by page and hands them to the view as article
 * entries. loadNextPage advances the page counter and calls loadCollectList, which posts the
 * account token, site id, counter and page size. Each returned item becomes an ArticleBean with a
 * title, a fixed news page URL, the item's JSON link and one picture. The counter is the only
 * state shared between calls and the asynchronous callbacks.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.collect;

import android.text.TextUtils;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.bean.usercenter.DataCollectList.CollectItem;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_player.utils.LogUtils;
import com.core.network.compatible.APICallBack;
import com.core.utils.JsonUtils;
import com.core.utils.SPHelper;
import com.core.utils.network.APIManager;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenterImpl implements CollectContract.CollectPresenter {

    CollectContract.CollectView view;

    /**
     * The page counter is zero-based and is sent as pageIndex, and pageSize is sent unchanged with
     * every request.
     */
    private int page = 0;
    private int pageSize = 10;

    public CollectPresenterImpl(CollectContract.CollectView view) {
        this.view = view;
        view.deliver(this);
        page = 0;
    }

    @Override
    public void subscribe(Object... params) {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void loadNextPage() {
        // The counter moves before the request is sent and is rolled back when the request
        // fails.
        page++;
        loadCollectList();
    }

    @Override
    public void loadCollectList() {
        // The counter is captured at send time so the error callback can tell whether the counter
        // still belongs to this request.
        final int requestPage = page;

        APIPostTask<List<CollectItem>> task = new APIPostTask<List<CollectItem>>(new APICallBack<List<CollectItem>>() {
            @Override
            public void onSuccess(List<CollectItem> result) {
                LogUtils.e("MyCollectActivity", "setCollection_list" + JsonUtils.toJsonString(result));
                List<ArticleBean> temList = new ArrayList<>();
                for (CollectItem item : result) {
                    ArticleBean bean = new ArticleBean();
                    bean.setList_title(item.getName());
                    bean.setUrl(APIManager.getWebPointUrl() + "/news.html");
                    bean.setWeb_link(item.getJsonLink());
                    List<String> pics = new ArrayList<>();
                    String logofile = item.getLogofile();
                    // Relative logo paths get the file host put in front. Values that start with
                    // "http" or are empty stay as they are and are still added as the single
                    // picture.
                    if (!TextUtils.isEmpty(logofile) && !logofile.startsWith("http")) {
                        logofile = APIManager.getBaseFileHost() + logofile;
                    }
                    pics.add(logofile);
                    bean.setList_pics(pics);
                    temList.add(bean);
                }
                DataCollectList data = new DataCollectList();
                data.setCollection_list(temList);
                view.showCollectList(data, page);
            }

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                // The counter is rolled back only if nothing moved it since the request was sent.
                // If page 1 fails while page is still 1, it returns to 0; if a later call moved it
                // to 2, it stays at 2. Page 0 is never rolled back, so the counter cannot drop
                // below zero.
                if (requestPage > 0 && page == requestPage) {
                    page = requestPage - 1;
                }
            }
        }) {

            @Override
            public void onSetupParams(Object... params) {
                // Params arrive in the order given to exe below: token, site id, page, then page
                // size.
                this.put("token", params[0]);
                this.put("siteID", params[1]);
                this.put("pageIndex", params[2]);
                this.put("pageSize", params[3]);
            }

            @Override
            public String getApi() {
                return "https://api.example/zlcms/Appmember/myFavorites";
            }
        };
        task.exe(
                UserBiz.get().getAccount().getToken(),
                SPHelper.getString("APP_SITE_ID", ""),
                page,
                pageSize
        );
    }

}
