/*
 * Parses the login reply into one GameData object; the constructor does all the work. It reads
 * code and msg, and only on success creates config and walks the data object section by section.
 * Several sections are handed to other parsers. Any exception is caught and logged, so config is
 * null for empty input or a failure code and may be partly filled after an error.
 */
package app.json;

import android.text.TextUtils;

import com.nordatec.game.center.bean.HtmlFileBean;
import com.nordatec.game.center.bean.WithdrawUserConfig;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.ContentInfo;
import app.model.ConfigBundle;
import app.model.GameData;
import app.model.Item;
import app.model.Measurement;
import app.model.Product;
import app.model.ProductInfo;
import app.model.Profile;
import app.model.Request;
import app.model.TextPair;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginResponse extends BaseResp {

	public static final String TAG;

	static {
		TAG = "";
	}

	/**
	 * Null until a success reply is parsed; getConfig returns it as is.
	 */
	public GameData config;
	/**
	 * The same Product is also handed to config.setBanner.
	 */
	public Product detailConfig;
	

	public LoginResponse(String json) {

		try {
			// Empty input returns before config is created.
			if (TextUtils.isEmpty(json)){
				Logger.logInfoWithSeparator(TAG, StringDecoder.decode(""));
				return;
			}


			// schedules a no-op task
			ThreadUtils.execute(new Runnable() {
				@Override
				public void run() {

				}
			});

			JSONObject obj = new JSONObject(json);
			// Missing code and msg fall back to defaultText here, where DataResp uses fallback.
			code = obj.optString(StringDecoder.decode(""), defaultText);
			msg = obj.optString(StringDecoder.decode(""), defaultText);

			Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + code);

			// config is created on any success, even when the data object is missing; in that case
			// only userId is set.
			if (StringDecoder.decode("").equals(code)) {
				config = new GameData();
				// The user id comes from the top-level object, not from data.
				String userId = obj.optString(StringDecoder.decode(""), defaultText);
				config.setUserId(userId);

				JSONObject data = obj.optJSONObject(StringDecoder.decode(""));

				if (data != null) {

					// token is read first but stored on config only near the end, after
					// PackageListResp has also been given it.
					String token = data.optString(StringDecoder.decode(""), defaultText);

					JSONObject productDetail = data.optJSONObject(StringDecoder.decode(""));
					// Boolean defaults differ by field: most are false when absent, but
					// setSelected and setLocked default to true.
					if (productDetail != null){
						detailConfig = new Product();
						detailConfig.logWarning(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setCode(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setScore(productDetail.optDouble(StringDecoder.decode(""), 0));
						detailConfig.setRate(productDetail.optDouble(StringDecoder.decode(""), 0));
						detailConfig.setWeight(productDetail.optDouble(StringDecoder.decode(""), 0));
						detailConfig.setAmount(productDetail.optDouble(StringDecoder.decode(""), 0));
						detailConfig.logMessage(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setLabel(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setTimestamp(productDetail.optLong(StringDecoder.decode(""), 0L));
						detailConfig.setVisible(productDetail.optBoolean(StringDecoder.decode(""), false));
						detailConfig.setEnabled(productDetail.optBoolean(StringDecoder.decode(""), false));
						detailConfig.setRemark(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setSummary(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.logError(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setTitle(productDetail.optString(StringDecoder.decode(""), fallback));
						detailConfig.setHidden(productDetail.optBoolean(StringDecoder.decode(""), false));
						detailConfig.setActive(productDetail.optBoolean(StringDecoder.decode(""), false));
						detailConfig.setDescription(productDetail.optString(StringDecoder.decode(""), defaultText));
						detailConfig.setSelected(productDetail.optBoolean(StringDecoder.decode(""), true));
						detailConfig.setLocked(productDetail.optBoolean(StringDecoder.decode(""), true));
						detailConfig.setTag(productDetail.optString(StringDecoder.decode(""), fallback));
						detailConfig.setDetail(productDetail.optString(StringDecoder.decode(""), fallback));
						config.setBanner(detailConfig);

					}
					JSONObject loginInfo = data.optJSONObject(StringDecoder.decode(""));
					// The wallet Request is set on config whenever data exists. Its query is first
					// set from a decoded constant, so it is not left without one when the object
					// is absent.
					Request loginInfoUrl = new Request();
					loginInfoUrl.withQuery(StringDecoder.decode(""));
					if (loginInfo != null) {
						loginInfoUrl.setPath(loginInfo.optString(StringDecoder.decode(""), defaultText));
						loginInfoUrl.withQuery(loginInfo.optString(StringDecoder.decode(""), defaultText));
						loginInfoUrl.setCacheable(loginInfo.optBoolean(StringDecoder.decode(""), true));
						loginInfoUrl.setSecure(loginInfo.optBoolean(StringDecoder.decode(""), true));
						loginInfoUrl.addParam(loginInfo.optString(StringDecoder.decode(""), defaultText));

					}

					config.setWallet(loginInfoUrl);


					// withdraw config
					JSONObject withdrawConfigObj = data.optJSONObject(StringDecoder.decode(""));
					// A default WithdrawUserConfig is stored even without the object; when the
					// object is present, the value parseUserConfig returns replaces it.
					WithdrawUserConfig withdrawConfig = new WithdrawUserConfig();
					if (withdrawConfigObj != null) {
						withdrawConfig = WithdrawUserConfigParser.parseUserConfig(withdrawConfigObj, withdrawConfig);
					}
					config.setWithdrawConfig(withdrawConfig);

					JSONArray withdrawConfigArray = data.optJSONArray(StringDecoder.decode(""));
					// withdrawConfigs is set whenever data exists, empty when the array is missing
					// or empty.
					List<WithdrawUserConfig> withdrawConfigs = new ArrayList<WithdrawUserConfig>();
					if (withdrawConfigArray != null && withdrawConfigArray.length() > 0) {
						int length = withdrawConfigArray.length();
						for (int i = 0; i < length; i++) {
							WithdrawUserConfig withdrawUserConfig = new WithdrawUserConfig();
							withdrawConfigs.add(WithdrawUserConfigParser.parseUserConfig(new JSONObject(withdrawConfigArray.get(i).toString()), withdrawUserConfig));
						}
					}
					config.setWithdrawConfigs(withdrawConfigs);

					JSONObject settingsObj = data.optJSONObject(StringDecoder.decode(""));
					if (settingsObj != null){
						// AppConfigResp parses the nested object directly; a null result leaves
						// config's settings unset.
						ConfigBundle settingsConfig = new AppConfigResp(settingsObj).getSettings();
						if (settingsConfig != null)
							config.setConfig(settingsConfig);
					}

					JSONArray taskArray = data.optJSONArray(StringDecoder.decode(""));
					// Tasks are set whenever the array exists, even when it is empty. In that case
					// parseEntries returns early and getEntries gives an empty list.
					if (taskArray != null){
						ListResponse mTaskResp = new ListResponse(taskArray);
						config.setTasks(mTaskResp.getEntries());
					}

					JSONArray uploadPending = data.optJSONArray(StringDecoder.decode(""));
					// Unlike tasks, the two upload lists are set only for non-empty arrays, so
					// they may stay unset.
					if (uploadPending != null && uploadPending.length() > 0){
						RecordListParser uploadPendingListParser = new RecordListParser(uploadPending);
						config.setUploadsPending(uploadPendingListParser.getEntries());
					}

					JSONArray uploadDone = data.optJSONArray(StringDecoder.decode(""));
					if (uploadDone != null && uploadDone.length() > 0){
						RecordListParser uploadDoneListParser = new RecordListParser(uploadDone);
						config.setUploadsDone(uploadDoneListParser.getEntries());
					}

					JSONArray rewards = data.optJSONArray(StringDecoder.decode(""));
					if (rewards != null && rewards.length() > 0) {
						List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();
						int length = rewards.length();
						for (int i = 0; i < length; i++) {
							// Each reward is re-parsed from its string form. A non-object element
							// throws to the outer catch, which also skips every section after this
							// one.
							JSONObject ObjItem = new JSONObject(rewards.get(i).toString());
							ProductInfo item = new ProductInfo();

							item.setSubtitle(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setTitle(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setCount(ObjItem.optInt(StringDecoder.decode(""), 0));
							item.setSummary(ObjItem.optString(StringDecoder.decode(""), ""));
							item.setAuthor(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setCode(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setFeatured(ObjItem.optBoolean(StringDecoder.decode(""), false));
							item.setTag(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setUrl(ObjItem.optString(StringDecoder.decode(""), fallback));
							item.setImageUrl(ObjItem.optString(StringDecoder.decode(""), defaultText));

							JSONArray prices = ObjItem.optJSONArray(StringDecoder.decode(""));

							// Prices are attached only when the array is non-empty; otherwise the
							// ProductInfo's items stay unset.
							if (prices != null && prices.length() > 0) {
								List<Item> priceList = new ArrayList<Item>();

								int lenghtPrice = prices.length();
								for (int j = 0; j < lenghtPrice; j++) {
									Item priceItem = new Item();
									JSONObject ObjPrice = new JSONObject(prices.get(j).toString());
									priceItem.setPosition(ObjPrice.optInt(StringDecoder.decode(""), 0));
									priceItem.setValue(ObjPrice.optString(StringDecoder.decode(""), StringDecoder.decode("")));
									priceItem.setName(ObjPrice.optString(StringDecoder.decode(""), StringDecoder.decode("")));
									priceList.add(priceItem);
								}
								item.setItems(priceList);
							}
							productInfoList.add(item);
						}


						config.setRewards(productInfoList);
					}


					JSONArray packages = data.optJSONArray(StringDecoder.decode(""));
					if (packages != null && packages.length() > 0) {

						// PackageListResp is given the token read above along with the array.
						PackageListResp packageListResp = new PackageListResp(packages, token);
						config.setNotices(packageListResp.getItems());

					}

					JSONArray contentsinfoArray = data.optJSONArray(StringDecoder.decode(""));
					// Only the first element of the array is read; any further entries are
					// ignored.
					if (contentsinfoArray != null && contentsinfoArray.length() > 0) {
						ContentInfo contentInfoBean = new ContentInfo();
						JSONObject ObjItem = new JSONObject(contentsinfoArray.get(0).toString());

						contentInfoBean.setCount(ObjItem.optInt(StringDecoder.decode(""), 0));
						contentInfoBean.logMessage(ObjItem.optString(StringDecoder.decode(""), defaultText));
						contentInfoBean.recordMessage(ObjItem.optString(StringDecoder.decode(""), defaultText));
						contentInfoBean.setTitle(ObjItem.optString(StringDecoder.decode(""), StringDecoder.decode("")));
						contentInfoBean.setName(ObjItem.optString(StringDecoder.decode(""), StringDecoder.decode("")));

						JSONArray categories = ObjItem.optJSONArray(StringDecoder.decode(""));

						if (categories!= null && categories.length() > 0) {
							List<Measurement> categoryList = new ArrayList<Measurement>();
							int length = categories.length();

							for (int i = 0; i < length; i++) {
								JSONObject objCategory = new JSONObject(categories.get(i).toString());

								Measurement categoryBean = new Measurement();
								// Each category sets three values through reset, setValue and
								// adjust, with 0 for any missing key.
								categoryBean.reset(objCategory.optInt(StringDecoder.decode(""), 0));
								categoryBean.setValue(objCategory.optDouble(StringDecoder.decode(""), 0));
								categoryBean.adjust(objCategory.optInt(StringDecoder.decode(""), 0));
								categoryList.add(categoryBean);
							}
							contentInfoBean.setItems(categoryList);
						}

						config.setContentInfo(contentInfoBean);
					}


					JSONObject userInfoObj = data.optJSONObject(StringDecoder.decode(""));
					if (userInfoObj != null) {
						Profile userInfo = new Profile();
						userInfo.setAvatarUrl(userInfoObj.optString(StringDecoder.decode(""), defaultText));
						userInfo.setTitle(userInfoObj.optString(StringDecoder.decode(""), defaultText));
						userInfo.setSummary(userInfoObj.optString(StringDecoder.decode(""), defaultText));
						userInfo.setEmail(userInfoObj.optString(StringDecoder.decode(""), defaultText));
						userInfo.setFlagged(userInfoObj.optBoolean(StringDecoder.decode(""), false));
						userInfo.setActive(userInfoObj.optBoolean(StringDecoder.decode(""), false));
						config.setProgress(userInfo);
					}

					JSONArray messages = data.optJSONArray(StringDecoder.decode(""));
					if (messages != null && messages.length() > 0) {
						ItemListBean itemListBean = new ItemListBean(messages);
						config.setMessages(itemListBean.getItems());
					}

					//广告
					JSONObject adsObj = data.optJSONObject(StringDecoder.decode(""));
					// Three ad slots are read from three keys of the same object, reusing the
					// variable ad; each slot is stored only if its object is present.
					if (adsObj != null){
						JSONObject ad = adsObj.optJSONObject(StringDecoder.decode(""));
						if (ad != null){
							TextPair infoAdBean = new TextPair();
							infoAdBean.setSecond(ad.optString(StringDecoder.decode(""), defaultText));
							infoAdBean.setFirst(ad.optString(StringDecoder.decode(""), defaultText));
							config.setPrimaryAd(infoAdBean);
						}

						ad = adsObj.optJSONObject(StringDecoder.decode(""));
						if (ad != null){
							TextPair screenAdBean = new TextPair();
							screenAdBean.setSecond(ad.optString(StringDecoder.decode(""), defaultText));
							screenAdBean.setFirst(ad.optString(StringDecoder.decode(""), defaultText));
							config.setSecondaryAd(screenAdBean);
						}

						ad = adsObj.optJSONObject(StringDecoder.decode(""));
						if (ad != null){
							TextPair secondScreenAdBean = new TextPair();
							secondScreenAdBean.setSecond(ad.optString(StringDecoder.decode(""), defaultText));
							secondScreenAdBean.setFirst(ad.optString(StringDecoder.decode(""), defaultText));
							config.setBannerAd(secondScreenAdBean);
						}
					}

					JSONArray html_files = data.optJSONArray(StringDecoder.decode(""));
					// Each bundle entry keeps its page URL, app id, zip MD5, zip URL and version
					// strings exactly as read.
					if (html_files != null && html_files.length() > 0) {
						List<HtmlFileBean> htmlFileList = new ArrayList<HtmlFileBean>();
						int length = html_files.length();
						for (int i = 0; i < length; i++) {
							JSONObject ObjItem = new JSONObject(html_files.get(i).toString());
							HtmlFileBean item = new HtmlFileBean();
							item.setHtmlUrl(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setAppid(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setZipmd5(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setZipurl(ObjItem.optString(StringDecoder.decode(""), defaultText));
							item.setAppverson(ObjItem.optString(StringDecoder.decode(""), defaultText));
							htmlFileList.add(item);
						}

						config.setHtmlFiles(htmlFileList);
					}

					// These run only if every earlier section parsed without throwing; for
					// example, an error in the rewards array leaves the token and these four flags
					// unset.
					config.setToken(token);
					config.markRefreshed(data.optBoolean(StringDecoder.decode(""), false));
					config.setLoggedIn(data.optBoolean(StringDecoder.decode(""), false));
					config.markAudited(data.optBoolean(StringDecoder.decode(""), false));
					config.markSynced(data.optBoolean(StringDecoder.decode(""), false));

					String title = data.optString(StringDecoder.decode(""), defaultText);
					// The title is wrapped in a TitleBean only when non-empty, so stats stay unset
					// for an empty or missing value.
					if (!TextUtils.isEmpty(title)){
						TitleBean titleBean = new TitleBean(title, true);
						config.setStats(titleBean);
					}

					// optString without a default returns "" for a missing key, and that string is
					// still passed to SettingsBean and SettingsHolder, whose results are set as
					// they come back.
					config.setRules(new SettingsBean(data.optString(StringDecoder.decode(""))).getSettings());
					config.setSettings(new SettingsHolder(data.optString(StringDecoder.decode(""))).getSettings());

				}

			}


		} catch (Throwable e) {
			// Catches Throwable, so errors from the nested parsers are only logged, and config
			// keeps whatever was set before the failure.
			Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
		}

	}

	public GameData getConfig() {
		return config;
	}
}
