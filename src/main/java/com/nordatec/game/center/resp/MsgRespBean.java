/*
 * Parses one JSON message payload, entirely inside the constructor, into a serializable bean with
 * a display type, an optional title, message text, an optional link and an optional button list.
 * Nested JSON objects are copied into TitleBean and ButtonActionBean instances through their
 * setters, and callers then read the result through the getters. Every JSON key and type constant
 * comes from StringDecoder.decode. A parse failure is caught and logged, so fields assigned before
 * the failure keep their values and the rest stay null.
 */
package com.nordatec.game.center.resp;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgRespBean implements Serializable
{
	public static final String SHOW_TYPE_TOAST = StringDecoder.decode("");
	public static final String SHOW_TYPE_DIALOG = StringDecoder.decode("");
	public static final String SHOW_TYPE_REVIEW = StringDecoder.decode("");
	public static final String SHOW_TYPE_LINK = StringDecoder.decode("");
	public static final String SHOW_TYPE_NONE = StringDecoder.decode("");
	
	private static final long serialVersionUID = 152212079630861L;
	private static final String TAG = MsgRespBean.class.getName();
	
	/**
	 * Fallback passed to every optString call here, so absent string keys yield NULL_STR rather
	 * than null.
	 */
	public String NULL_STR = "";
	
	//消息展示方式，根据类型决定是否读取跳转链接
	public String showType;
	//消息标题
	public TitleBean titleBean;
	//消息内容
	public String message;
	//跳转链接
	public String link;
	//按钮列表
	private List<ButtonActionBean> btnList;
	
	
	/**
	 * Null or empty input is logged and returns at once, leaving every field, including btnList,
	 * null.
	 */
	public MsgRespBean(String jsonString)
	{
		try
		{
			if(TextUtils.isEmpty(jsonString))
			{
				Logger.logInfoWithSeparator(TAG,StringDecoder.decode(""));
				return;
			}
			ThreadUtils.execute(new Runnable() {
				@Override
				public void run() {
					
				}
			});
			JSONObject root = new JSONObject(jsonString);
			this.showType = root.optString(StringDecoder.decode(""),NULL_STR);
			//设置消息标题
			JSONObject titleObj = root.optJSONObject(StringDecoder.decode(""));
			if(titleObj != null)
			{
				this.titleBean = new TitleBean();
				this.titleBean.setFormat(titleObj.optString(StringDecoder.decode(""),NULL_STR));
				this.titleBean.setContent(titleObj.optString(StringDecoder.decode(""),NULL_STR));
			}
			//设置消息内容
			this.message = root.optString(StringDecoder.decode(""),NULL_STR);
			//设置跳转链接
			if(StringDecoder.decode("").equals(this.showType) || root.has(StringDecoder.decode("")))
			{
				// Reached only when showType equals the decoded constant or the root carries the
				// decoded key; otherwise link stays null.
				this.link = root.optString(StringDecoder.decode(""),NULL_STR);
			}
			//设置按钮列表
			JSONArray btn = root.optJSONArray(StringDecoder.decode(""));
			// A missing or empty array leaves btnList null rather than an empty list, so callers
			// must check for null.
			if(btn != null && btn.length() > 0)
			{
				List<ButtonActionBean> list = new ArrayList<>();
				for(int i = 0,len = btn.length();i < len;i++)
				{
					ButtonActionBean actonEntity = new ButtonActionBean();
					// Each element is re-parsed from its string form, so an element that is not a
					// JSON object throws; the catch below then ends parsing, and btnList stays
					// null because it is assigned only after the whole loop.
					JSONObject btnObj = new JSONObject(btn.get(i).toString());
					actonEntity.setAction(btnObj.optString(StringDecoder.decode(""),NULL_STR));
					actonEntity.setLink(btnObj.optString(StringDecoder.decode(""),NULL_STR));
					//读取按钮文本
					JSONObject btnTitileObj = btnObj.optJSONObject(StringDecoder.decode(""));
					if(btnTitileObj != null)
					{
						TitleBean btnTitleBean = new TitleBean();
						btnTitleBean.setFormat(btnTitileObj.optString(StringDecoder.decode(""),NULL_STR));
						btnTitleBean.setContent(btnTitileObj.optString(StringDecoder.decode(""),NULL_STR));
						// Unlike the other fields, a missing background key falls back to a
						// decoded default instead of NULL_STR.
						btnTitleBean.setContentBg(btnTitileObj.optString(StringDecoder.decode(""),StringDecoder.decode("")));//按钮背景
						actonEntity.setTitleBean(btnTitleBean);
					}
					list.add(actonEntity);
				}
				this.btnList = list;
			}
		}
		catch(Throwable e)
		{
			// Throwable is caught so that no parse error escapes the constructor; the object is
			// still returned, partly filled.
			Logger.logErrorWithSeparator(TAG, StringDecoder.decode("")+e.toString());
		}
	}
	
	
	public List<ButtonActionBean> getBtnList() {
		return btnList;
	}

	public String getLink() {
		return link;
	}

	public String getMessage() {
		return message;
	}

	public String getShowType() {
		return showType;
	}

	public TitleBean getTitleBean() {
		return titleBean;
	}

	/**
	 * One button entry built by the constructor loop; titleBean stays null when the entry has no
	 * title object.
	 */
	public static class ButtonActionBean implements Serializable
	{
		public static final String ACTION_LINK = StringDecoder.decode("");
		public static final String ACTION_CANCEL = StringDecoder.decode("");
		private String action;
		private String link;
		private TitleBean titleBean;//按钮文本
		
		public String getAction() {
			return action;
		}
		public String getLink() {
			return link;
		}
		public TitleBean getTitleBean() {
			return titleBean;
		}
		public void setAction(String action) {
			this.action = action;
		}
		public void setLink(String link) {
			this.link = link;
		}
		public void setTitleBean(TitleBean titleBean) {
			this.titleBean = titleBean;
		}
	}
	
	/**
	 * Shared by the message title and the button text; only the button path calls setContentBg, so
	 * contentBg stays null on the message title.
	 */
	public static class TitleBean implements Serializable
	{
		public static final String FORMAT_TEXT = StringDecoder.decode("");
		public static final String FORMAT_IMG = StringDecoder.decode("");
		public static final String CONTENT_BG_CANCEL = StringDecoder.decode("");
		public static final String CONTENT_BG_CONFIRM = StringDecoder.decode("");
		private String format;//标题展示格式
		private String content;//标题内容
		private String contentBg;//按钮背景
		public String getContent() {
			return content;
		}
		
		public String getContentBg() {
			return contentBg;
		}

		public String getFormat() {
			return format;
		}
		public void setContent(String content) {
			this.content = content;
		}
		
		public void setContentBg(String contentBg) {
			this.contentBg = contentBg;
		}

		public void setFormat(String format) {
			this.format = format;
		}
	}

}
