/*
 * Shows the detail page for either a template ("templet") or a course design ("product"), chosen
 * by the "type" extra. onCreate binds views, reads the extras and posts a detail request plus a
 * view-count update event. It then hides the content behind a loading image. requestSuccess is the
 * one callback for every HTTP call here and dispatches on the action label each request was posted
 * with: it fills the views, the share fields and the DownLoadModel. Favourite, like and download
 * clicks need a login and otherwise open LoginActivity. Download progress and completion arrive as
 * EventBus events, which is why registering in onCreate is paired with unregistering in onDestroy.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.IntentUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.htmltext.HtmlTextView;
import com.yr.byb.model.DownLoadModel;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.response.Response;
import com.yr.byb.response.product.ProductRespone;
import com.yr.byb.response.templet.TempletRespone;

import de.greenrobot.event.EventBus;

/**
 * 模板资料、课程设计的详情界面
 */
public class ContentDetail1Activity extends BaseActivity implements HttpDoneListener {
    /**
     * Either "templet" or "product" from the extras; with any other value no detail request is
     * sent and favourite and like clicks do nothing.
     */
    private String type;
    /**
     * Taken from the intent first, then replaced by the server's copy when the detail response
     * succeeds; only the one matching type is ever set.
     */
    private TempletVo templetVo;
    private ProductRespone productRespone;
    private TempletRespone templetRespone;
    private ProductVo productVo;
    @Bind(R.id.loadingIv)
    public ImageView loadingIv;
    @Bind(R.id.detailPart1Line)
    public LinearLayout detailPart1Line;
    @Bind(R.id.detailPart2Line)
    public LinearLayout detailPart2Line;
    /**
     * The item id as a string, copied into the DownLoadModel so download events can be matched
     * back to this item.
     */
    public String bid;
    @Bind(R.id.onlyDownLay)
    public LinearLayout onlyDownLay;
    @Bind(R.id.freeIV)
    public ImageView freeIV;
    @Bind(R.id.dosIV)
    public ImageView dosIV;
    @Bind(R.id.priceTV)
    public TextView priceTV;
    @Bind(R.id.nameTV)
    public TextView nameTV;
    @Bind(R.id.viewCountTV)
    public TextView viewCountTV;
    @Bind(R.id.likeCountTV)
    public TextView likeCountTV;
    @Bind(R.id.contentDetailTV)
    public HtmlTextView contentDetailTV;
    @Bind(R.id.contentPic)
    public ImageView contentPic;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.favIV)
    public ImageView favIV;
    @Bind(R.id.likeIV)
    public ImageView likeIV;
    public ConfigUtil configUtil;
    /**
     * Once true, like clicks send nothing, and no path here sets it back to false; isFav instead
     * switches between the collect and uncollect requests.
     */
    public boolean isLike = false;
    public boolean isFav = false;
    @Bind(R.id.numProgressTV2)
    public TextView numProgressTV2;
    @Bind(R.id.downStatusTV)
    public TextView downStatusTV;
    @Bind(R.id.fileSizeTV)
    public TextView fileSizeTV;
    @Bind(R.id.shareIV)
    public ImageView shareIV;

    /**
     * The share fields are filled only by a successful detail response and are null until then.
     */
    public String sharePic;
    public String shareTitle;
    public String shareContent;
    public String shareTargetUrl;

    /**
     * baseUrl, fileName and model are built in requestSuccess and handed to NotificationUtil when
     * the download starts.
     */
    public String baseUrl;
    public String fileName;
    public DownLoadModel model;
    /**
     * The list position from the extras, echoed in every BussEvent posted here.
     */
    private int index;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail1);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Must come before initView, since the detail request reads the login state through
        // configUtil.
        configUtil = ConfigUtil.getInstance(this);
        initView();
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Keeps the detail parts hidden until requestSuccess makes them visible.
        loadingIv.setVisibility(View.VISIBLE);
        detailPart1Line.setVisibility(View.GONE);
        detailPart2Line.setVisibility(View.GONE);
        onlyDownLay.setVisibility(View.GONE);
        // Registering is what lets the two onEventMainThread methods receive DownEvent and
        // ProgressEvent.
        EventBus.getDefault().register(this);
        numProgressTV2.setText("0%");
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        // getInt returns 0 when the extra is absent.
        index = bundle.getInt("index");
        if ("templet".equals(type)) {
            initTempletData(bundle);
        } else if ("product".equals(type)) {
            initProductData(bundle);
        }
    }

    /**
     * Builds a query with the item id and adds the user id only when logged in, so the server can
     * report this user's favourite and like state. It posts the query with an action label that
     * requestSuccess matches, then bumps the local view count and publishes it.
     */
    private void initTempletData(Bundle bundle) {
        templetVo = (TempletVo) bundle.getSerializable("templetVo");
        bid = "" + templetVo.getTempletId();
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId("" + templetVo.getTempletId());
            if (configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }
            // The action label must equal the string tested in requestSuccess, or the response
            // fills nothing.
            HttpUtils.post(this, "http://rest.app.example/rest/1.0/templet/get", queryModel, TempletRespone.class, "模板详情", this);
            // If the post throws, the catch skips this count update and the event. The incremented
            // count lives only in this object and the event; a successful detail response later
            // replaces templetVo.
            templetVo.setPageViewcount(templetVo.getPageViewcount() + 1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_TEMPLE, templetVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {
        }
    }

    /**
     * Product version of initTempletData, with its own endpoint, action label and event code.
     */
    private void initProductData(Bundle bundle) {
        productVo = (ProductVo) bundle.getSerializable("productVo");
        bid = "" + productVo.getProductId();
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId("" + productVo.getProductId());
            if (configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }
            HttpUtils.post(this, "http://rest.app.example/rest/1.0/product/get", queryModel, ProductRespone.class, "课程设计详情", this);
            productVo.setPageViewcount(productVo.getPageViewcount() + 1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_PRODUCT, productVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches by type when logged in; otherwise it only opens the login screen and does not
     * retry the action afterwards.
     */
    @OnClick(R.id.favIV)
    public void onCollectClick(View view) {
        if (configUtil.getLogined()) {
            if ("templet".equals(type)) {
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
        if (configUtil.getLogined()) {
            if ("templet".equals(type)) {
                likeTemplet();
            } else if ("product".equals(type)) {
                likeProduct();
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Any network type other than "WIFI", including null, first asks for confirmation. Only the
     * positive button starts the download; the negative one just closes the dialog.
     */
    @OnClick(R.id.onlyDownLay)
    public void onDownClick(View view) {
        if (configUtil.getLogined()) {
            String netType = IntentUtil.GetNetworkType(this);
            if (!"WIFI".equals(netType)) {
                DialogUtils.showSimpleDialog(this, "你现在使用的是运营商网络可能产生超额流量费用", "取消", "继续", new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        if ("templet".equals(type)) {
                            downTemplet();
                        } else if ("product".equals(type)) {
                            downProduct();
                        }
                        // Starts the local download with the URL, file name and model built by the
                        // detail response; it runs after downTemplet or downProduct has reported
                        // the download to the server.
                        NotificationUtil.notificationForDL(ContentDetail1Activity.this, baseUrl, fileName, model);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                });
            } else {
                if ("templet".equals(type)) {
                    downTemplet();
                } else if ("product".equals(type)) {
                    downProduct();
                }
                NotificationUtil.notificationForDL(this, baseUrl, fileName, model);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }


    /**
     * isFav chooses the collect or uncollect endpoint. The flag changes only when requestSuccess
     * sees a success code, so two taps before the reply both send the same request.
     */
    public void collectProduct() {
        try {
            if (!isFav) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId("" + productVo.getProductId());
                HttpUtils.post(this, "http://rest.app.example/rest/1.0/product/collect", queryModel, Response.class, "收藏课程设计", this);
            } else {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId("" + productVo.getProductId());
                HttpUtils.post(this, "http://rest.app.example/rest/1.0/product/uncollect", queryModel, Response.class, "取消收藏课程设计", this);
            }
        } catch (Exception e) {
        }

    }

    public void collectTemplet() {
        try {
            if (!isFav) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId("" + templetVo.getTempletId());
                HttpUtils.post(this, "http://rest.app.example/rest/1.0/templet/collect", queryModel, Response.class, "收藏模板资料", this);
            } else {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId("" + templetVo.getTempletId());
                HttpUtils.post(this, "http://rest.app.example/rest/1.0/templet/uncollect", queryModel, Response.class, "取消收藏模板资料", this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends a like only when the item is not already liked; there is no unlike request.
     */
    public void likeProduct() {
        try {
            if (!isLike) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId("" + productVo.getProductId());
                HttpUtils.post(this, "http://rest.app.example/rest/1.0/product/like", queryModel, Response.class, "喜欢课程设计", this);
            }
        } catch (Exception e) {
        }
    }

    public void likeTemplet() {
        try {
            if (!isLike) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId("" + templetVo.getTempletId());
                HttpUtils.post(this, "http://rest.app.example/rest/1.0/templet/like", queryModel, Response.class, "喜欢模板资料", this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Switches the UI to the downloading state, reports the download to the server and publishes
     * the incremented download count. The empty action label matches no branch in requestSuccess,
     * so its reply only repeats the visibility changes made there.
     */
    public void downTemplet() {
        try {
            downStatusTV.setText("下载中");
            numProgressTV2.setVisibility(View.VISIBLE);
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            queryModel.setId("" + templetVo.getTempletId());
            HttpUtils.post(this, "http://rest.app.example/rest/1.0/templet/down", queryModel, Response.class, "", this);
            templetVo.setPageDowncount(templetVo.getPageDowncount() + 1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_TEMPLE, templetVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {
        }
    }

    public void downProduct() {
        try {
            downStatusTV.setText("下载中");
            numProgressTV2.setVisibility(View.VISIBLE);
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            queryModel.setId("" +productVo.getProductId());
            HttpUtils.post(this, "http://rest.app.example/rest/1.0/product/down", queryModel, Response.class, "", this);
            // The product counter is downNum, while the template path increments pageDowncount.
            productVo.setDownNum(productVo.getDownNum()+1);
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_PRODUCT, productVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        } catch (Exception e) {
        }
    }
    /**
     * Reacts only when the event's type and numeric id match the item shown. For example, btype
     * "product", bid "42", productVo id 42 and complete true show the finished text and hide the
     * percentage. A non-numeric bid makes parseInt throw NumberFormatException.
     */
    public void onEventMainThread(DownEvent event) {
        if ("templet".equals(event.getBtype()) && templetVo != null && templetVo.getTempletId() == Integer.parseInt(event.getBid())) {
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
    }

    /**
     * 下载的进度情况
     */
    public void onEventMainThread(ProgressEvent event) {
        // This local shadows the type field; "down" marks download progress.
        String type = event.getBtype();
        if ("down".equals(type)) {
            // Clamps the value, so a progress of 130 is shown as "100%"; the clamp writes back
            // into the event object itself.
            if(event.getProgress() > 100){
                event.setProgress(100);
            }
            numProgressTV2.setText(event.getProgress() + "%");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate so that events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // Only dismisses the loading dialog; the loading image and the hidden layouts stay as they
        // are.
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        // Runs for every action, including collect, like and download replies, whatever the result
        // code is.
        loadingIv.setVisibility(View.GONE);
        detailPart1Line.setVisibility(View.VISIBLE);
        detailPart2Line.setVisibility(View.VISIBLE);
        onlyDownLay.setVisibility(View.VISIBLE);
        if ("模板详情".equals(action)) {
            templetRespone = (TempletRespone) obj;
            if (templetRespone.getRescode() == Contants.SUCCESS_CODE) {
                // Replaces the intent's copy, so later clicks and download events use the server's
                // data.
                templetVo = templetRespone.getTempletVo();
                shareTitle = templetVo.getTempletName();
                shareContent = templetVo.getTitle();
                sharePic = Contants.STATIC_DOMAIN + templetVo.getLogo();
                shareTargetUrl = Contants.DOMAIN + "front/teminfo/" + templetVo.getTempletId();
                baseUrl = Contants.RES_DOMAIN + "/templet/" + templetVo.getOsskey();
                // The file name is the item name with HTML tags removed, plus the key's extension
                // from its last dot; for example, key "x/report.pdf" contributes ".pdf". A key
                // with no dot makes substring(-1) throw.
                fileName = CommonUtils.removeHtmlTag(templetVo.getTempletName()) + templetVo.getOsskey().substring(templetVo.getOsskey().lastIndexOf("."));
                model = new DownLoadModel();
                model.setBid(bid);
                // Completed starts at 0 for a new download record.
                model.setCompleted(0);
                model.setDownUrl(baseUrl);
                model.setType("templet");
                model.setTitle(fileName);
                model.setPicUrl(templetVo.getLogo());
                String url = Contants.STATIC_DOMAIN + templetVo.getLogo();
                FileUtil.loadImage(url, contentPic, true, true, false);
                nameTV.setText(templetVo.getTempletName());
                fileSizeTV.setText(CommonUtils.formatSize(templetVo.getFileSize()));
                viewCountTV.setText("" + templetVo.getPageViewcount());
                likeCountTV.setText("" + templetVo.getLikeCount());
                contentDetailTV.setHtmlFromString(templetVo.getContext(), false);
                // A value of 1 means this user already collected the item, so the icon and flag
                // start in the collected state.
                if (templetVo.getFav() == 1) {
                    favIV.setImageResource(R.mipmap.collect_complete);
                    isFav = true;
                }
                // A value of 1 means the user already liked it, which blocks further like
                // requests.
                if (templetVo.getEvaluate() == 1) {
                    likeIV.setImageResource(R.mipmap.zan_complete);
                    isLike = true;
                }
            }
        }
        if ("课程设计详情".equals(action)) {
            productRespone = (ProductRespone) obj;
            if (productRespone.getRescode() == Contants.SUCCESS_CODE) {
                // Same steps as the template branch, with product fields and a product share path.
                productVo = productRespone.getProductVo();
                shareTargetUrl = Contants.DOMAIN + "front/proinfo/" + productVo.getProductId();
                baseUrl = Contants.RES_DOMAIN + "/product/" + productVo.getOsskey();
                fileName = CommonUtils.removeHtmlTag(productVo.getProductName())+ productVo.getOsskey().substring(productVo.getOsskey().lastIndexOf("."));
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
                nameTV.setText(productVo.getProductName());
                fileSizeTV.setText(CommonUtils.formatSize(productVo.getFileSize()));
                likeCountTV.setText("" + productVo.getLikeCount());
                viewCountTV.setText("" + productVo.getPageViewcount());
                String url = Contants.STATIC_DOMAIN + productVo.getLogo();
                FileUtil.loadImage(url, contentPic, true, true, false);
                contentDetailTV.setHtmlFromString(productVo.getContext(), false);
                if (productVo.getFav() == 1) {
                    favIV.setImageResource(R.mipmap.collect_complete);
                    isFav = true;
                }
                if (productVo.getEvaluate() == 1) {
                    likeIV.setImageResource(R.mipmap.zan_complete);
                    isLike = true;
                }
            }
        }
        // Sets the filled icon and isFav only after the server confirms, so the next tap sends
        // uncollect.
        if ("收藏论文".equals(action) || "收藏课程设计".equals(action) || "收藏模板资料".equals(action)) {
            Response response = (Response) obj;
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "收藏成功");
                favIV.setImageResource(R.mipmap.collect_complete);
                isFav = true;
            }
        }
        // Restores the normal icon and clears isFav, so the next tap sends collect again.
        if ("取消收藏论文".equals(action) || "取消收藏课程设计".equals(action) || "取消收藏模板资料".equals(action)) {
            Response response = (Response) obj;
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "取消收藏成功");
                favIV.setImageResource(R.mipmap.fav_normal);
                isFav = false;
            }
        }

        if ("喜欢论文".equals(action) || "喜欢课程设计".equals(action) || "喜欢模板资料".equals(action)) {
            Response response = (Response) obj;
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "表态成功");
                likeIV.setImageResource(R.mipmap.zan_complete);
                // Adds one to the count shown rather than refetching it; empty text counts as 0,
                // so "7" becomes "8" and "" becomes "1". Non-numeric text makes parseInt throw.
                String likecount = "" + likeCountTV.getText();
                if (TextUtils.isEmpty(likecount)) {
                    likecount = "0";
                }
                likeCountTV.setText("" + (Integer.parseInt(likecount) + 1));
                isLike = true;
            }
        }
    }

    @OnClick(R.id.shareIV)
    public void shareContent() {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ
        };
        if (!"thesis".equals(type)) {
            UMImage image = new UMImage(this, sharePic);
            new ShareAction(this).setDisplayList(displaylist)
                    .withText(shareContent)
                    .withTitle(shareTitle)
                    .withTargetUrl(shareTargetUrl)
                    .withMedia(image)
                    .setListenerList(umShareListener)
                    .open();
        } else {
            new ShareAction(this).setDisplayList(displaylist)
                    .withText(shareTitle)
                    .withTitle(shareTitle)
                    .withTargetUrl(shareTargetUrl)
                    .setListenerList(umShareListener)
                    .open();
        }
    }

    /**
     * Reports each share result as a toast; a WEIXIN_FAVORITE result counts as a favourite rather
     * than a share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("plat","platform"+platform);
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(ContentDetail1Activity.this,"收藏成功",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(ContentDetail1Activity.this,"分享成功",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ContentDetail1Activity.this,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ContentDetail1Activity.this,"取消分享",Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share SDK can finish and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Logger.d("result","onActivityResult");
    }
}
