/*
 * Shows the articles of one recommendation widget one at a time, with previous and next buttons, a
 * themed header and an overlay chosen by each item's doc_type. loadData records the tag wrapper's
 * base width, then either shows a serialized ArticleBean taken from the intent extras or asks the
 * view model to load by an id string taken from the extras or from the deep-link URI. Loaded
 * results come back through contentRecommendLiveData into onArticleLoaded. The outer article holds
 * the widget's title, tag and colour, while articleList holds the items being paged through. Every
 * page change goes through bindArticle and updateNavButtons, which both read articleList at
 * position, and clicks send analytics events before navigating.
 */
package com.cyvirex.daily.module_home.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.daily.news.analytics.Analytics
import com.common.util.ClickTrackerUtils
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.bean.bizcore.UmengShareBean
import com.core.lib_common.bean.player.ArticleWrapperBean
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA
import com.core.lib_common.utils.Format
import com.core.lib_common.utils.TypeFaceUtils
import com.core.lib_common.utils.UmengShareUtils
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.short_video.vertical.LocalVerticalFullScreenActivity
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ModuleNewsActivityRecommendNewsBinding
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.ContentRecommendNewsViewModel
import com.cyvirex.daily.module_news.utils.ArticleNavigator
import com.zjrb.core.common.glide.GlideLoader
import com.zjrb.core.utils.AppContextHolder
import com.zjrb.core.utils.DateFormatUtils

class ContentRecommendNewsActivity : BaseUIActivity<ModuleNewsActivityRecommendNewsBinding, ContentRecommendNewsViewModel>() {

    /**
     * Starting index read from the "jumpId" extra. It differs from viewModel.jumpId, which is the
     * id string to load, and showArticleList applies it only when it is non-zero.
     */
    private var jumpId: Int = 0

    override fun isShowTopBar() = false

    /**
     * textWrapperWidth is captured before any article is bound, because adjustTagWidth measures
     * against it and then overwrites the same layout width. Results of loadContentRecommend calls
     * arrive through the observer registered here.
     */
    override fun loadData() {
        textWrapperWidth = binding.rlTextWrapper.layoutParams.width
        loadArticleFromIntent(intent)
        viewModel.contentRecommendLiveData.observe(this) { bean ->
            onArticleLoaded(bean)
        }
    }

    /**
     * Image, title and detail button all lead to openDetail. The tag wrapper and the channel label
     * each have their own handler.
     */
    override fun ModuleNewsActivityRecommendNewsBinding.initViews() {
        binding.tvFront.setOnClickListener(this@ContentRecommendNewsActivity::onFrontClick)
        binding.tvNext.setOnClickListener(this@ContentRecommendNewsActivity::onNextClick)
        binding.ivBack.setOnClickListener(this@ContentRecommendNewsActivity::onBackClick)
        binding.tvLoading.setOnClickListener(this@ContentRecommendNewsActivity::onRetryClick)
        binding.ivShare.setOnClickListener(this@ContentRecommendNewsActivity::onShareClick)
        binding.tvContent.setOnClickListener(this@ContentRecommendNewsActivity::onTitleClick)
        binding.iv.setOnClickListener(this@ContentRecommendNewsActivity::onImageClick)
        binding.rlTextWrapper.setOnClickListener(this@ContentRecommendNewsActivity::onTagClick)
        binding.tvGoDetail.setOnClickListener(this@ContentRecommendNewsActivity::onDetailButtonClick)
        binding.tvChannel.setOnClickListener(this@ContentRecommendNewsActivity::onChannelNameClick)
    }

    private fun onImageClick(view: View?) {
        openDetail()
    }

    private fun onTitleClick(view: View?) {
        openDetail()
    }

    /**
     * Shares only while position is inside the loaded list. Before any list exists, nothing
     * happens.
     */
    private fun onShareClick(view: View?) {
        articleList?.let { list ->
            if (position < list.size) {
                shareArticle(view)
            }
        }
    }

    /**
     * Retry acts only while the label shows the failure text set by onArticleLoaded. Switching the
     * label to the loading text first means taps during a reload are ignored until the load fails
     * again.
     */
    private fun onRetryClick(view: View?) {
        if (binding.tvLoading.text == "加载失败") {
            binding.tvLoading.text = "加载中..."
            viewModel.loadContentRecommend()
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Paging needs at least two items. With one item both buttons are greyed by updateNavButtons
     * and stay inert.
     */
    private fun onNextClick(view: View?) {
        articleList?.let { list ->
            if (list.size > 1) {
                showNextArticle()
            }
        }
    }

    private fun onFrontClick(view: View?) {
        articleList?.let { list ->
            if (list.size > 1) {
                showPreviousArticle()
            }
        }
    }

    /**
     * The analytics event is sent on every tap. The tag share page opens only when the list has
     * more than one item, and it receives the whole widget article under "data".
     */
    private fun onTagClick(view: View?) {
        Analytics.create(this, "800012", "列表页", false)
                .setEventName("点击稿件标题下频道名称")
                .setChannelId(article?.getChannel_id())
                .setChannelName(article?.getChannel_name())
                .setWidgetId(article?.getRecommend_widget()?.getId())
                .setObjectName(article?.getRecommend_widget()?.getTitle()).build().send()
        articleList?.let { list ->
            if (list.size > 1) {
                val bundle = Bundle().apply {
                    putSerializable("data", article)
                }
                Nav.with(this).setExtras(bundle).toPath("/page/tag_share_url.html")
            }
        }
    }

    /**
     * Channel name and id come from the item at position, not from the widget article. The widget
     * article's channel is reported only as the "from" channel in analytics.
     */
    private fun onChannelNameClick(view: View?) {
        articleList?.let { lists ->
            val bundle = Bundle().apply {
                putString("channel_name", lists[position].source_channel_name)
                putString("channel_id", lists[position].source_channel_id)
            }
            Nav.with(this).setExtras(bundle).toPath("/news/ChannelListActivity")
            Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "800012", "RelatedContentClick", false).setEventName("点击稿件标题下频道名称").setObjectName(lists[position]?.doc_title).setObjectId(lists[position]?.getId()).setFromChannelId(article?.getChannel_id()).setChannelName(lists[position]?.getSource_channel_name()).setPageType("列表页").setClickArea("所属频道").build().send()
        }
    }

    private fun onDetailButtonClick(view: View?) {
        openDetail()
    }

    /**
     * Without extras, the URI is read only if the view model has no id yet. With extras, a
     * non-empty "id" wins and triggers a load. Otherwise a serialized "data" article is shown
     * directly from its recommend_widget, and failing both, a load runs with the empty id.
     */
    private fun loadArticleFromIntent(intent: Intent?) {
        val bundle = intent?.extras
        if (bundle == null) {
            if (TextUtils.isEmpty(viewModel.jumpId)) {
                parseIntentUri(intent)
            }
            return
        }
        jumpId = bundle.getInt("jumpId", 0)
        // Falls back to "" when the extra is missing, so the emptiness check below decides the
        // path.
        viewModel.jumpId = bundle.getString("id", "").toString()
        if (!TextUtils.isEmpty(viewModel.jumpId)) {
            viewModel.loadContentRecommend()
        } else if (bundle.getSerializable("data") != null) {
            article = bundle.getSerializable("data") as ArticleBean
            showArticleList(article?.recommend_widget?.articles)
        } else {
            viewModel.loadContentRecommend()
        }
    }

    /**
     * When the intent has no data, the string "null" is parsed, which carries no id query, so
     * nothing loads. For example, "…?id=123" sets the id to "123" and starts a load.
     */
    private fun parseIntentUri(intent: Intent?) {
        val uri = Uri.parse(intent?.data.toString())
        val id = uri?.getQueryParameter("id")
        if (id != null) {
            viewModel.jumpId = id
            viewModel.loadContentRecommend()
        }
    }

    /**
     * A bean with a recommend_widget hides the loading panel and shows its articles. A null bean,
     * or one without a widget, shows the panel with the failure text, which is what enables
     * onRetryClick. article is replaced in both bean cases.
     */
    private fun onArticleLoaded(bean: ArticleWrapperBean?) {
        if (bean != null) {
            article = bean.article
            if (article?.recommend_widget != null) {
                binding.rlLoad.visibility = View.GONE
                val articles = article?.recommend_widget?.articles
                showArticleList(articles)
            } else {
                binding.rlLoad.visibility = View.VISIBLE
                binding.tvLoading?.text = "加载失败"
            }
        } else {
            binding.tvLoading?.text = "加载失败"
            binding.rlLoad.visibility = View.VISIBLE
        }
    }

    /**
     * Logs the click with the current item's ids and URL. Items of doc_type 9 or 11 that ask for
     * the vertical page open in the full-screen vertical player together with the whole list; all
     * other items go through ArticleNavigator.
     */
    private fun openDetail() {
        articleList?.let { list ->
            Analytics.create(this, "800050", "列表页", false).setEventName("点击查看详情").setWidgetId(article?.getRecommend_widget()?.getId()).setObjectName(article?.getRecommend_widget()?.getTitle()).setMlfId(list[position]?.getMlf_id()).setArticleId(list[position]?.getId()).setArticleTitle(list[position]?.getDoc_title()).setUrl(list[position]?.getUrl()).setPageCode("C01").build().send()
            if (list[position].doc_type == 9 || list[position].doc_type == 11) {
                if (list[position].shouldJumpToVerticalPage()) {
                    LocalVerticalFullScreenActivity.startActivity(this, list[position], list)
                    // Returning here stops the same item from also being opened by
                    // ArticleNavigator below.
                    return
                }
            }
            ArticleNavigator.openArticle(this, list[position])
        }
    }

    /**
     * The double-click guard stops a second share sheet from opening on quick repeated taps. The
     * image and the fallback title come from the widget's first item (index 0), not from the item
     * at position, and the target link is the widget article's url.
     */
    private fun shareArticle(view: View?) {
        if (ClickTrackerUtils.isDoubleClick()) {
            return
        }
        val firstPic = article?.recommend_widget?.articles?.get(0)?.firstPic
        var imgUrl = if (firstPic.isNullOrEmpty()) "" else firstPic.toString()
        val currentArticleUrl = article?.url
        // The share bean is built only when the widget article has a url. Otherwise null is passed
        // to startShare.
        val bean: UmengShareBean? = currentArticleUrl?.let {
            // An empty widget title is replaced by the first item's doc_title. A missing
            // first-item title becomes the text "null" through toString.
            var shareTitle = if (TextUtils.isEmpty(article?.recommend_widget?.title)) "" else article?.recommend_widget?.title.toString()
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = article?.recommend_widget?.articles?.get(0)?.doc_title.toString()
            }
            UmengShareBean.getInstance()
                    .setSingle(false)
                    .setNewsCard(false)
                    .setImgUri(imgUrl)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                    .setTitle(shareTitle)
                    .setTextContent("来自法制报客户端")
                    .setTargetUrl(currentArticleUrl)
        }
        // The callback handles the custom copy-link entry by copying the widget article's url.
        UmengShareUtils.getInstance().startShare(bean) { view, share_media -> onCopyLinkShare(view, share_media) }
    }

    private fun onCopyLinkShare(view: View, share_media: CUSTOM_SHARE_MEDIA) {
        UmengShareUtils.copyLink(article?.url)
    }

    /**
     * Assigned only by showArticleList, and only with a non-empty list, so bindArticle's non-null
     * assertions rely on a list having been shown first.
     */
    private var articleList: List<ArticleBean>? = null
    /**
     * Index into articleList. The paging methods clamp it to 0..size-1.
     */
    private var position = 0 //当前显示第几篇
    /**
     * The widget holder whose recommend_widget supplies the title, tag, colour and item list.
     */
    private var article: ArticleBean? = null
    /**
     * Base width in px of the tag wrapper, read from its layout params before any tag is measured.
     */
    private var textWrapperWidth = 0

    /**
     * The loading panel is hidden even for a null or empty list. In that case the previous list
     * and position stay and nothing is rebound.
     */
    private fun showArticleList(beans: List<ArticleBean>?) {
        binding.rlLoad.visibility = View.GONE // 隐藏加载动画
        beans?.takeIf { it.isNotEmpty() }?.let {
            articleList = it
            position = 0
            // For example, a jumpId of 2 with five items starts on the third item.
            if (jumpId != 0) { // 如果有jumpId就指定position
                position = jumpId
            }
            refreshPage()
        }
    }

    private fun refreshPage() {
        bindArticle()
        updateNavButtons()
    }

    /**
     * The event is logged with the item being left, before the decrement, and only when not
     * already on the first item. At index 0 the clamp keeps position at 0, and the same item is
     * rebound.
     */
    private fun showPreviousArticle() {
        if (position != 0) {
            Analytics.create(this, "800051", "列表页", false)
                    .setEventName("点击上一篇")
                    .setWidgetId(article?.getRecommend_widget()?.getId())
                    .setObjectName(article?.getRecommend_widget()?.getTitle())
                    .setMlfId(articleList!![position]?.getMlf_id())
                    .setArticleId(articleList!![position]?.getId())
                    .setArticleTitle(articleList!![position]?.getDoc_title())
                    .setUrl(articleList!![position]?.getUrl())
                    .setPageCode("C01").build().send()
        }
        position--
        if (position < 0) {
            position = 0
        }
        bindArticle()
        updateNavButtons()
    }

    /**
     * Mirrors showPreviousArticle. On the last item no event is sent and the clamp holds position
     * at size - 1.
     */
    private fun showNextArticle() {
        if (position != articleList!!.size - 1) {
            Analytics.create(this, "800051", "列表页", false)
                    .setEventName("点击下一篇")
                    .setWidgetId(article?.getRecommend_widget()?.getId())
                    .setObjectName(article?.getRecommend_widget()?.getTitle())
                    .setMlfId(articleList!![position]?.getMlf_id())
                    .setArticleId(articleList!![position]?.getId())
                    .setArticleTitle(articleList!![position]?.getDoc_title())
                    .setUrl(articleList!![position]?.getUrl())
                    .setPageCode("C01").build().send()
        }
        position++
        if (position >= articleList!!.size) {
            position = articleList!!.size - 1
        }
        bindArticle()
        updateNavButtons()
    }

    /**
     * Greys the previous button at index 0 and the next button at the last index. With a single
     * item both are greyed.
     */
    private fun updateNavButtons() {
        if (position == 0) {
            binding.tvFront.setTextColor(Color.parseColor("#ff818181"))
            binding.tvFront.setBackgroundResource(R.drawable.module_news_recomend_preview)
        } else {
            binding.tvFront.setTextColor(Color.parseColor("#C02516"))
            binding.tvFront.setBackgroundResource(R.drawable.module_news_recomend_next)
        }
        if (position == articleList!!.size - 1) {
            binding.tvNext.setTextColor(Color.parseColor("#ff818181"))
            binding.tvNext.setBackgroundResource(R.drawable.module_news_recomend_preview)
        } else {
            binding.tvNext.setTextColor(Color.parseColor("#C02516"))
            binding.tvNext.setBackgroundResource(R.drawable.module_news_recomend_next)
        }
    }

    /**
     * Binds the header from the widget article and the body from articleList[position]. The theme
     * is applied first on every call.
     */
    @SuppressLint("SetTextI18n")
    private fun bindArticle() {
        article?.recommend_widget?.let { applyThemeColor(it.bg_color) }
        val currentArticle = articleList!![position]

        // Style 1 gets an empty source, so only the placeholder or error drawable fills the image
        // instead of the item's picture.
        if (currentArticle.list_style != 1) {
            GlideLoader.with(this).load(currentArticle.firstPic)
                    .placeholder(R.drawable.ph_logo_big)
                    .error(R.drawable.ph_logo_big)
                    .centerCrop().into(binding.iv)
        } else {
            GlideLoader.with(this).load("")
                    .placeholder(R.drawable.ph_logo_big)
                    .error(R.drawable.ph_logo_big)
                    .centerCrop().into(binding.iv)
        }

        // 推荐标签，没有标签就将控件隐藏起来
        val tag = article?.recommend_widget?.tag
        if (TextUtils.isEmpty(tag)) {
            // INVISIBLE rather than GONE keeps the wrapper's space, so the layout below does not
            // shift.
            binding.rlTextWrapper.visibility = View.INVISIBLE
        } else {
            binding.rlTextWrapper.visibility = View.VISIBLE
            binding.tvRecommendTag.text = tag
            // tag cannot be null here, because TextUtils.isEmpty returned false.
            adjustTagWidth(tag!!)
        }

        //设置大标题，没有标题就将控件隐藏起来
        val title = article?.recommend_widget?.title
        // With no title, the padding is zeroed and the divider removed so the header collapses.
        // Otherwise it gets 30dp on top and 15dp on the other sides.
        if (TextUtils.isEmpty(title)) {
            binding.tvRecommendTitle.setPadding(0, 0, 0, 0)
            binding.tvRecommendTitle.text = ""
            binding.viewDivider.visibility = View.GONE
        } else {
            val padding1 = AppContextHolder.dp2px(30.0f)
            val padding2 = AppContextHolder.dp2px(15.0f)
            binding.tvRecommendTitle.setPadding(padding2, padding1, padding2, padding2)
            binding.tvRecommendTitle.text = title
            binding.viewDivider.visibility = View.VISIBLE
        }

        // 这里文章标题应该是文章中的title
        binding.tvContent.text = currentArticle.list_title // 文章列表标题

        // 设置作者信息 要注意这里是一个拼装的过程 必须处理好空格
        val sbInfo = StringBuffer()
        // Native live items take the reporter from native_live_info, and other items take author.
        // The source is always followed by a space, so source "A" with author "B" gives "A B",
        // source alone gives "A ", and both empty hide the view.
        if (currentArticle.isNative_live) {
            sbInfo.append(if (TextUtils.isEmpty(currentArticle.source)) "" else currentArticle.source + " ")
            if (currentArticle.native_live_info != null) {
                sbInfo.append(if (TextUtils.isEmpty(currentArticle.native_live_info.reporter)) "" else currentArticle.native_live_info.reporter)
            }
        } else {
            sbInfo.append(if (TextUtils.isEmpty(currentArticle.source)) "" else currentArticle.source + " ")
            sbInfo.append(if (TextUtils.isEmpty(currentArticle.author)) "" else currentArticle.author)
        }
        if (TextUtils.isEmpty(sbInfo.toString())) {
            binding.tvOther.visibility = View.GONE
        } else {
            binding.tvOther.visibility = View.VISIBLE
            binding.tvOther.text = sbInfo.toString()
        }

        // 设置时间
        binding.tvTime.text = DateFormatUtils.format(currentArticle.published_at, "yyyy-M-d HH:mm")

        // 所属频道
        binding.tvChannel.visibility = View.GONE
        // The channel label is shown only when the item names a source channel.
        if (!TextUtils.isEmpty(currentArticle.source_channel_name)) {
            binding.tvChannel.visibility = View.VISIBLE
            binding.tvChannel.text = currentArticle.source_channel_name
        }

        //设置阅读或播放数
        binding.tvReadNumber.visibility = View.GONE
        // The read count stays hidden for doc_type 5, for native live items and when
        // read_count_general is empty.
        if (currentArticle.doc_type != 5) {
            if (currentArticle.isNative_live || TextUtils.isEmpty(currentArticle.read_count_general)) {
            } else {
                binding.tvReadNumber.visibility = View.VISIBLE
                binding.tvReadNumber.text = currentArticle.read_count_general
                TypeFaceUtils.changeNumberFont(binding.tvReadNumber)
            }
        }

        // 设置不同类型的view样式
        hideMediaLayouts(articleList!![position])
        when (currentArticle.doc_type) {
            4 -> showImageLayout(currentArticle)
            5 -> showSpecialLayout(currentArticle)
            8 -> showLiveLayout(currentArticle)
            9, 11 -> showVideoLayout(currentArticle)
            else -> hideMediaLayouts(currentArticle)
        }
    }

    private fun hideMediaLayouts(articleBean: ArticleBean?) {
        binding.flImage.root.visibility = View.GONE
        binding.flLive.root.visibility = View.GONE
        binding.flSpecial.root.visibility = View.GONE
        binding.flVideo.root.visibility = View.GONE
    }

    private fun showVideoLayout(articleBean: ArticleBean) {
        binding.flVideo.root.visibility = View.VISIBLE
        binding.flImage.root.visibility = View.GONE
        binding.flSpecial.root.visibility = View.GONE
        binding.flLive.root.visibility = View.GONE
        // video_duration is multiplied by 1000 as a Long before being formatted.
        binding.flVideo.tvDuration.text = Format.duration(articleBean.video_duration * 1000L)
        TypeFaceUtils.changeNumberFont(binding.flVideo.tvDuration)
    }

    private fun showSpecialLayout(articleBean: ArticleBean) {
        binding.flSpecial.root.visibility = View.VISIBLE
        binding.flVideo.root.visibility = View.GONE
        binding.flImage.root.visibility = View.GONE
        binding.flLive.root.visibility = View.GONE
        // Replaces the main image with the first subject picture, overriding the load done in
        // bindArticle. An empty list keeps that earlier image.
        if (articleBean.web_subject_list_pics.isNotEmpty()) {
            GlideLoader.with(binding.iv).load(articleBean.web_subject_list_pics[0])
                    .placeholder(R.drawable.ph_logo_big)
                    .error(R.drawable.ph_logo_big)
                    .centerCrop().into(binding.iv)
        }
    }

    private fun showImageLayout(articleBean: ArticleBean) {
        binding.flImage.root.visibility = View.VISIBLE
        binding.flLive.root.visibility = View.GONE
        binding.flSpecial.root.visibility = View.GONE
        binding.flVideo.root.visibility = View.GONE
    }

    private fun showLiveLayout(articleBean: ArticleBean) {
        binding.flLive.root.visibility = View.VISIBLE
        binding.flSpecial.root.visibility = View.GONE
        binding.flVideo.root.visibility = View.GONE
        binding.flImage.root.visibility = View.GONE
        binding.flLive.llLiveStateEnd.visibility = View.GONE
        binding.flLive.llLiveStatePreview.visibility = View.GONE
        binding.flLive.llLiving.visibility = View.GONE
        // Statuses 0, 1 and 2 each show one state row, and any other value leaves all three
        // hidden. Counts and notices are written only when they are non-empty.
        when (articleBean.live_status) {
            0 -> {
                binding.flLive.llLiveStateEnd.visibility = View.VISIBLE
                binding.flLive.llLiveStatePreview.visibility = View.GONE
                binding.flLive.llLiving.visibility = View.GONE
                if (!TextUtils.isEmpty(articleBean.read_count_general)) {
                    binding.flLive.tvFinPreviewProple.text = articleBean.read_count_general //显示看点数
                }
            }
            1 -> {
                binding.flLive.llLiving.visibility = View.VISIBLE
                binding.flLive.llLiveStatePreview.visibility = View.GONE
                binding.flLive.llLiveStateEnd.visibility = View.GONE
                if (!TextUtils.isEmpty(articleBean.read_count_general)) {
                    binding.flLive.tvLivingPeople.text = articleBean.read_count_general //显示看点数
                }
            }
            2 -> {
                binding.flLive.llLiveStatePreview.visibility = View.VISIBLE
                binding.flLive.llLiveStateEnd.visibility = View.GONE
                binding.flLive.llLiving.visibility = View.GONE
                if (!TextUtils.isEmpty(articleBean.live_notice)) {
                    binding.flLive.tvPreviewProple.text = articleBean.live_notice
                }
            }
        }
    }

    /**
     * The tag is measured in px with the tag view's own paint. If it is narrower than the base
     * width minus 80, the base width is restored, undoing any earlier widening. Otherwise the sum
     * reduces to tagWidth + 80, truncated to Int, so a 400 px tag gives 480.
     */
    private fun adjustTagWidth(recommendTag: String) {
        val tagWidth = binding.tvRecommendTag.getPaint().measureText(recommendTag)
        val diff = 80
        if (tagWidth < textWrapperWidth - diff) { // 文字较少时保持原有宽度
            binding.rlTextWrapper.layoutParams.width = textWrapperWidth
            binding.rlTextWrapper.requestLayout()
        } else {
            // Otherwise width = 300 + (tag − 300 + 80). For example, a 250 px tag gives 330.
            binding.rlTextWrapper.layoutParams.width = textWrapperWidth + (tagWidth - textWrapperWidth + diff).toInt()
            binding.rlTextWrapper.requestLayout()
        }
    }

    /**
     * Status 1 applies white, with the selected state set on the top background, back and share
     * views. Statuses 2 to 4 pick other colours, and any other value keeps the default. The chosen
     * colour is used both for the llBg background and for the tag text.
     */
    fun applyThemeColor(bgColor: Int) {
        var textColor = R.color._cd3f3f
        //重置tinnt
        binding.viewTopBg.isSelected = false
        binding.ivBack.isSelected = false
        binding.ivShare.isSelected = false

        when (bgColor) {
            1 -> {
                textColor = R.color._ffffff
                binding.viewTopBg.isSelected = true
                binding.ivBack.isSelected = true
                binding.ivShare.isSelected = true
            }
            2 -> {
                textColor = R.color._BFC3C5
            }
            3 -> {
                textColor = R.color._51A1D6
            }
            4 -> {
                textColor = R.color._58A192
            }
        }

        //设置底色
        binding.llBg.setBackgroundColor(AppContextHolder.getApp().resources.getColor(textColor))

        binding.tvRecommendTag.setTextColor(AppContextHolder.getApp().resources.getColor(textColor))

        //今天编辑推荐 文字背景
        binding.ivTextBg.background = AppContextHolder.getApp().resources.getDrawable(R.mipmap.module_news_zjnews_app_news_today)
        // Status 1 swaps in the gray tag background and overrides the tag text colour set above
        // with black.
        if (bgColor == 1) {
            binding.ivTextBg.background = AppContextHolder.getApp().resources.getDrawable(R.mipmap.module_news_zjnews_app_news_today_gray)
            //今天编辑推荐文字颜色
            binding.tvRecommendTag.setTextColor(AppContextHolder.getApp().resources.getColor(R.color._000000))
        }
    }
}
