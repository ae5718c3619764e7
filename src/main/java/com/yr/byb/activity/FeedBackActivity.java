/*
 * Lets the user type feedback and post it to a REST endpoint. Submitting checks that the text is
 * non-empty and at most 200 characters and shows a toast otherwise. It then posts a FeedbackModel
 * with the stored user id, and HttpUtils reports back through the HttpDoneListener methods, which
 * show and hide a loading dialog. On a success response with the matching token and success code,
 * it thanks the user and clears the text.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.feedback.FeedbackModel;
import com.yr.byb.response.Response;
import com.yr.byb.response.product.ProductRespone;

public class FeedBackActivity extends BaseActivity implements HttpDoneListener {

    @Bind(R.id.feedbackET)
    public EditText feedbackET;
    @Bind(R.id.subBtn)
    public Button subBtn;
    @Bind(R.id.backIV)
    public ImageView backIV;

    public ConfigUtil configUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();

    }

    @OnClick(R.id.subBtn)
    public void submitFeedBack() {
        // Runs on the debounced click set up for subBtn.
        feedBack();
    }

    @OnClick(R.id.backIV)
    public void back() {
        finish();
    }

    private void initView() {
        configUtil = ConfigUtil.getInstance(this);
    }

    /**
     * 反馈
     */
    public void feedBack() {
        try {
            String feedback = feedbackET.getText().toString();
            // Example: empty text gives the first toast, 201 characters give the second, and 1 to
            // 200 characters are sent.
            if (TextUtils.isEmpty(feedback)) {
                ViewHelper.showToast(this, "写几个字呗！");
            } else if (feedback.length() > 200) {
                ViewHelper.showToast(this, "不能超过200字！");
            } else {
                FeedbackModel feedbackModel = new FeedbackModel();
                feedbackModel.setUserId(configUtil.getUID());
                feedbackModel.setFeedbackInfo(feedbackET.getText().toString());
                // The token string is handed back to requestSuccess, which compares it to
                // recognise this response.
                HttpUtils.post(this, "http://rest.api.example/rest/1.0/common/feedback",
                        feedbackModel, ProductRespone.class, "意见反馈", this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {
        // Opened when the request starts and closed in both requestFailed and requestSuccess.
        showLoadingDialog("处理中···");
    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String token) {
        // A failure only closes the dialog; the user sees no message and the typed text stays.
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object result, String token) {
        dismissLoadingDialog();
        if ("意见反馈".equals(token)) {
            // The cast holds only if ProductRespone, the class asked for in the post, is a
            // Response.
            Response response = (Response) result;
            // Any other rescode closes the dialog with no message and keeps the text.
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "感谢您的意见建议");
                feedbackET.setText("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume here and pause in onPause to Umeng analytics; the two calls are kept in
        // pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
