/*
 * Sends HTTP requests through two lazily built, shared loopj clients and turns the replies into
 * HttpDoneListener calls. excuteRequest hands a raw response handler straight to the async client.
 * post, put and spost instead flatten a request object into RequestParams via getParams, parse the
 * text body with fastjson into the caller's class, and read its getRescode and getMsg by
 * reflection to choose requestSuccess or requestFailed. post and put use getClient and spost uses
 * getSclient; every request passes the caller's action string back as the listener key.
 */
package com.yr.byb.core.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.IntentUtil;
import com.yr.byb.core.util.Logger;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpUtils{
	/**
	 * Built on first use by getClient and then shared by every async request, so the limits set
	 * there apply to all of them.
	 */
	private static AsyncHttpClient client;
	private static SyncHttpClient sclient;
	private static Context mContext;

	public static final String POST="post";
	public static final String GET="get";
	public static final String PUT="put";
	public static final String DELETE="delete";
	/**
	 * Picks the client call by an exact, case-sensitive match on mtype, so anything else,
	 * including null or "GET" in upper case, is sent as a POST. The delete branch drops params.
	 */
	public static void excuteRequest(String mtype,String url,RequestParams params,AsyncHttpResponseHandler handler){
		Logger.d("请求地址："+url);
		if(POST.equals(mtype)){
			getClient().post(url, params, handler);	
		}else if(GET.equals(mtype)){
			getClient().get(url,params,handler);
		}else if(PUT.equals(mtype)){
			getClient().put(url, params, handler);
		}else if(DELETE.equals(mtype)){
			getClient().delete(url,handler);
		}else{
			getClient().post(url,params,handler);
		}
	}
	
	/**
	 * Offline requests fail at once with code -5 and never reach requestStart. Transport failures
	 * report -9, and so does a body that is not JSON or has no rescode. A parsed response counts
	 * as success only when its getRescode returns 200; otherwise the server code and message go to
	 * requestFailed.
	 */
	public static void post(Context context,String requestUrl,Object obj,final Class<?> cls,final String action,final HttpDoneListener listener){
		Logger.d("请求地址："+requestUrl);
		mContext=context;
		// Checked before getParams runs, so an offline call builds no params and sends nothing.
		if (!IntentUtil.isConnect(context)) {
			listener.requestFailed(-5, "当前网络不可用", action);
			return;
		}
		try {
			RequestParams params=getParams(obj);
			getClient().post(context, requestUrl,params, new TextHttpResponseHandler() {
				
				@Override
				public void onStart() {
					listener.requestStart();
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString,
                                      Throwable throwable) {
					listener.requestFailed(-9, "系统繁忙请稍后再试", action);
				}
				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					Object result;
					try {
						Logger.e("msg = %s", responseString+action);
						result = JSON.parseObject(responseString, cls);
						// cls must offer a public getRescode returning Integer and a public getMsg
						// returning String; if either is missing, the exception is only printed
						// and the listener gets no call.
						Method rescodeGetter = cls.getMethod("getRescode");
						Integer code = (Integer) rescodeGetter.invoke(result);
						if (code == null) {
							listener.requestFailed(-9, "系统繁忙请稍后再试", action);
						} else if (Contants.SUCCESS_CODE == (code)) {
							listener.requestSuccess(result,action);
						} else {
							Method msgGetter = cls.getMethod("getMsg");
							String msg = (String) msgGetter.invoke(result);
                            // The failure text joins the action, the server message and the code
                            // with no separator: action login, msg denied and code 401 give
                            // logindenied401.
                            listener.requestFailed(code, action+msg+code, action);
							Logger.e("msg = %s", msg+action);
						}
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						listener.requestFailed(-9, "系统繁忙请稍后再试", action);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same outcome rules as post, with three differences: there is no connectivity
	 * check, and no onStart override, so requestStart is never called. Transport failures also
	 * pass a message built from the action, a fixed text and the HTTP status code.
	 */
	public static void put(Context context,String requestUrl,Object obj,final Class<?> cls,final String action,final HttpDoneListener listener){
		try {
			RequestParams params=getParams(obj);
			getClient().put(context, requestUrl,params, new TextHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					listener.requestFailed(-9, action+"连接失败"+statusCode, action);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					Object result;
					try {
						result = JSON.parseObject(responseString, cls);
						Method rescodeGetter=cls.getMethod("getRescode");
						Integer code=(Integer) rescodeGetter.invoke(result);
						if(code==null){
							listener.requestFailed(-9, "系统繁忙请稍后再试", action);
						}else if((Contants.SUCCESS_CODE==(code))){
							listener.requestSuccess(result,action);
						}else{
							Method msgGetter=cls.getMethod("getMsg");
							String msg=(String) msgGetter.invoke(result);
							listener.requestFailed(code, action+msg+code, action);
							Logger.e("msg = %s", msg+action);
						}
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						listener.requestFailed(-9, "系统繁忙请稍后再试", action);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same flow and codes as post, but through the SyncHttpClient, which blocks the calling thread
	 * until the request and its callbacks finish.
	 */
	public static void spost(Context context,String requestUrl,Object obj,final Class<?> cls,final String action,final HttpDoneListener listener){
		Logger.d("请求地址："+requestUrl);
		mContext=context;
		if (!IntentUtil.isConnect(context)) {
			listener.requestFailed(-5, "当前网络不可用", action);
			return;
		}
		try {
			RequestParams params=getParams(obj);
			getSclient().post(context, requestUrl,params, new TextHttpResponseHandler() {
				
				@Override
				public void onStart() {
					listener.requestStart();
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString,
                                      Throwable throwable) {
					listener.requestFailed(-9, "系统繁忙请稍后再试", action);
				}
				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					Object result;
					try {
						Logger.e("msg = %s", responseString+action);
						result = JSON.parseObject(responseString, cls);
						Method rescodeGetter = cls.getMethod("getRescode");
						Integer code = (Integer) rescodeGetter.invoke(result);
						if (code == null) {
							listener.requestFailed(-9, "系统繁忙请稍后再试", action);
						} else if (Contants.SUCCESS_CODE == (code)) {
							listener.requestSuccess(result,action);
						} else {
							Method msgGetter = cls.getMethod("getMsg");
							String msg = (String) msgGetter.invoke(result);
                            listener.requestFailed(code, action+msg+code, action);
							Logger.e("msg = %s", msg+action);
						}
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						listener.requestFailed(-9, "系统繁忙请稍后再试", action);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * A RequestParams argument is used as is. Any other object is turned into one param per
	 * declared field through its getter, for example field name read through getName. A field
	 * without a getter is left out. A null obj throws before the try, so the caller's catch
	 * swallows it and nothing is sent.
	 */
	private static RequestParams getParams(Object obj) {
		RequestParams params;
		if(obj instanceof RequestParams){
			params=(RequestParams) obj;
		}else{
			params=new RequestParams();
			// getDeclaredFields covers only fields declared on obj's own class, so superclass
			// fields are never sent; static fields are included and are sent as well when they
			// have a matching getter.
			Field[] fields=obj.getClass().getDeclaredFields();
			for(Field f:fields){
				try {
					String name=f.getName();
					// The getter name is get plus the field name with its first letter
					// upper-cased: userId becomes getUserId. A boolean isVip is looked up as
					// getIsVip, so an isVip() accessor alone is not found and the field is
					// dropped.
					String first=name.substring(0, 1).toUpperCase();
					String rest=name.substring(1);
					// getMethod finds only public getters, inherited ones included; a non-public
					// getter raises NoSuchMethodException and the field is skipped.
					Method getter=obj.getClass().getMethod("get"+first+rest);
					Object value="";
					try{
					 value=getter.invoke(obj);
					}catch(ClassCastException e){
						value="";
					}
					params.put(name,value);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}

	/**
	 * Creates the client on the first call only; later calls return the same instance and skip the
	 * setup below.
	 */
	public static AsyncHttpClient getClient() {
		if(null==client){
			client = new AsyncHttpClient() {
				// Each request gets a context of its own over the shared one: requests running
				// at once must not read each other's connection from it.
				@Override
				protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
					return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
				}
			};
			client.setMaxConnections(30);
			client.setMaxRetriesAndTimeout(2, 10000);
			// With 20 core threads, a queue of 50 and at most 30 threads, 80 requests can be held
			// at once. The first 20 start threads, the next 50 wait in the queue and the next 10
			// add threads. The 81st makes DiscardOldestPolicy drop the longest-waiting queued
			// request without running it. Idle threads above 20 end after 50 seconds.
			client.setThreadPool(new ThreadPoolExecutor(20, 30, 50, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(50), new ThreadPoolExecutor.DiscardOldestPolicy()));
		}
		return client;
	}
	/**
	 * Follows the same lazy, shared pattern and the same connection and pool limits as getClient,
	 * but sets no retries or timeout and does not give each request a context of its own.
	 */
	public static SyncHttpClient getSclient() {
		if(null==sclient){
			sclient = new SyncHttpClient();
			sclient.setMaxConnections(30);
			sclient.setThreadPool(new ThreadPoolExecutor(20, 30, 50, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(50), new ThreadPoolExecutor.DiscardOldestPolicy()));
		}
		return sclient;
	}
}
