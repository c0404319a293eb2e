/*
 * Hosts a web page in a bridge web view and connects it to native features: the stored login
 * token, sharing data, in-app navigation, microphone access and file picking. initViews configures
 * the view, loads the home page and registers the page's named handlers. A token is passed to the
 * page only while the view shows a page whose scheme, host and port match the home URL. A
 * microphone request is stored as a Runnable in permissionAction, and that Runnable runs once the
 * runtime permission result sets isPermissionGranted. A file pick keeps the page's callback in
 * filePathCallback until onActivityResult answers it. loadData subscribes to the view model's
 * token, and onResume asks for a fresh token on every resume.
 */
package com.cyvirex.daily.module_home.ui.fragment.yglz

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.UserBiz
import com.core.lib_common.permission.PermissionsChecker
import com.core.lib_common.utils.nav.Nav
import com.core.utils.SPHelper
import com.core.utils.autosize.utils.ScreenUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.cyvirex.daily.module_home.databinding.FragmentSunPoliticsBinding
import com.cyvirex.daily.module_home.repo.YGLZRepo
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import org.json.JSONException
import org.json.JSONObject

class SunPoliticsFragment : BaseUIFragment<FragmentSunPoliticsBinding, YGLZViewModel>() {
    /**
     * Set by onPermissionRequest before requestPermissions is called, because every branch of
     * requestPermissions runs it with the `!!` operator.
     */
    var permissionAction: Runnable? = null
    var isPermissionGranted = false
    /**
     * Filled by the toShare handler. If the page's JSON is malformed, shareUrl becomes an empty
     * string and the other three fields keep whatever they held before.
     */
    var shareUrl: String? = null
    var shareImg: String? = null
    var shareDes: String? = null
    var shareTitle: String? = null

    private var permissionsChecker: PermissionsChecker? = null
    private val homeUrl = "https://sunpolitics.example/#/home"

    private var currentUrl: String? = null
    /**
     * Tracks an edge swipe: it is set by a touch-down within 50 px of the left edge, and cleared
     * after one back step or by any touch-down further right.
     */
    private var swipeBackEnabled = false
    private var touchStartX = 0f
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and the activity
     * result, and is cleared after each answer.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * onActivityResult compares against this request code to recognise the chooser's result.
     */
    val requestCodeFileChooser = 33
    val repo: YGLZRepo = YGLZRepo()

    /**
     * Example: picking three files gives three clipData URIs, while a single pick that is reported
     * only through data gives one URI.
     */
    private fun onFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == requestCodeFileChooser && filePathCallback != null) {
            // clipData items are collected, and dataString only when there is no clipData.
            // A cancelled pick yields an empty array.
            var results: MutableList<Uri>? = ArrayList()
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    val n = clipData.itemCount
                    for (i in 0 until n) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        results!!.add(uri)
                    }
                }
                if (clipData == null && dataString != null) {
                    results!!.add(Uri.parse(dataString))
                }
            }
            val callback = filePathCallback
            callback!!.onReceiveValue(results!!.toTypedArray())
            filePathCallback = null
        }
    }
    /**
     * Any MIME type of openable content may be picked, and more than one file may be selected. The
     * chooser is started on the host activity, so nothing is launched when activity is null.
     */
    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        activity?.startActivityForResult(Intent.createChooser(i, "Image Chooser"), requestCodeFileChooser)
    }

    /**
     * The prompt is skipped only when the checker exists and lacksPermissions returns false; a
     * null checker makes the test true, so the prompt path is taken. On every path,
     * isPermissionGranted is set before permissionAction runs.
     */
    private fun requestPermissions(vararg permissions: String) {
        if (permissionsChecker?.lacksPermissions(*permissions) != false) {
            com.qw.soul.permission.d_2.o().g(
                v1.b.a(*permissions),
                object : w1.b {
                    override fun onAllPermissionOk(allPermissions: Array<v1.a_2>) {
                        isPermissionGranted = true
                        permissionAction!!.run()
                    }

                    override fun onPermissionDenied(refusedPermissions: Array<v1.a_2>) {
                        isPermissionGranted = false
                        permissionAction!!.run()
                    }
                })
        } else {
            isPermissionGranted = true
            permissionAction!!.run()
        }
    }


    /**
     * Scheme and host are compared ignoring case, and a null URL counts as home. Example: the same
     * host with an explicit :443 fails, because the home URL has no port, so Uri.getPort gives -1
     * against 443.
     */
    private fun isHomeOrigin(url: String?): Boolean {
        if (url == null) return true
        val home = Uri.parse(homeUrl)
        val target = Uri.parse(url)
        return home.host != null &&
                home.scheme.equals(target.scheme, ignoreCase = true) &&
                home.host.equals(target.host, ignoreCase = true) &&
                home.port == target.port
    }

    /**
     * The token is wrapped as JSON with a single "token" key and handed over only when the current
     * URL passes isHomeOrigin. A null URL passes, and any exception is printed and swallowed.
     */
    private fun sendTokenToWeb(token: String) {
        if (!isHomeOrigin(binding.webView.url)) {
            return
        }
        try {
            val jsonObject = JSONObject()
            jsonObject.put("token", token)
            binding.webView.h(
                "h5SendAppToken", jsonObject.toString()
            ) { data ->
                data.toString()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when a step back in the web history was taken, so false means the web view
     * had nothing to go back to.
     */
    fun goBackIfPossible(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        } else {
            return false
        }
    }

    override fun FragmentSunPoliticsBinding.initViews() {
        // Sizes the spacer to the status bar height so the page starts below the status bar.
        barImg.layoutParams.height = ScreenUtils.getStatusBarHeight()
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.setNeedInitialFocus(true)
        binding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.textZoom = 100
        val mOriginAgent = binding.webView.settings.userAgentString
        // Appends a fixed suffix to the stock user agent, keeping the original string in front.
        val userAgent = "$mOriginAgent/zonglan6756"
        binding.webView.settings.userAgentString = userAgent
        binding.webView.setCutstomWebViewClientListener(object : BridgeWebView.c_2 {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            }

            override fun a(
                view: WebView?,
                url: String?
            ): Boolean {
                return false
            }

            override fun b(view: WebView?, url: String?) {

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                currentUrl = url
            }
        })
        binding.webView.webChromeClient = object : WebChromeClient() {


            override fun onPermissionRequest(request: PermissionRequest) {
                val resources = request.resources

                var permission = ""
                // Only audio capture maps to a runtime permission. A request without it, or from
                // another origin, is denied at once.
                for (resource in resources) {
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == resource) permission =
                        Manifest.permission.RECORD_AUDIO
                }
                // request.origin is a Uri, so its string form goes through the same origin check
                // that page URLs use.
                if (permission.isEmpty() || !isHomeOrigin(request.origin.toString())) {
                    request.deny()
                    return
                }
                // A later request replaces this Runnable, so the next permission result answers
                // only the most recent request. Errors from grant or deny are swallowed.
                permissionAction = Runnable {
                    try {
                        if (isPermissionGranted) {
                            // On success only audio capture is granted.
                            request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                        } else {
                            request.deny()
                        }
                    } catch (e: Exception) {
                    }
                }
                requestPermissions(permission)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Keeps the callback for onActivityResult; returning true means the page waits for
                // that answer.
                this@SunPoliticsFragment.filePathCallback = filePathCallback
                openFileChooser()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
        binding.webView.loadUrl(homeUrl)
        binding.webView.q(
            "h5GetApptoken"
        ) { data, function ->
             if(!UserBiz.get().isLoginUser()){
                 //跳转到登录页面
                 val builder = Uri.Builder()
                 builder.authority(getString(com.cyvirex.daily.module_usercenter.R.string.data_host))
                     .scheme(getString(com.cyvirex.daily.module_usercenter.R.string.data_scheme))
                     .path("/login/LoginActivity")
                 val url = builder.build().toString()
                 Nav.with(context).to(url)
                 return@q
             }
            val account = UserBiz.get().account;
            //是否绑定手机号
            if(!TextUtils.isEmpty(account.mobile)){
                val token = SPHelper.getString("key_yglz_token", "")
                if(!TextUtils.isEmpty(token)){
                    sendTokenToWeb(token)
                }
            }
        }
        //去绑定手机号
        binding.webView.q(
            "bindPhone"
        ) { data, function ->
        }
        binding.webView.q(
            "toShare"
        ) { data, function ->
            try {
                // All four keys are required, because getString throws JSONException for a missing
                // key, which the catch below handles.
                val o=JSONObject(data)
                shareUrl = o.getString("shareUrl")
                shareTitle = o.getString("shareTitle")
                shareDes = o.getString("shareDes")
                shareImg = o.getString("shareImg")
            } catch (e: JSONException) {
                e.printStackTrace()
                shareUrl = ""
            }


        }
        binding.webView.q(
            "goToInfoPost"
        ) { data, function ->
            Nav.with(this@SunPoliticsFragment).toPath("/yglz/message")
        }
        binding.webView.q(
            "goToJzdc"
        ) { data, function ->
            Nav.with(this@SunPoliticsFragment).setExtras(Bundle().apply { putInt("select_tab", 1) }).toPath("/yglz/news")
        }
        binding.webView.q(
            "goToYgbb"
        ) { data, function ->
            Nav.with(this@SunPoliticsFragment).setExtras(Bundle().apply { putInt("select_tab", 0) }).toPath("/yglz/news")
        }

        //返回键监听
        binding.webView.q(
            "goBack"
        ) { data, function ->
        }
        // Example: a touch-down at x=30 is consumed and arms the swipe, so the web view never sees
        // that down event; a later move to x=140, which is 110 px right, goes back once. Other
        // events return false and pass through to the web view.
        binding.webView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (event.x < 50) {
                        swipeBackEnabled = true
                        touchStartX = event.x
                        return@setOnTouchListener true
                    }
                    swipeBackEnabled = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (swipeBackEnabled) {
                        if (event.x - touchStartX > 100 && binding.webView.canGoBack()) {
                            binding.webView.goBack()
                            // one back navigation per swipe gesture
                            swipeBackEnabled = false
                        }
                    }
                }
            }
            false
        }
    }


    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    /**
     * Any result code other than OK answers a pending chooser with null and clears it. An OK
     * result goes to onFileChooserResult only for the chooser's request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeFileChooser && filePathCallback != null) {
                onFileChooserResult(requestCode, resultCode, data)
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }
    /**
     * Null beans and null or empty access tokens are ignored; every other token still goes through
     * the origin check in sendTokenToWeb.
     */
    private fun observeToken() {
        viewModel.getTokenLiveData().observe(viewLifecycleOwner) { bean ->
            if (bean != null) {
                if (bean.accessToken != null && bean.accessToken!!.isNotEmpty()) {
                    sendTokenToWeb(bean.accessToken!!)
                }
            }
        }
    }

    /**
     * Asks the view model for a token; the result reaches the page only through the observer
     * registered by observeToken.
     */
    fun loadToken() {
       viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Back from the login page (or any page): a logged-in user's fresh token goes to the page.
        loadToken()
    }



    override fun loadData() {
       // Only subscribes. Fetching happens in loadToken, and tokens arriving before this call are
       // not delivered here.
       observeToken()
    }
}
