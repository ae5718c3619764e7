/*
 * Shows the detail page of one item whose kind is held in type as thesis, templet or product. That
 * kind comes from the launching intent and selects every type branch below. onCreate binds views,
 * then initView sends a detail request and posts a BussEvent carrying a locally bumped view count.
 * requestSuccess fills the page, the share fields and the DownLoadModel, then reveals the content.
 * Favourite, like and download taps require login and send further requests, whose action tags
 * requestSuccess matches to update icons and flags. Download progress and completion arrive
 * through EventBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.download.NotificationUtil;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.event.DownEvent;
import com.yr.byb.core.event.ProgressEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.CommonUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.DialogUtils;
import com.yr.byb.core.util.IntentUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.htmltext.HtmlTextView;
import com.yr.byb.model.DownLoadModel;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.Response;
import com.yr.byb.response.product.ProductRespone;
import com.yr.byb.response.templet.TempletRespone;
import com.yr.byb.response.thesis.ThesisRespone1;

import de.greenrobot.event.EventBus;

public class ContentDetailActivity extends BaseActivity implements HttpDoneListener {

    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.downCountTV)
    public TextView downCountTV;
    @Bind(R.id.viewCountTV)
    public TextView viewCountTV;
    @Bind(R.id.thesisDesTV)
    public HtmlTextView thesisDesTV;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.favIV)
    public ImageView favIV;
    @Bind(R.id.likeIV)
    public ImageView likeIV;
    @Bind(R.id.onlyDownLay)
    public LinearLayout onlyDownLay;
    @Bind(R.id.bottomBarLay)
    public LinearLayout bottomBarLay;
    @Bind(R.id.contentRLay)
    public ScrollView contentRLay;
    @Bind(R.id.downStatusTV)
    public TextView downStatusTV;
    @Bind(R.id.downTV)
    public TextView downTV;
    @Bind(R.id.fileSizeTV)
    public TextView fileSizeTV;
    @Bind(R.id.shareIV)
    public ImageView shareIV;
    @Bind(R.id.numProgressTV1)
    public TextView numProgressTV1;
    @Bind(R.id.numProgressTV2)
    public TextView numProgressTV2;
    /**
     * Set in onCreate before initView, which reads the login state and user id from it.
     */
    public ConfigUtil configUtil;
    /**
     * One of "thesis", "templet" or "product" from the intent extras; any other value leaves every
     * type branch idle.
     */
    private String type;
    private ProductVo productVo;
    private TempletVo templetVo;
    private ProductRespone productRespone;
    private TempletRespone templetRespone;
    private ThesisVo thesisVo;
    /**
     * Position passed in the intent and copied into each BussEvent this screen posts.
     */
    private int index;
    /**
     * Mirrors the server's like and favourite state. It is set from the detail response and from
     * successful like, collect and uncollect replies, and checked before those requests are sent.
     */
    public boolean isLike = false;
    public boolean isFav = false;
    /**
     * These stay null until a detail request succeeds; onViewClick and the download paths pass
     * them on as they are.
     */
    public String baseUrl, fileName;
    public String shareTitle, shareContent, sharePic,shareTargetUrl;
    public DownLoadModel model;
    /**
     * The item id as text, set by whichever init method runs and copied into the DownLoadModel
     * built in requestSuccess.
     */
    public String bid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        // Must follow setContentView because the binder looks up views in the inflated layout; it
        // also attaches the listeners for the @OnClick methods.
        ButterKnife.bind(this);
        // configUtil has to exist before initView, which checks the login state while building the
        // request.
        configUtil = ConfigUtil.getInstance(this);
        initView();
        // backIV has no @OnClick method, so its listener is set by hand here.
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page stays hidden behind the loading dialog until requestSuccess shows contentRLay.
        // requestFailed only dismisses the dialog, so a failed load leaves the content hidden.
        showLoadingDialog();
        contentRLay.setVisibility(View.GONE);
        // Needed for the DownEvent and ProgressEvent handlers below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        numProgressTV2.setText("0%");
    }

    /**
     * Reads type and index, then loads the matching item. For templet and product it also swaps
     * the bottom bar for the single download layout. For an unrecognised type nothing is
     * requested, so the loading dialog stays up.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        index = bundle.getInt("index");
        if ("thesis".equals(type)) {
            initThesisData(bundle);
        } else if ("templet".equals(type)) {
            initTempletData(bundle);
            onlyDownLay.setVisibility(View.VISIBLE);
            bottomBarLay.setVisibility(View.GONE);
        } else if ("product".equals(type)) {
            initProductData(bundle);
            onlyDownLay.setVisibility(View.VISIBLE);
            bottomBarLay.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the serialized ThesisVo from the bundle, requests the full record and posts an update
     * event. A bundle without thesisVo throws at the getId call, which sits outside the try.
     */
    private void initThesisData(Bundle bundle) {
        thesisVo = (ThesisVo) bundle.getSerializable("thesisVo");
        // bid is the numeric id as text; for example, id 42 gives "42".
        bid = thesisVo.getId()+"";
        // An exception anywhere in this block skips the rest, so a failed post also skips the
        // count bump and the event.
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(thesisVo.getId() + "");
            if (configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }
            // The action tag identifies this reply in requestSuccess, which casts obj to
            // ThesisRespone1 only under that tag.
            HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/thesis/get", queryModel, ThesisRespone1.class, "论文详情", ContentDetailActivity.this);
            // The read count is bumped on the local copy and broadcast with index. requestSuccess
            // later replaces thesisVo with the server's record.
            thesisVo.setReadnum(thesisVo.getReadnum() + 1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_THESIS, thesisVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as initThesisData for templates, bumping the page-view count instead of the read
     * count.
     */
    private void initTempletData(Bundle bundle) {
        templetVo = (TempletVo) bundle.getSerializable("templetVo");
        bid = templetVo.getTempletId()+"";
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(templetVo.getTempletId() + "");
            if (configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }
            HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/templet/get", queryModel, TempletRespone.class, "模板详情", ContentDetailActivity.this);
            templetVo.setPageViewcount(templetVo.getPageViewcount() + 1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_TEMPLE, templetVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Same flow for products, bumping pageViewcount and posting under EVENT_UPDATE_PRODUCT.
     */
    private void initProductData(Bundle bundle) {
        productVo = (ProductVo) bundle.getSerializable("productVo");
        bid = productVo.getProductId()+"";
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(productVo.getProductId() + "");
            if (configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }
            HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/product/get", queryModel, ProductRespone.class, "课程设计详情", ContentDetailActivity.this);
            productVo.setPageViewcount(productVo.getPageViewcount() + 1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_PRODUCT, productVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.favIV)
    public void onCollectClick(View view) {
        // A logged-out user is sent to LoginActivity instead; a logged-in tap dispatches on type.
        if (configUtil.getLogined()) {
            if ("thesis".equals(type)) {
                collectThesis();
            } else if ("templet".equals(type)) {
                collectTemplet();
            } else if ("product".equals(type)) {
                collectProduct();
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.likeIV)
    public void onLikeClick(View view) {
        // Same login gate as onCollectClick, dispatching to the like methods.
        if (configUtil.getLogined()) {
            if ("thesis".equals(type)) {
                likeThesis();
            } else if ("templet".equals(type)) {
                likeTemplet();
            } else if ("product".equals(type)) {
                likeProduct();
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.viewTV)
    public void onViewClick(View view) {
        // baseUrl and fileName are null until the detail request has succeeded, and are passed to
        // ViewPDFActivity unchanged.
        Intent intent = new Intent(this, ViewPDFActivity.class);
        intent.putExtra("url", baseUrl);
        intent.putExtra("fileName", fileName);
        startActivity(intent);
    }

    @OnClick(R.id.onlyDownLay)
    public void onDownClick(View view) {
        // On a non-WIFI network the download starts only after the user confirms the dialog;
        // cancelling just dismisses it. In both paths the type-specific down method runs before
        // the notification, which receives baseUrl, fileName and model as filled in by
        // requestSuccess.
        if (configUtil.getLogined()) {
            final String netType = IntentUtil.GetNetworkType(this);
            // Any network type other than exactly "WIFI", null included, takes the confirmation
            // path.
            if (!"WIFI".equals(netType)) {
                DialogUtils.showSimpleDialog(this, "你现在使用的是运营商网络可能产生超额流量费用", "取消", "继续", new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        if ("thesis".equals(type)) {
                            downThesis();
                        } else if ("templet".equals(type)) {
                            downTemplet();
                        } else if ("product".equals(type)) {
                            downProduct();
                        }
                        // Runs inside the positive callback, so the notification is raised only
                        // after the user confirms.
                        NotificationUtil.notificationForDL(ContentDetailActivity.this,baseUrl,fileName,model);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                });
            } else {
                if ("thesis".equals(type)) {
                    downThesis();
                } else if ("templet".equals(type)) {
                    downTemplet();
                } else if ("product".equals(type)) {
                    downProduct();
                }
                NotificationUtil.notificationForDL(ContentDetailActivity.this,baseUrl,fileName,model);
            }

        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.downTV)
    public void onDown1Click(View view) {
        // Calls downThesis whatever the type, and skips the network check that onDownClick makes.
        if (configUtil.getLogined()) {
            downThesis();
            NotificationUtil.notificationForDL(ContentDetailActivity.this,baseUrl,fileName,model);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Toggles between states: while isFav is false it sends a collect request, otherwise an
     * uncollect one. isFav itself changes only when requestSuccess sees the reply, so a second tap
     * before then repeats the same request.
     */
    public void collectThesis() {
        try {
            if (!isFav) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(thesisVo.getId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/thesis/collect", queryModel, Response.class, "收藏论文", ContentDetailActivity.this);
            } else {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(thesisVo.getId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/thesis/uncollect", queryModel, Response.class, "取消收藏论文", ContentDetailActivity.this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only collects; once isFav is true, a tap sends nothing.
     */
    public void collectProduct() {
        try {
            if (!isFav) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(productVo.getProductId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/product/collect", queryModel, Response.class, "收藏课程设计", ContentDetailActivity.this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * As collectProduct, this sends nothing once isFav is true.
     */
    public void collectTemplet() {
        try {
            if (!isFav) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(templetVo.getTempletId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/templet/collect", queryModel, Response.class, "收藏模板资料", ContentDetailActivity.this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends a like only while isLike is false; no request here undoes a like.
     */
    public void likeThesis() {
        try {
            if (!isLike) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(thesisVo.getId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/thesis/like", queryModel, Response.class, "喜欢论文", ContentDetailActivity.this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same guard as likeThesis, for products.
     */
    public void likeProduct() {
        try {
            if (!isLike) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(productVo.getProductId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/product/like", queryModel, Response.class, "喜欢课程设计", ContentDetailActivity.this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same guard as likeThesis, for templates.
     */
    public void likeTemplet() {
        try {
            if (!isLike) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(templetVo.getTempletId() + "");
                HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/templet/like", queryModel, Response.class, "喜欢模板资料", ContentDetailActivity.this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Puts the status text and progress counter into the downloading state. It also disables
     * onlyDownLay so repeated taps do nothing; nothing here re-enables it.
     */
    public void downTemplet() {
        try {
            downStatusTV.setText("下载中");
            numProgressTV2.setVisibility(View.VISIBLE);
            onlyDownLay.setEnabled(false);
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            queryModel.setId(templetVo.getTempletId() + "");
            // The empty action tag matches no branch in requestSuccess, so the reply only
            // dismisses the loading dialog and shows the content.
            HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/templet/down", queryModel, Response.class, "", ContentDetailActivity.this);
            // The download count is bumped locally, shown and broadcast with index; for example, 7
            // becomes 8 on screen.
            templetVo.setPageDowncount(templetVo.getPageDowncount() + 1);
            downCountTV.setText(templetVo.getPageDowncount() + "");
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_TEMPLE, templetVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Same as downTemplet for products, counting through downNum.
     */
    public void downProduct() {
        try {
            downStatusTV.setText("下载中");
            numProgressTV2.setVisibility(View.VISIBLE);
            onlyDownLay.setEnabled(false);
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            queryModel.setId(productVo.getProductId() + "");
            HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/product/down", queryModel, Response.class, "", ContentDetailActivity.this);
            productVo.setDownNum(productVo.getDownNum() + 1);
            downCountTV.setText(productVo.getDownNum() + "");
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_PRODUCT, productVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Thesis variant that uses downTV and numProgressTV1 instead of downStatusTV and
     * numProgressTV2. It resets the counter to 0% at each start.
     */
    public void downThesis() {
        try {
            downTV.setText("下载中");
            downTV.setEnabled(false);
            numProgressTV1.setText("0%");
            numProgressTV1.setVisibility(View.VISIBLE);
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            queryModel.setId(thesisVo.getId() + "");
            HttpUtils.post(ContentDetailActivity.this, "http://rest.content.example/rest/1.0/thesis/down", queryModel, Response.class, "", ContentDetailActivity.this);
            thesisVo.setDownnum(thesisVo.getDownnum() + 1);
            downCountTV.setText(thesisVo.getDownnum() + "");
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_THESIS, thesisVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Download events reach every open detail screen. Only the vo for the current type is
     * non-null, so each branch checks the btype and that its vo is non-null before it touches
     * that vo. Integer.parseInt throws if bid is not numeric.
     */
    public void onEventMainThread(DownEvent event) {
        if ("templet".equals(event.getBtype()) && templetVo != null && templetVo.getTempletId() == Integer.parseInt(event.getBid())) {
            // Only completion changes the screen here; percentages arrive through ProgressEvent.
            if (event.isComplete()) {
                downStatusTV.setText("下载完成");
                numProgressTV2.setVisibility(View.GONE);
            }
        }
        if ("product".equals(event.getBtype()) && productVo != null && productVo.getProductId() == Integer.parseInt(event.getBid())) {
            if (event.isComplete()) {
                downStatusTV.setText("下载完成");
                numProgressTV2.setVisibility(View.GONE);
            }
        }
        if ("thesis".equals(event.getBtype()) && thesisVo != null && thesisVo.getId() == Integer.parseInt(event.getBid())) {
            if (event.isComplete()) {
                downTV.setText("下载完成");
                numProgressTV1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the percentage on both counters whatever the item, without checking bid. Values above
     * 100 are clamped, so 105 shows as 100%. The clamp writes back into the event object, so any
     * subscriber that reads it afterwards sees 100 too.
     */
    public void onEventMainThread(ProgressEvent event) {
        if ("down".equals(event.getBtype())) {
            if (event.getProgress() > 100) {
                event.setProgress(100);
            }
            numProgressTV2.setText(event.getProgress() + "%");
            numProgressTV1.setText(event.getProgress() + "%");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // contentRLay stays as it was, so a failed detail load leaves the content GONE.
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        // Dispatches on the action tag given to HttpUtils.post, and each branch acts only when
        // rescode equals Contants.SUCCESS_CODE. contentRLay is shown on every successful callback,
        // including collect, like and download replies.
        dismissLoadingDialog();
        contentRLay.setVisibility(View.VISIBLE);
        if ("模板详情".equals(action)) {
            templetRespone = (TempletRespone) obj;
            if (templetRespone.getRescode() == Contants.SUCCESS_CODE) {
                // The server's record replaces the one from the intent, discarding the locally
                // bumped view count.
                templetVo = templetRespone.getTempletVo();

                shareTitle = templetVo.getTempletName();
                shareContent = templetVo.getTitle();
                sharePic = Contants.STATIC_DOMAIN + templetVo.getLogo();
                shareTargetUrl = Contants.DOMAIN+"front/teminfo/"+templetVo.getTempletId();
                baseUrl =  Contants.RES_DOMAIN + "/templet/" + templetVo.getOsskey();
                // The file name is the name passed through removeHtmlTag plus the osskey's
                // extension from its last dot; for example, osskey "t/abc.docx" yields ".docx". An
                // osskey with no dot makes substring(-1) throw.
                fileName = CommonUtils.removeHtmlTag(templetVo.getTempletName()) + templetVo.getOsskey().substring(templetVo.getOsskey().lastIndexOf("."));
                // Each successful load builds a fresh DownLoadModel at completed 0, keyed by the
                // bid taken from the intent.
                model = new DownLoadModel();
                model.setBid(bid);
                model.setCompleted(0);
                model.setDownUrl(baseUrl);
                model.setType("templet");
                model.setTitle(fileName);
                model.setPicUrl(templetVo.getLogo());
                titleTV.setText(templetVo.getTempletName());
                downCountTV.setText(templetVo.getPageDowncount() + "");
                viewCountTV.setText(templetVo.getPageViewcount() + "");
                fileSizeTV.setText(CommonUtils.formatSize(templetVo.getFileSize()));
                thesisDesTV.setHtmlFromString(templetVo.getContext(),false);
                // Only a value of 1 changes the flag; any other value leaves isFav and isLike at
                // their current values.
                if (templetVo.getFav() == 1) {
                    favIV.setImageResource(R.mipmap.fav_top_pressed);
                    isFav = true;
                }
                if (templetVo.getEvaluate() == 1) {
                    likeIV.setImageResource(R.mipmap.like_pressed);
                    isLike = true;
                }
            }
        }
        if ("课程设计详情".equals(action)) {
            productRespone = (ProductRespone) obj;
            if (productRespone.getRescode() == Contants.SUCCESS_CODE) {
                // Same steps as the template branch; the product download count comes from
                // downNum.
                productVo = productRespone.getProductVo();

                shareTargetUrl = Contants.DOMAIN+"front/proinfo/"+productVo.getProductId();

                baseUrl =  Contants.RES_DOMAIN + "/product/" + productVo.getOsskey();
                fileName = CommonUtils.removeHtmlTag(productVo.getProductName()) + productVo.getOsskey().substring(productVo.getOsskey().lastIndexOf("."));

                model = new DownLoadModel();
                model.setBid(bid);
                model.setCompleted(0);
                model.setDownUrl(baseUrl);
                model.setPicUrl(productVo.getLogo());
                model.setType("product");
                model.setTitle(fileName);

                shareTitle = productVo.getProductName();
                shareContent = productVo.getTitle();
                sharePic = Contants.STATIC_DOMAIN + productVo.getLogo();
                titleTV.setText(productVo.getProductName());
                downCountTV.setText(productVo.getDownNum() + "");
                viewCountTV.setText(productVo.getPageViewcount() + "");
                fileSizeTV.setText(CommonUtils.formatSize(productVo.getFileSize()));
                thesisDesTV.setHtmlFromString(productVo.getContext(),false);
                if (productVo.getFav() == 1) {
                    favIV.setImageResource(R.mipmap.fav_top_pressed);
                    isFav = true;
                }
                if (productVo.getEvaluate() == 1) {
                    likeIV.setImageResource(R.mipmap.like_pressed);
                    isLike = true;
                }
            }
        }
        if("论文详情".equals(action)){
            ThesisRespone1 thesisRespone1 = (ThesisRespone1) obj;
            if(thesisRespone1.getRescode() == Contants.SUCCESS_CODE){
                // Unlike the other branches, this one never sets sharePic, because shareContent
                // uses a fixed image for theses. Title and summary go through Html.fromHtml for
                // display, while the file name uses removeHtmlTag.
                thesisVo = thesisRespone1.getThesisVo();
                shareTargetUrl = Contants.DOMAIN+"front/thesisinfo/"+thesisVo.getId()+".html";
                baseUrl =  Contants.RES_DOMAIN + "/thesis/" + thesisVo.getOsskey();
                fileName = CommonUtils.removeHtmlTag(thesisVo.getTitle()) + thesisVo.getOsskey().substring(thesisVo.getOsskey().lastIndexOf("."));

                model = new DownLoadModel();
                model.setBid(bid);
                model.setCompleted(0);
                model.setDownUrl(baseUrl);
                model.setType("thesis");
                model.setTitle(fileName);

                shareTitle = thesisVo.getTitle();
                shareContent = thesisVo.getSummary();
                titleTV.setText(Html.fromHtml(thesisVo.getTitle()));
                downCountTV.setText(thesisVo.getDownnum() + "");
                viewCountTV.setText(thesisVo.getReadnum() + "");
                fileSizeTV.setText(CommonUtils.formatSize(thesisVo.getFilesize()));
                thesisDesTV.setText(Html.fromHtml(thesisVo.getSummary()));
                if (thesisVo.getFav() == 1) {
                    favIV.setImageResource(R.mipmap.fav_top_pressed);
                    isFav = true;
                }
                if (thesisVo.getEvaluate() == 1) {
                    likeIV.setImageResource(R.mipmap.like_pressed);
                    isLike = true;
                }
            }
        }
        if ("收藏论文".equals(action) || "收藏课程设计".equals(action) || "收藏模板资料".equals(action)) {
            Response response = (Response) obj;
            // One branch serves all three collect tags. Success sets the pressed icon and isFav,
            // so the next thesis tap sends uncollect instead.
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "收藏成功");
                favIV.setImageResource(R.mipmap.fav_top_pressed);
                isFav = true;
            }
        }
        if ("取消收藏论文".equals(action) || "取消收藏课程设计".equals(action) || "取消收藏模板资料".equals(action)) {
            Response response = (Response) obj;
            // Reverses the collect branch by restoring the plain icon and clearing isFav.
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "取消收藏成功");
                favIV.setImageResource(R.mipmap.fav_top);
                isFav = false;
            }
        }
        if ("喜欢论文".equals(action) || "喜欢课程设计".equals(action) || "喜欢模板资料".equals(action)) {
            Response response = (Response) obj;
            // After a successful like, isLike blocks any further like request.
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "表态成功");
                likeIV.setImageResource(R.mipmap.like_pressed);
                isLike = true;
            }
        }
    }

    @OnClick(R.id.shareIV)
    public void shareContent(){
        // Limits the share panel to these four targets.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] {
                SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,SHARE_MEDIA.QQ
        };
        // Thesis shares use a fixed image and shareTitle as their text. Other types use sharePic
        // and shareContent from requestSuccess, which are null if the detail load has not
        // succeeded.
        if("thesis".equals(type)){
            sharePic = "http://static.content.example/images/upload/image/20150908/1442225242188.jpg";
            UMImage image = new UMImage(this,sharePic);
            new ShareAction(this).setDisplayList(displaylist).withText(shareTitle).withTitle(shareTitle)
                    .withTargetUrl(shareTargetUrl).withMedia(image).setListenerList(umShareListener).open();
        }else{
            UMImage image = new UMImage(this,sharePic);
            new ShareAction(this).setDisplayList(displaylist).withText(shareContent).withTitle(shareTitle)
                    .withTargetUrl(shareTargetUrl).withMedia(image).setListenerList(umShareListener).open();
        }

    }

    /**
     * Result callbacks for ShareAction. onResult tells the favourite target apart by the enum
     * constant's name and shows a different toast for it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("plat", "platform" + platform);
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(ContentDetailActivity.this,"收藏成功",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(ContentDetailActivity.this, "分享成功",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ContentDetailActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ContentDetailActivity.this, "取消分享",Toast.LENGTH_SHORT).show();
        }
    };

    /** Forwards the activity result to the share SDK. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Logger.d("result","onActivityResult");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so MobclickAgent brackets the time this screen is in
        // front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
