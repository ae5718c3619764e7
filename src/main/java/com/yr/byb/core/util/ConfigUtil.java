package com.yr.byb.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single process-wide wrapper around the "com.yr.bys.pref" preferences; every key below lives in
 * that one file.
 */
public class ConfigUtil {

	private static ConfigUtil spInstance;
	private SharedPreferences userConfig;
	
	private ConfigUtil(Context context) {
		init(context);
	}

	/**
	 * Lazily created without synchronization, and the first caller's context is the one used for
	 * getSharedPreferences.
	 */
	public static ConfigUtil getInstance(Context context) {
		try {
			if (spInstance == null) {
				spInstance = new ConfigUtil(context);
			}
			return spInstance;
		} finally {

		}
		
	}

	private void init(Context context) {
		this.userConfig = context.getSharedPreferences("com.yr.bys.pref",
				Context.MODE_PRIVATE);
	}

	public Boolean getLogined() {
		return Boolean.valueOf(this.userConfig.getBoolean("logined", false));
	}

	public void setLogined(Boolean logined) {
		// commit writes synchronously, so these setters block the calling thread until the disk
		// write finishes.
		this.userConfig.edit().putBoolean("logined", logined.booleanValue())
				.commit();
	}
	
	public String getRegid(){
		// Missing string keys read back as "", never null.
		return this.userConfig.getString("regid", "");
	}
	
	public void setRegid(String regid){
		this.userConfig.edit().putString("regid", regid).commit();
	}
	
	public String getRYToken(){
		return this.userConfig.getString("rytoken", "");
	}
	
	public void setRYToken(String token){
		this.userConfig.edit().putString("rytoken", token).commit();
	}
	
	public Boolean hasNewVersion() {
		return Boolean.valueOf(this.userConfig.getBoolean("newversion", false));
	}

	public void setNewversion(Boolean newVersion) {
		this.userConfig.edit().putBoolean("newversion", newVersion.booleanValue())
				.commit();
	}
	
	
	public void setUID(String uid) {
		this.userConfig.edit().putString("uid", uid)
				.commit();
	}

	public String getUID() {
		return this.userConfig.getString("uid","");
	}
	
	public void setOpenid(String openid) {
		this.userConfig.edit().putString("openid", openid)
				.commit();
	}

	public String getOpenid() {
		return this.userConfig.getString("openid","");
	}
	
	public void setHeadUrl(String headUrl) {
		this.userConfig.edit().putString("headUrl", headUrl)
				.commit();
	}
	
	public String getHeadUrl() {
		return this.userConfig.getString("headUrl","");
	}
	
	
	public void setUserName(String userName) {
		this.userConfig.edit().putString("userName", userName)
				.commit();
	}
	
	public String getUserName() {
		return this.userConfig.getString("userName","");
	}
	
	
}
