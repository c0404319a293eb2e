/*
 * Hosts a ListWebView that renders HTML fragments wrapped in an asset template, showing a
 * placeholder until the page looks drawn and a show-more bar when the content is taller than the
 * view. setContent builds and loads the page; once it commits, two RxJava timers start: a
 * white-screen check that samples a shrunken snapshot to decide when to hide the placeholder, and
 * a height poll that asks JavaScript for page heights. MobileJsInterface receives those heights
 * and either grows the view or shows the bar. Activity callbacks, fragment visibility, resume and
 * stopAll start and stop the polling, with refreshOnResume recording whether it should restart.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliya.view.ratio.RatioFrameLayout;
import com.common.util.CssJsUtils;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.old_base.LifeFragment;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.ColorUtils;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.base.LifecycleActivity;
import com.zjrb.core.utils.LogUtils;
import com.zjrb.core.utils.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class WebViewContainer extends RelativeLayout {


    /**
     * Asset path of the HTML shell that setContent reads and passes to the CSS/JS injection.
     */
    public static final String HTML_TEMPLATE_PATH = "html/html_standard_code.html";

    /**
     * Passed as the stylesheet argument in both branches of setContent.
     */
    public static final String DAY_CSS_URL = "file:///android_asset/css/day.css";
    public static final String NIGHT_CSS_URL = "file:///android_asset/css/night.css";
    public static final String LOG_TAG = "WebViewContainer";
    @BindView(R2.id.common_webview_container_web)
    ListWebView mWebView;
    @BindView(R2.id.common_webview_container_rl_show_more)
    RelativeLayout mRlMore;
    @BindView(R2.id.common_webview_container_tv_show_more)
    TextView mTvMore;
    @BindView(R2.id.common_webview_place_holder)
    RatioFrameLayout flPlaceHolder;
    /**
     * Each start method disposes the existing handle before creating a new one, so at most one of
     * each timer runs.
     */
    private Disposable whiteScreenDisposable;
    private Disposable heightPollDisposable;
    /**
     * Content height in pixels from the scrollHeight report; it stays 0 until the first report,
     * and the show-more click only expands when it is positive.
     */
    private int contentHeight;
    /**
     * Created on the thread that constructs the view and used to move UI changes off the
     * JavaScript callback thread.
     */
    private Handler handler=new Handler();
    /**
     * Extra pixels (40dp) the content may exceed the view by before the show-more bar appears
     * instead of the view growing.
     */
    private int moreThreshold;
    /**
     * Set by resume and cleared by stopAll; activity resume and fragment visibility restart
     * polling only while it is true.
     */
    private boolean refreshOnResume;

    public WebViewContainer(Context context) {
        this(context,null);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Order matters: views must be bound before the WebView setup and the client setup use
     * mWebView, and mRlMore must exist before its click listener is set.
     */
    public WebViewContainer(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        bindViews(context);
        setupWebView();
        setupWebViewClient();
        setupListeners(context);
    }

    private void setupListeners(final Context context) {
        // Lifecycle hooks attach only when the context is a DailyActivity; otherwise pause and
        // resume are not forwarded to the WebView.
        if(context instanceof DailyActivity){
            ((DailyActivity)context).registerActivityCallbacks(new LifecycleActivity.SimpleActivityCallbacks(){
                @Override
                public void onActivityDestroyed(LifecycleActivity activity) {
                    super.onActivityDestroyed(activity);
                    // Unregisters itself so the destroyed activity no longer keeps this callback
                    // and, through it, this view.
                    activity.unregisterActivityCallbacks(this);
                    if (heightPollDisposable!=null&&!heightPollDisposable.isDisposed()){
                        heightPollDisposable.dispose();
                    }
                }

                @Override
                public void onActivityPaused(LifecycleActivity activity) {
                    super.onActivityPaused(activity);
                    mWebView.onPause();
                    stopHeightPolling();
                }

                @Override
                public void onActivityResumed(LifecycleActivity activity) {
                    super.onActivityResumed(activity);
                    mWebView.onResume();
                    if (refreshOnResume) {
                        startHeightPolling(mWebView);
                    }
                }
            });
        }

        mRlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands only when the reported height exceeds the current layout height, e.g.
                // content 1200px in a 600px view becomes 1200px tall and the bar hides.
                if(contentHeight > 0&&contentHeight>mWebView.getLayoutParams().height){
                    mWebView.getLayoutParams().height=contentHeight;
                    mWebView.requestLayout();
                    mRlMore.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindViews(Context context) {
        // Inflates with attachToRoot true, so the layout's children sit inside this RelativeLayout
        // and are bound from it.
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.module_news_common_browser_container,this,true));
    }

    private void setupWebViewClient() {
        mWebView.setWebChromeClient(new DefaultWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.d(LOG_TAG,"shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                LogUtils.d(LOG_TAG,"onRenderProcessGone");
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                LogUtils.d(LOG_TAG,"onScaleChanged"+newScale);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d(LOG_TAG,"onReceivedError"+error.getDescription()+error.getErrorCode());
                // Hides the whole container when the main page fails to load; errors for
                // subresources are ignored.
                if (request.isForMainFrame()) {
                    WebViewContainer.this.setVisibility(GONE);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                LogUtils.d(LOG_TAG,"==onPageCommitVisible=="+url);
                // Both timers restart on every commit, so each newly loaded page is measured and
                // checked again.
                startHeightPolling(view);
                startWhiteScreenCheck();
            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d(LOG_TAG,"onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d(LOG_TAG,"onPageFinished"+url);
            }
        });
    }



    /**
     * Hides the show-more bar before loading, since the previous page's height no longer applies.
     */
    private void loadPage(String pageUrl) {
        mRlMore.setVisibility(GONE);
        mWebView.loadUrl(pageUrl);
    }

    private class DefaultWebChromeClient extends WebChromeClient{

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    private void startWhiteScreenCheck() {
        if (whiteScreenDisposable!=null&&!whiteScreenDisposable.isDisposed()){
            whiteScreenDisposable.dispose();
            whiteScreenDisposable=null;
        }
        // Emits 10 ticks, the first at once and then every 300 ms, handled on the main thread.
        whiteScreenDisposable= Observable
                .intervalRange(0,10,0,300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skipped until the WebView has a measured size, since there is nothing to
                        // snapshot before that.
                        if(mWebView.getMeasuredHeight()!=0&&mWebView.getMeasuredWidth()!=0){
                            mWebView.setDrawingCacheEnabled(true);
                            mWebView.buildDrawingCache();
                            Matrix matrix=new Matrix();
                            // Shrinks the snapshot to a tenth in each direction, e.g. 1080x600
                            // becomes 108x60, which cuts the number of pixels sampled.
                            matrix.postScale(0.1f,0.1f);
                            Bitmap bitmap=null;
                            try{
                                bitmap=Bitmap.createBitmap(mWebView.getDrawingCache(), 0, 0,
                                        mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight(),
                                        matrix,true);
                                if(bitmap==null){
                                    return;
                                }
                                mWebView.setDrawingCacheEnabled(false);
                                mWebView.destroyDrawingCache();
                                LogUtils.d(LOG_TAG,"bitmap=="+bitmap);
                                ArrayList<Integer> picturePixel = ColorUtils.getPicturePixel(bitmap);
                                bitmap.recycle();
                                if(picturePixel.size()==0){
                                    return;
                                }
                                int renderedColorCount=0;
                                for (Integer c:picturePixel) {
                                    // -1 is the int value of opaque white (0xFFFFFFFF), so this
                                    // counts pixels that are not white.
                                    if(c!=-1){
                                        ++renderedColorCount;
                                    }
                                }
                                LogUtils.d(LOG_TAG,"renderedColorCount=="+renderedColorCount);
                                // The page counts as drawn when more than 5% of sampled pixels are
                                // not white, e.g. 400 of 6480; the check then stops and the
                                // placeholder is hidden.
                                if(renderedColorCount*1f/picturePixel.size()>0.05){
                                    whiteScreenDisposable.dispose();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            flPlaceHolder.setVisibility(GONE);
                                        }
                                    });
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(LOG_TAG,"checkWebViewWhiteScreen=="+throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                flPlaceHolder.setVisibility(GONE);

                            }
                        });
                    }
                });
    }

    /**
     * Does nothing when the handle is null or already disposed, so it can be called repeatedly.
     */
    public void stopHeightPolling() {
        if (heightPollDisposable!=null&&!heightPollDisposable.isDisposed()){
            heightPollDisposable.dispose();
            heightPollDisposable=null;
        }
    }

    private DailyStrategy strategy;
    private CompatibilityJSBridge jsBridge;

    /**
     * Registers MobileJsInterface as the page's mobile object, which the height-poll scripts call
     * back into; jsBridge is kept because setContent needs its name.
     */
    public void setupWebView(){
        mWebView.addJavascriptInterface(new MobileJsInterface(), "mobile");
        strategy=new DailyStrategy();
        strategy.setSupportZoom(false);
        jsBridge=new CompatibilityJSBridge(mWebView);
        strategy.setJSBridge(jsBridge);
        mWebView.setStrategy(strategy);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Polling starts immediately, and the flag lets later activity resumes or fragment visibility
     * changes restart it.
     */
    public void resume(){
        startHeightPolling(getWebView());
        refreshOnResume=true;
    }

    /**
     * Stops both timers and hides the placeholder; after this, lifecycle events do not restart
     * polling until resume is called again.
     */
    public void stopAll(){
        stopHeightPolling();
        stopWhiteScreenCheck();
        flPlaceHolder.setVisibility(GONE);
        refreshOnResume=false;
    }

    private void stopWhiteScreenCheck() {
        if (whiteScreenDisposable!=null&&!whiteScreenDisposable.isDisposed()){
            whiteScreenDisposable.dispose();
            whiteScreenDisposable=null;
        }
    }

    /**
     * Relies on setupWebView having run, since jsBridge supplies the name used by setAttrHtmlSrc;
     * the placeholder stays visible until the white-screen check or its timeout hides it.
     */
    public void setContent(String html){
        mRlMore.setVisibility(GONE);
        flPlaceHolder.setVisibility(VISIBLE);
        //加载公共代码
        String htmlTemplate= com.zjrb.core.utils.AssetUtils.readAsset(HTML_TEMPLATE_PATH);
        String attrHtmlSrc = mWebView.setAttrHtmlSrc(jsBridge.getName(), html);
        String htmlResult = null;
        // Uses the CSS and JS lists cached under initialization_resources when present; otherwise
        // falls back to one bundled stylesheet and no extra scripts.
        ResourceBiz resourceBiz= SPHelper.getObject("initialization_resources");
        if(resourceBiz!=null){
            htmlResult=CssJsUtils.get(mWebView)
                    .detailInjectCssJs(htmlTemplate
                            ,attrHtmlSrc
                            ,DAY_CSS_URL
                            , "file:///android_asset/js/basic.js",resourceBiz.css
                            ,resourceBiz.js,true);
        }else{
            htmlResult=CssJsUtils.get(mWebView).detailInjectCssJs(htmlTemplate,attrHtmlSrc,DAY_CSS_URL,
                    "file:///android_asset/js/basic.js",Arrays.asList(new String[]{"file:///android_asset/css/hbxw.v1.css"}),null);
        }
        LogUtils.d(LOG_TAG,"htmlResult===="+htmlResult);
        // Loads the assembled markup as UTF-8 HTML; its page callbacks then start the polling and
        // the white-screen check.
        mWebView.loadDataWithBaseURL(null,htmlResult,"text/html","utf-8",null);

    }

    /**
     * Sets the layout height in pixels directly, replacing whatever height the layout file gave.
     */
    public void setWebViewHeight(int height){
        mWebView.getLayoutParams().height=height;
        mWebView.requestLayout();
        LogUtils.d(LOG_TAG,"setWebViewHeight=="+height);
    }

    public void setWebViewScale(float scale){
        // Height is the usable width (screen width minus 30dp) divided by scale, so scale means
        // width over height; e.g. a 1080px screen with 30dp as 90px and scale 2 gives 495px.
        int width = (int) ((AppContextHolder.getScreenWidth()-AppContextHolder.dp2px(30.0F))/scale);
        setWebViewHeight(width);
        // Gives the placeholder the same ratio so it covers the same area as the WebView.
        flPlaceHolder.setRatio(scale);
    }

    /**
     * Only LifeFragment hosts are handled; becoming visible restarts polling if resume was called,
     * and becoming hidden stops it. Each call registers another listener.
     */
    public void bindFragmentVisibility(ViewGroup itemView){
        Fragment fragment= BaseFragment.findAttachFragmentByView(itemView);
        if(fragment!=null&&fragment instanceof LifeFragment){
            LifeFragment lifeFragment = (LifeFragment) fragment;
            lifeFragment.registerUserVisibleHintChangeListener(new LifeFragment.OnUserVisibleHintChangeListener() {
                @Override
                public void onUserVisibleHintChange(boolean visible) {
                    if(visible){
                        if(refreshOnResume){
                            startHeightPolling(mWebView);
                        }
                    }else{
                        stopHeightPolling();
                    }
                }
            });
        }
    }

    /**
     * Each expression is sent back with its own text as a label; MobileJsInterface acts only on
     * the scrollHeight value.
     */
    private String[] heightScripts=new String[]{
            "document.body.clientHeight",
            "document.body.offsetHeight",
            "document.body.scrollHeight",
            "document.body.scrollTop",
            "window.screen.availHeight",
            "window.screen.availWidth"};
    /**
     * Polls every 200 ms with no end, starting at once, until stopHeightPolling or a restart
     * disposes it.
     */
    public void startHeightPolling(final WebView webView){
        if (heightPollDisposable!=null&&!heightPollDisposable.isDisposed()){
            heightPollDisposable.dispose();
            heightPollDisposable=null;
        }
        heightPollDisposable = Observable
                .interval(0,200,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        for (int i = 0; i < heightScripts.length; i++) {
                            // For scrollHeight this builds a javascript: URL calling
                            // mobile.onGetWebContentHeight with the text
                            // document.body.scrollHeight and that expression's current value.
                            String script = "javascript:mobile.onGetWebContentHeight(\"" + heightScripts[i] + "\"," + heightScripts[i] + ")";
                            webView.loadUrl(script);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * JavaScript interface methods run on a WebView background thread, so contentHeight is written
     * here but all view changes are posted to handler.
     */
    private class MobileJsInterface{
        @JavascriptInterface
        public void onGetWebContentHeight(String param,int height){
            if (!TextUtils.equals("document.body.scrollHeight",param)){
                return;
            }
            // The CSS height is treated as dp and converted to pixels, e.g. 800 at density 3
            // becomes 2400.
            int webViewContentHeight= AppContextHolder.dp2px(height);
            LogUtils.d(LOG_TAG,"webViewContentHeight=="+webViewContentHeight+"==mWebView.getMeasuredHeight()=="+mWebView.getMeasuredHeight());
            contentHeight=webViewContentHeight;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    moreThreshold = AppContextHolder.dp2px(40.0F);
                    LogUtils.d(LOG_TAG,"web content height=="+contentHeight+"==web view height=="+mWebView.getMeasuredHeight());
                    // With a 40dp threshold of 120px at density 3 and a 600px view: content 800
                    // shows the bar, 650 grows the view to 650 and hides the bar, and 500 or 0
                    // only hides it.
                    if(contentHeight>0&&contentHeight>=mWebView.getMeasuredHeight()+moreThreshold){
                        mRlMore.setVisibility(VISIBLE);
                    }else if(contentHeight>0&&contentHeight>=mWebView.getMeasuredHeight()&&contentHeight<=mWebView.getMeasuredHeight()+moreThreshold){
                        setWebViewHeight(contentHeight);
                        mRlMore.setVisibility(GONE);
                    }else{
                        mRlMore.setVisibility(GONE);
                    }
                }
            });
        }
    }

    /**
     * Exposes the bound WebView; resume uses it as the target for height polling.
     */
    public ListWebView getWebView() {
        return mWebView;
    }
}
