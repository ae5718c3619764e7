package com.yr.byb.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.MemberApplyListActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.util.CommonUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.model.MessageCountModel;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.model.message.MessageModel;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.model.thesis.ThesisVo;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	/**
	 * Runs on the main thread for every push broadcast; any exception in a branch is caught below
	 * and printed, so one bad payload never crashes the receiver.
	 */
	@Override
    public void onReceive(Context context, Intent intent) {
		try {
            Bundle bundle = intent.getExtras();
            // printBundle is evaluated before the action check, so a null extras bundle throws
            // here and the whole broadcast is dropped into the catch.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                // The registration id is persisted through ConfigUtil so later code can read it
                // back with getRegid.
                ConfigUtil.getInstance(context).setRegid(regId);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            	Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Arrival of a notification only stores it and bumps the unread counter;
                // navigation happens on the opened action.
                saveMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Opening a notification resets the matching unread counter and then starts a
                // screen for it.
                onClicked(context, bundle);
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            } else if(JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            	Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            	boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            	Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
        	e.printStackTrace();
        }

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Expects EXTRA_EXTRA to hold JSON whose "customparam" is itself a JSON string containing
	 * "customContent"; a missing key or bad JSON throws and nothing is saved.
	 */
	private void saveMessage(Context context, Bundle bundle){
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		try {
			JSONObject msgJson= new JSONObject(extras);
			// getString, not optString: a payload without "customparam" or "customContent" is
			// rejected before any database write.
			String customParam = msgJson.getString("customparam");
			JSONObject paramJson= new JSONObject(customParam);
			String customContent = paramJson.getString("customContent");
			String title =  paramJson.optString("title");
			String des = paramJson.optString("description");
			// optInt yields 0 when "type" is absent, so such payloads take the type 0 path.
			int type = paramJson.optInt("type");
			String url = paramJson.optString("url");
			// Type 1 only increments the type 1 counter row; no MessageModel is stored for it.
			if(type == 1){
				// At most one counter row per mtype is expected; only the first match is updated.
				List<MessageCountModel> list = DataSupport.select("id","mtype", "count")
						.where("mtype=?", "1").find(MessageCountModel.class);
				if(list != null && list.size() > 0){
					MessageCountModel model = list.get(0);
					int count = model.getCount() + 1;
					model.setCount(count);
					model.update(model.getId());
				}else{
					MessageCountModel mmodel = new MessageCountModel();
					mmodel.setMtype(1);
					mmodel.setCount(1);
					mmodel.save();
				}
			}else if(type == 0){
				// customContent must itself be a JSON string for type 0, otherwise the message is
				// not saved.
				JSONObject contentJson= new JSONObject(customContent);
				MessageModel messageModel = new MessageModel();
				messageModel.setBussType(contentJson.optString("btype"));
				messageModel.setBussId(contentJson.optString("bussid"));
				messageModel.setPicUrl(contentJson.optString("msgPic"));
				messageModel.setContent(contentJson.optString("content"));
				messageModel.setLinkUrl(url);
				messageModel.setTitle(title);
				messageModel.setDes(des);
				// Stores a display string without year, for example "03月05日 14:07", not a
				// parseable timestamp.
				String rdate = CommonUtils.formatDate(new Date(), "MM月dd日 HH:mm");
				messageModel.setCreateDate(rdate);
				// The message row is saved before the counter is bumped, so a counter failure
				// still leaves the message stored.
				messageModel.save();
				List<MessageCountModel> list = DataSupport.select("id","mtype", "count")
						.where("mtype=?", "0").find(MessageCountModel.class);
				if(list != null && list.size() > 0){
					MessageCountModel model = list.get(0);
					int count = model.getCount() + 1;
					model.setCount(count);
					model.update(model.getId());
				}else{
					MessageCountModel mmodel = new MessageCountModel();
					mmodel.setMtype(0);
					mmodel.setCount(1);
					mmodel.save();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Parses the same nested payload as saveMessage; types other than 0 and 1 do nothing.
	 */
	private void onClicked(Context context, Bundle bundle){
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		try{
			JSONObject msgJson= new JSONObject(extras);
			String customParam = msgJson.getString("customparam");
			JSONObject paramJson= new JSONObject(customParam);
			String customContent = paramJson.getString("customContent");
			String title =  paramJson.optString("title");
			String des = paramJson.optString("description");
			int type = paramJson.optInt("type");
			String url = paramJson.optString("url");
			if(type == 1){
				List<MessageCountModel> list = DataSupport.select("id","mtype", "count")
						.where("mtype=?", "1").find(MessageCountModel.class);
				if(list != null && list.size() > 0){
					MessageCountModel model = list.get(0);
					// Opening clears the unread count to 0; if no counter row exists, none is
					// created.
					model.setCount(0);
					model.save();
				}
				//直接跳转到入驻申请页面
				if(ConfigUtil.getInstance(context).getLogined()){
					Intent i = new Intent(context, MemberApplyListActivity.class);
					// NEW_TASK is needed because the receiver context is not an Activity.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}else{
					Intent i = new Intent(context, LoginActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
			}else if(type == 0){
				// This MessageModel is built only to route the click and is never saved here.
				JSONObject contentJson= new JSONObject(customContent);
				MessageModel messageModel = new MessageModel();
				messageModel.setBussType(contentJson.optString("btype"));
				messageModel.setBussId(contentJson.optString("bussid"));
				messageModel.setPicUrl(contentJson.optString("msgPic"));
				messageModel.setContent(contentJson.optString("content"));
				messageModel.setLinkUrl(url);
				messageModel.setTitle(title);
				messageModel.setDes(des);
				String rdate = CommonUtils.formatDate(new Date(), "MM月dd日 HH:mm");
				messageModel.setCreateDate(rdate);
				
				
				List<MessageCountModel> list = DataSupport.select("id","mtype", "count")
						.where("mtype=?", "0").find(MessageCountModel.class);
				if(list != null && list.size() > 0){
					MessageCountModel model = list.get(0);
					model.setCount(0);
					model.save();
				}

				// Business type is matched case-insensitively; templet and product both open
				// ContentDetail1Activity and differ only in the extra key and "type" value.
				if("templet".equalsIgnoreCase(messageModel.getBussType())){
					TempletVo templetVo = new TempletVo();
					// A non-numeric or empty "bussid" throws NumberFormatException and no screen
					// opens.
					templetVo.setTempletId(Integer.parseInt(messageModel.getBussId()));
					Intent intent = new Intent(context, ContentDetail1Activity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundlet = new Bundle();
					bundlet.putSerializable("templetVo", templetVo);
					bundlet.putString("type", "templet");
					intent.putExtras(bundlet);
					context.startActivity(intent);
				}else if("product".equalsIgnoreCase(messageModel.getBussType())){
					ProductVo productVo = new ProductVo();
					productVo.setProductId(Integer.parseInt(messageModel.getBussId()));
					Intent intent = new Intent(context, ContentDetail1Activity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundlet = new Bundle();
					bundlet.putSerializable("productVo", productVo);
					bundlet.putString("type", "product");
					intent.putExtras(bundlet);
					context.startActivity(intent);
				}else if("thesis".equalsIgnoreCase(messageModel.getBussType())){
					ThesisVo thesisVo = new ThesisVo();
					thesisVo.setId(Integer.parseInt(messageModel.getBussId()));
					Intent intent = new Intent(context, ContentDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundlet = new Bundle();
					bundlet.putSerializable("thesisVo", thesisVo);
					bundlet.putString("type", "thesis");
					intent.putExtras(bundlet);
					context.startActivity(intent);
				}else if("course".equalsIgnoreCase(messageModel.getBussType())){
					CourseVo courseVo = new CourseVo();
					courseVo.setCourseId(Integer.parseInt(messageModel.getBussId()));
					Intent intent = new Intent(context, CourseDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundlet = new Bundle();
					bundlet.putSerializable("courseVo", courseVo);
					intent.putExtras(bundlet);
					context.startActivity(intent);
				}else{
					// Unknown business types fall back to the payload url; with an empty url the
					// tap opens nothing.
					String urlt = messageModel.getLinkUrl();
					if(!TextUtils.isEmpty(urlt)){
						Intent intent = new Intent(context, WebViewActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("url", urlt);
						context.startActivity(intent);
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
}
