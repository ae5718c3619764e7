package com.yr.byb.core.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtils {
	/**
	 * Builds an upload key such as "circles/image/20240105/1704441600000.jpg"; throws if tmpImg
	 * has no dot.
	 */
	public static String getNoteOSSKey(String tmpImg) {
		String pix = tmpImg.substring(tmpImg.lastIndexOf("."));
		StringBuffer key = new StringBuffer("circles/image/");
		String date = CommonUtils.formatDate(new Date(), "yyyyMMdd/");
		return key.append(date).append(System.currentTimeMillis()).append(pix).toString();
	}
	
	/**
	 * Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole string
	 * comes back.
	 */
	public static String getSuffix(String str){
		return str.substring(str.lastIndexOf(".")+1);
	}

	/**
	 * Script and style blocks are removed with their content before generic tags, otherwise their
	 * inner text would survive as plain text.
	 */
	public static String removeHtmlTag(String inputString) {
		if (inputString == null)
			return null;
		String htmlStr = inputString; // 含html标签的字符串
		String textStr = "";
		java.util.regex.Pattern p_script;
		java.util.regex.Matcher m_script;
		java.util.regex.Pattern p_style;
		java.util.regex.Matcher m_style;
		java.util.regex.Pattern p_html;
		java.util.regex.Matcher m_html;

		java.util.regex.Pattern p_special;
		java.util.regex.Matcher m_special;
		try {
			String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; // 定义script的正则表达式
			String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; // 定义style的正则表达式
			String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
			// Entities such as "&nbsp;" are deleted, not decoded; numeric ones like "&#160;" do
			// not match.
			String regEx_special = "\\&[a-zA-Z]{1,10};"; // 定义特殊字符的正则表达式
			p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
			m_script = p_script.matcher(htmlStr);
			htmlStr = m_script.replaceAll(""); // 过滤script标签

			p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
			m_style = p_style.matcher(htmlStr);
			htmlStr = m_style.replaceAll(""); // 过滤style标签

			p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
			m_html = p_html.matcher(htmlStr);
			htmlStr = m_html.replaceAll(""); // 过滤html标签

			p_special = Pattern.compile(regEx_special, Pattern.CASE_INSENSITIVE);
			m_special = p_special.matcher(htmlStr);
			htmlStr = m_special.replaceAll(""); // 过滤特殊标签

			textStr = htmlStr;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// On an exception the empty string is returned, not the input.
		return textStr;// 返回文本字符串
	}
	
	/**
	 * Relative time: up to 60 s gives seconds, up to an hour minutes, up to a day hours, up to ten
	 * days days, otherwise a full date. Example: 7200 s ago gives "2小时前".
	 */
	public static String getModelDate(Date oldDate) {
		String ndate = "";
		if (oldDate != null) {
			Date newDate = new Date();
			// The value is in seconds despite the name; a future date gives a negative count and
			// lands in the seconds branch.
			long minitues = (newDate.getTime() - oldDate.getTime()) / 1000;
			if (minitues <= 60) {
				ndate = minitues + "秒前";
			} else if (60 < minitues && minitues <= 60 * 60) {
				minitues = minitues / 60;
				ndate = minitues + "分钟前";
			} else if (60 * 60 < minitues && minitues <= 60 * 60 * 24) {
				minitues = minitues / 60 / 60;
				ndate = minitues + "小时前";
			} else {
				if (86400 < minitues && minitues <= 86400 * 10) {
					CommonUtils.formatDate(oldDate, "HH:mm");
					minitues = minitues / 60 / 60 / 24;
					ndate = minitues + "天前";
				} else {
					ndate = CommonUtils.formatDate(oldDate, "yyyy-MM-dd HH:mm");
				}
			}
		}
		return ndate;
	}
	
	public static String formatDate(Date date, String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(date);
	}
	
	/**
	 * Returns null when the string does not match the format.
	 */
	public static Date praseDate(String date, String format) {
		SimpleDateFormat simpleDateFormat;
		Date current = null;
		try {
			simpleDateFormat = new SimpleDateFormat(format);
			current = simpleDateFormat.parse(date);
		} catch (Exception e) {
		}
		return current;
	}
	
	/**
	 * Switches to MB above 1000 KB, not 1024; 1,048,576 bytes gives "1MB", 1,000,000 bytes gives
	 * "976.56KB".
	 */
	public static String formatSize(long length) {
		DecimalFormat df = new DecimalFormat("#.##");
		String fileSize;
		//MB
		if (length / 1024.0 > 1000.0) {
			fileSize = df.format(length / 1024.0 / 1024.0) + "MB";
		}else{
			fileSize = df.format(length / 1024.0) + "KB";
		}
		return fileSize;
	}
}
