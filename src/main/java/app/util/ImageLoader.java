/*
 * Loads images into Android views through Glide from three kinds of source: assets under a
 * language folder, drawable resources found by name, and network URLs. loadUrl tries
 * loadFromCache, then loadResourceByName, then a network request, and stops at the first step that
 * returns true. Each of those steps returns true as soon as it has queued a load. Every load wraps
 * the view in a target that forwards success or failure to an optional LoadCallback. The static
 * resourceMap and isLocalMode are shared by all of them: isLocalMode decides whether asset names
 * are used as they are or replaced by a digest and read back through readXorAsset.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.magic.winner.ayx.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import app.crypto2.DigestUtil;

import app.core.AppCore;

import app.lang.LangResolver;

import app.util.RuleSet;

/**
 * 全局图片加载工具类
 * 统一处理本地资源、在线URL图片加载、占位图、错误图等逻辑
 */
public class ImageLoader {
	/**
	 * Log tag passed to every Logger call in this class.
	 */
	public static final String TAG = "";

	/**
	 * 图片加载回调接口
	 */
	public interface LoadCallback {
		/**
		 * In the ImageView targets this runs after super.onResourceReady has already placed the
		 * drawable on the view. In loadIntoTextView it is the only place the drawable is
		 * delivered.
		 */
		void onResourceReady(Drawable drawable);

		/**
		 * The GIF paths (loadResId, ImageTarget, loadRemote) always pass null here rather than
		 * Glide's error drawable.
		 */
		void onLoadFailed(Drawable errorDrawable);
	}

	/**
	 * Reads the whole asset through readAssetBytes and XORs each byte with key[i % key.length], so
	 * the key repeats along the data; with a 3-byte key, byte 4 uses key[1] because 4 % 3 = 1. Any
	 * Throwable is logged and turned into null, including the case where readAssetBytes itself
	 * returned null.
	 */
	public static byte[] readXorAsset(String fileName) {
		try {
			// placeholder key
			byte[] key = new byte[]{(byte) 0x00};
			byte[] data = readAssetBytes(fileName);
			// The output has exactly the input's length, so the whole asset is held in memory
			// twice while this runs.
			byte[] out = new byte[data.length];
			for (int i = 0; i < data.length; i++) {
				// XOR on two bytes yields an int, so the result is cast back to byte.
				out[i] = (byte) (data[i] ^ key[i % key.length]);
			}
			return out;
		} catch (Throwable t) {
			Logger.logErrorWithSeparator(TAG, app.strings.StringDecoder.decode("") + t.toString());
			return null;
		}
	}

	/**
	 * Opens the asset through the application Context after removing every occurrence of a decoded
	 * string from the name. It then copies the stream in 1024-byte chunks into memory. Any
	 * failure, such as a missing asset, is logged and returns null.
	 */
	public static byte[] readAssetBytes(String fileName) {
		try {
			InputStream is = AppCore.getInstance().getContext().getAssets().open(fileName.replace(app.strings.StringDecoder.decode(""), ""));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// read returns -1 at end of stream, and only len bytes are written because the last
			// chunk is usually partial; a 2500-byte asset is read as 1024, 1024 and then 452.
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			is.close();
			// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
			// collected bytes.
			baos.close();
			return baos.toByteArray();
		} catch (Throwable t) {
			Logger.logErrorWithSeparator(TAG, app.strings.StringDecoder.decode("") + t.toString());
			return null;
		}
	}

	// ==================== 本地资源映射 ====================
	public static HashMap<String, Integer> resourceMap = new HashMap<String, Integer>();

	static {

		// Maps decoded names to drawable IDs. getLocalResId consults this map before falling back
		// to getIdentifier. Because it is a HashMap, a key put twice keeps only the last drawable.
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d3a3f54593e);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d7e4723d67a);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d111cc6617d);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d503a78fe14);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d809ba438ac);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d7319ba873a);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.d83675cd2ce);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.dd16b6013c5);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.dd3795f0afb);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.de941064b67);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.dfc61260a29);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.b315e0d8);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.bd8923f99);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.b1d73334e);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.b2b85acc2);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.b9fab150b);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.b67bd96b4);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.bb907f2ef);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.bb5519460);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.b1b4ad6ff);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a456aa34b);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a51275f75);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ae5f722d7);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ac37b8f8c);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a0b67ff0e);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ac1e40854);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a19a15431);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ac3f66a25);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a9d08222b);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a4e5c4f1e);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a3a50b785);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.a07f02f6b);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.af4086a53);

		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.binding_your_phone);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_fish);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_hot);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_live);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_poker);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_slot);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_sport);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.ic_nav_star);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_fish);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_hot);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_live);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_poker);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_slot);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_sport);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_star);
		resourceMap.put(app.strings.StringDecoder.decode(""), R.drawable.class1_web);
	}

	/**
	 * Looks up a resource by name, in the type given by the decoded string, within the app's own
	 * package. getIdentifier returns 0 when nothing matches, and callers treat 0 as not found.
	 */
	public static int getResourceId(String name) {
		Context context = AppCore.getInstance().getContext();
		return AppCore.getInstance().getContext().getResources().getIdentifier(name,
				app.strings.StringDecoder.decode(""),
				context.getPackageName());
	}

	// ==================== 公开加载方法 ====================

	/**
	 * 加载图片到 ImageView
	 *
	 * @param url                图片URL
	 * @param loadingResourceId  占位图资源ID
	 * @param target             目标ImageView
	 */
	public static void loadInto(String url, int loadingResourceId,
								final ImageView target) {
		// Runs with no scale transform and no callback; the boolean result is dropped.
		loadLocalizedUrl(url, loadingResourceId, target, null, null);
	}

	/**
	 * 按语言目录加载图片到 ImageView
	 *
	 * @param url                图片名称
	 * @param loadingResourceId  占位图资源ID
	 * @param target             目标ImageView
	 * @param scaleType          缩放方式
	 * @param callback           加载回调
	 */
	public static boolean loadLocalizedUrl(String url, int loadingResourceId,
                                           final ImageView target, final ImageView.ScaleType scaleType,
                                           final LoadCallback callback) {
		// In non-local mode the name becomes the hex digest of the name plus the package name, and
		// both the asset check and the path below use that digest.
		if (!isLocalMode()) url =
				DigestUtil.hexDigest(url + AppCore.getInstance().getContext().getPackageName());
		// resolveUrl keeps this language-folder path if the asset exists for the current language,
		// and otherwise rebuilds it from its own templates.
		String assetPath = resolveUrl(url, app.strings.StringDecoder.decode("") + LangResolver.getLang() +
				app.strings.StringDecoder.decode("") + url + app.strings.StringDecoder.decode(""));
		// Local mode gives Glide the path string. Otherwise Glide gets the bytes from readXorAsset
		// and decodes them from memory.
		RequestBuilder<Drawable> request = isLocalMode()
				? Glide.with(AppCore.getInstance().getContext())
						.asDrawable()
						.load(assetPath)
				: Glide.with(AppCore.getInstance().getContext())
						.asDrawable()
						.load(readXorAsset(assetPath));
		// DiskCacheStrategy.ALL stores both the source data and the transformed result.
		RequestBuilder<Drawable> builder = request
				.placeholder(loadingResourceId)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false);
		// Only CENTER_INSIDE and FIT_CENTER become Glide transforms. Any other scale type adds
		// none, and the view's own scaleType then applies to the drawable.
		if (scaleType != null) {
			if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
				builder = builder.centerInside();
			} else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
				builder = builder.fitCenter();
			}
		}
		// The super calls keep ImageViewTarget's handling of placeholder and error drawables.
		// Those drawables reach the view through the overridden setResource.
		builder
				.into(new ImageViewTarget<Drawable>(target) {

					@Override
					public void onResourceReady(android.graphics.drawable.Drawable resource,
										 Transition<? super Drawable> transition) {
						super.onResourceReady(resource, transition);
						if (callback != null) {
							callback.onResourceReady(resource);
						}
					}

					@Override
					public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						if (callback != null) {
							callback.onLoadFailed(errorDrawable);
						}
					}

					@Override
					public void setResource(android.graphics.drawable.Drawable placeholder) {
						target.setImageDrawable(placeholder);
					}

					@Override
					public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
						super.onLoadStarted(placeholder);
					}
				});
		// Returns true as soon as the request is queued; the result arrives later through the
		// callback.
		return true;
	}

	/**
	 * 将图片 URL 加载到指定目标（依次尝试缓存资源、drawable 资源和网络地址）
	 * @param url           图片URL
	 * @param target        目标视图
	 * @param loadingSource 占位图资源ID
	 * @param scaleType     ScaleType，用于设置 ImageView 的缩放方式
	 * @param callback      加载回调
	 */
	public static void loadUrl(String url, ImageView target, int loadingSource, ImageView.ScaleType scaleType, LoadCallback callback) {
		// A null or empty url returns at once: the view keeps its current image and the callback
		// never fires.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Each fallback step is chosen synchronously by name lookup. A cache load that later fails
		// asynchronously does not fall through to the drawable or network step.
		if (loadFromCache(url, loadingSource, target, scaleType, callback)) return;
		if (loadResourceByName(url, loadingSource, target, scaleType, callback)) return;
		// The timeout is 10 * 1000 = 10000 ms. loadingSource serves as both placeholder and error
		// image.
		RequestBuilder<Drawable> dcr = Glide
				.with(AppCore.getInstance().getContext())
				.load(url)
				.dontAnimate()
				.skipMemoryCache(false)
				.timeout(10 * 1000)
				.placeholder(loadingSource)
				.error(loadingSource)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		// Only CENTER_INSIDE adds a transform on this path.
		if (scaleType != null) {
			if (scaleType == ImageView.ScaleType.CENTER_INSIDE)
				dcr = dcr.centerInside();
		}
		dcr.into(new ImageViewTarget<Drawable>(target) {

			@Override
			public void onResourceReady(android.graphics.drawable.Drawable resource,
								 Transition<? super Drawable> transition) {
				super.onResourceReady(resource, transition);
				if (callback != null) {
					callback.onResourceReady(resource);
				}
			}

			@Override
			public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
				super.onLoadFailed(errorDrawable);
				if (callback != null) {
					callback.onLoadFailed(errorDrawable);
				}
			}

			@Override
			public void setResource(android.graphics.drawable.Drawable placeholder) {
				target.setImageDrawable(placeholder);
			}

			@Override
			public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
				super.onLoadStarted(placeholder);
				// After super shows Glide's placeholder, loadingSource is also set directly as a
				// resource.
				target.setImageResource(loadingSource);
			}
		});
	}

	/**
	 * 加载资源ID对应的图片到 ImageView
	 *
	 * @param resId    资源ID
	 * @param view     目标ImageView
	 * @param callback 加载回调
	 */
	public static void loadResId(int resId, final ImageView view, final LoadCallback callback) {
		// Requests GIF decoding of a packaged resource with no disk cache. Failures thrown
		// synchronously land in the catch, and decode failures arrive through onLoadFailed.
		try {
			RequestBuilder<GifDrawable> dcr = Glide
					.with(AppCore.getInstance().getContext())
					.asGif()
					.load(resId)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.skipMemoryCache(false);
			dcr.into(new ImageViewTarget<GifDrawable>(view) {

				@Override
				public void setResource(GifDrawable resource) {
					view.setImageDrawable(resource);
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					if (callback != null) {
						// Only failure is reported; this target never calls
						// callback.onResourceReady.
						callback.onLoadFailed(null);
					}
				}

				@Override
				public void onLoadCleared(Drawable placeholder) {
					super.onLoadCleared(placeholder);
					// When the request is cleared, the view gets the placeholder, which may be
					// null and then blanks the view.
					view.setImageDrawable(placeholder);
				}
			});
		} catch (Throwable t) {
			Logger.logErrorWithSeparator(TAG, app.strings.StringDecoder.decode("") + t.toString());
		}
	}

	/**
	 * 加载图片：优先按 drawable 资源名加载，否则按 URL 加载
	 *
	 * @param url          图片URL或资源名
	 * @param target       目标ImageView
	 * @param placeholder  占位图资源ID
	 * @param callback     加载回调
	 */
	public static void loadByNameOrUrl(String url, ImageView target, int placeholder,
									   LoadCallback callback) {
		try {
			// 判断是否为 drawable 资源名称
			int resId = getLocalResId(url);
			if (resId > 0) {
				loadResId(resId, target, callback);
				return;
			}

			// 不是有效的 Drawable 资源名称，按 URL 加载
			RequestBuilder<GifDrawable> builder = Glide
					.with(AppCore.getInstance().getContext())
					.asGif()
					.load(url)
					.error(placeholder)
					.placeholder(placeholder)
					.fallback(placeholder)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.skipMemoryCache(false);

			// The view is passed twice: once as the Glide target view and once as the view that
			// setResource writes to.
			builder.into(new ImageTarget(target, target, callback,
					placeholder));

		} catch (Throwable t) {
			Logger.logErrorWithSeparator(TAG, app.strings.StringDecoder.decode("") + t.toString());
		}
	}

	/**
	 * GIF target that, on failure, reports null to the callback and then posts a RetryRunnable to
	 * the UI thread. That runnable loads the placeholder resource through loadResId. loadResId
	 * uses its own target, which schedules no retry, so a failing placeholder ends after a single
	 * extra attempt.
	 */
	static class ImageTarget extends ImageViewTarget<GifDrawable> {
		private final ImageView imageView;
		private final LoadCallback callback;
		/**
		 * Holds the placeholder ID that the retry loads.
		 */
		private final int resId;

		public ImageTarget(ImageView view, ImageView imageView, LoadCallback callback,
						   int placeholder) {
			super(view);
			this.imageView = imageView;
			this.callback = callback;
			this.resId = placeholder;
		}

		@Override
		public void onLoadFailed(Drawable errorDrawable) {
			super.onLoadFailed(errorDrawable);
			// The callback is told about the failure before the retry is posted, and it hears
			// nothing about whether the retry succeeds.
			if (callback != null) {
				callback.onLoadFailed(null);
			}
			// 加载失败后改为加载占位资源
			ThreadUtils.runOnUiThread(new ImageTarget.RetryRunnable(this));
		}

		@Override
		public void setResource(GifDrawable resource) {
			imageView.setImageDrawable(resource);
		}

		@Override
		public void onLoadCleared(Drawable placeholder) {
			super.onLoadCleared(placeholder);
			imageView.setImageDrawable(placeholder);
		}

		/**
		 * Reads resId and imageView from the target it was given when run() executes, and passes
		 * no callback to loadResId.
		 */
		private class RetryRunnable implements Runnable {
			private final ImageTarget target;

			RetryRunnable(ImageTarget target) {
				this.target = target;
			}

			@Override
			public void run() {
				loadResId(target.resId, target.imageView, null);
			}
		}
	}

	/**
	 * 根据文件名加载 drawable 资源
	 *
	 * @param fileName     图片文件名
	 * @param loadingDefId 占位图
	 * @param view         目标 ImageView
	 * @param scaleType    缩放方式
	 * @param callback     回调
	 * @return true = 已处理；false = 资源不存在
	 */
	public static boolean loadResourceByName(String fileName, int loadingDefId,
											 final ImageView view, final ImageView.ScaleType scaleType, final LoadCallback callback) {
		// drawable
		int loadRes = getLocalResId(fileName);
		// 0 means neither resourceMap nor getIdentifier knows the name, so loadUrl moves on to the
		// network step.
		if (loadRes == 0) {
			return false;
		}

		// AUTOMATIC lets Glide pick the disk-cache strategy for this resource model.
		RequestBuilder<Drawable> dcr = Glide
				.with(AppCore.getInstance().getContext())
				.load(loadRes)
				.placeholder(loadingDefId)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.skipMemoryCache(false);

		if (scaleType != null) {
			if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
				dcr = dcr.centerInside();
			} else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
				dcr = dcr.fitCenter();
			}
		}

		dcr.into(new ImageViewTarget<Drawable>(view) {

			@Override
			public void onResourceReady(android.graphics.drawable.Drawable resource,
								 Transition<? super Drawable> transition) {
				super.onResourceReady(resource, transition);
				if (callback != null) {
					callback.onResourceReady(resource);
				}
			}

			@Override
			public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
				super.onLoadFailed(errorDrawable);
				if (callback != null) {
					callback.onLoadFailed(errorDrawable);
				}
			}

			@Override
			public void setResource(android.graphics.drawable.Drawable placeholder) {
				view.setImageDrawable(placeholder);
			}

			@Override
			public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
				super.onLoadStarted(placeholder);
			}
		});
		// True means a load was queued, not that it succeeded.
		return true;
	}

	/**
	 * Returns a two-element array: the text after the last separator, and the text after the last
	 * dot. An empty or null input leaves both elements null. A missing or trailing separator or
	 * dot gives "". For example, "img/logo.png" gives ["logo.png", "png"], while "logo.png" gives
	 * ["", "png"] because it has no separator.
	 */
	public static String[] splitNameAndExt(String str) {
		String[] res = new String[2];
		if (TextUtils.isEmpty(str)) {
			return res;
		}
		int slashIdx = str.lastIndexOf(java.io.File.separator);
		if (slashIdx < 0 || slashIdx >= str.length() - 1) {
			res[0] = "";
		} else {
			res[0] = str.substring(slashIdx + 1);
		}
		int dotIdx = str.lastIndexOf('.');
		if (dotIdx < 0 || dotIdx >= str.length() - 1) {
			res[1] = "";
		} else {
			res[1] = str.substring(dotIdx + 1);
		}
		return res;
	}

	/**
	 * Builds the language-folder asset path for a name. The name is digested in non-local mode. A
	 * default template applies unless ext contains one of two decoded markers; when both match,
	 * the second check wins. resolveUrl may then replace the path if the asset is not present for
	 * the language.
	 */
	public static String buildCachePath(String fileName, String ext) {
		String realName = isLocalMode() ? fileName
				: DigestUtil.hexDigest(fileName + AppCore.getInstance().getContext().getPackageName());
		String langPrefix = app.strings.StringDecoder.decode("") + LangResolver.getLang();
		String n = langPrefix + app.strings.StringDecoder.decode("") + realName + app.strings.StringDecoder.decode("");
		if (ext != null && ext.contains(app.strings.StringDecoder.decode(""))) {
			n = langPrefix + app.strings.StringDecoder.decode("") + realName + app.strings.StringDecoder.decode("");
		}
		if (ext != null && ext.contains(app.strings.StringDecoder.decode(""))) {
			n = langPrefix + app.strings.StringDecoder.decode("") + realName + app.strings.StringDecoder.decode("");
		}
		return resolveUrl(realName, n);
	}

	/**
	 * resolveFileKey returns "" when the name is neither listed in RuleSet.navLabels nor present
	 * as an asset, and this method then returns false so loadUrl tries the next source. Otherwise
	 * it queues the same kind of request as loadLocalizedUrl, but with AUTOMATIC disk caching.
	 */
	public static boolean loadFromCache(String fileName, int defaultResource, ImageView target, final ImageView.ScaleType scaleType, LoadCallback callback) {
		String check = resolveFileKey(fileName);
		if (TextUtils.isEmpty(check)) return false;
		RequestBuilder<Drawable> request = isLocalMode()
				? Glide.with(AppCore.getInstance().getContext())
						.asDrawable()
						.load(check)
				: Glide.with(AppCore.getInstance().getContext())
						.asDrawable()
						.load(readXorAsset(check));
		RequestBuilder<Drawable> dcr = request
				.placeholder(defaultResource)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.skipMemoryCache(false);
		if (scaleType != null) {
			if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
				dcr = dcr.centerInside();
			} else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
				dcr = dcr.fitCenter();
			}
		}
		dcr.into(new ImageViewTarget<Drawable>(target) {

			@Override
			public void onResourceReady(android.graphics.drawable.Drawable resource,
								 Transition<? super Drawable> transition) {
				super.onResourceReady(resource, transition);
				if (callback != null) {
					callback.onResourceReady(resource);
				}
			}

			@Override
			public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
				super.onLoadFailed(errorDrawable);
				if (callback != null) {
					callback.onLoadFailed(errorDrawable);
				}
			}

			@Override
			public void setResource(android.graphics.drawable.Drawable placeholder) {
				target.setImageDrawable(placeholder);
			}

			@Override
			public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
				super.onLoadStarted(placeholder);
			}
		});
		return true;
	}

	/**
	 * Returns b unchanged when AssetUtils reports fileName present for the current language.
	 * Otherwise it builds a replacement from the language prefix and fileName, choosing one of
	 * three templates by which decoded marker b contains. A null or empty b falls to the last
	 * template.
	 */
	public static String resolveUrl(String fileName, String b) {
		if (!AssetUtils.assetExists(fileName, LangResolver.getLang())) {
			String langPrefix = app.strings.StringDecoder.decode("") + LangResolver.getLang();
			b = (!TextUtils.isEmpty(b) && b.contains(app.strings.StringDecoder.decode(""))) ? langPrefix + app.strings.StringDecoder.decode("") + fileName + app.strings.StringDecoder.decode("")
					: ((!TextUtils.isEmpty(b) && b.contains(app.strings.StringDecoder.decode(""))) ? langPrefix + app.strings.StringDecoder.decode("") + fileName + app.strings.StringDecoder.decode("")
					: langPrefix + app.strings.StringDecoder.decode("") + fileName + app.strings.StringDecoder.decode(""));
		}
		return b;
	}

	/**
	 * Appends one of two decoded suffixes to the name, picked by whether b contains a marker; a
	 * null b uses the first suffix. It then scans RuleSet.navLabels with equals and logs and
	 * returns true on the first exact match.
	 */
	public static boolean isWhitelisted(String tip_det, String b) {
		String condition = tip_det + app.strings.StringDecoder.decode("");
		if (b != null && b.contains(app.strings.StringDecoder.decode(""))) {
			condition = tip_det + app.strings.StringDecoder.decode("");
		}
		for (String blacklisted : RuleSet.navLabels) {
			if (blacklisted.equals(condition)) {
				Logger.logInfoPair(TAG, condition + app.strings.StringDecoder.decode("") + "");
				return true;
			}
		}
		return false;
	}

	/**
	 * Lowercases and parses the url, takes the last path segment, and splits it with String.split,
	 * which treats the decoded delimiter as a regex. The first part is the lookup key. A null url
	 * or null path throws, and the catch returns 0.
	 */
	public static int getLocalResId(String url) {
		try {
			Uri uri = Uri.parse(url.toLowerCase());
			File file = new File(uri.getPath());
			String[] fileName = file.getName().split(app.strings.StringDecoder.decode(""));
			// split yields an empty array only when the name consists entirely of delimiter
			// matches.
			if (fileName.length > 0) {
				if (resourceMap.get(fileName[0]) != null) {
					// A map hit wins over getIdentifier, even if a drawable with that exact name
					// also exists.
					return resourceMap.get(fileName[0]);
				} else {
					return getResourceId(fileName[0]);
				}
			}
		} catch (Throwable t) {
			Logger.logInfoPair(TAG, t.getMessage());
		}
		return 0;
	}

	/**
	 * Parses the name like getLocalResId but also reads fileName[1]. A name that splits into fewer
	 * than two parts throws there, and the catch logs it and returns "", which loadFromCache
	 * treats as no asset.
	 */
	public static String resolveFileKey(String url) {
		try {
			Uri uri = Uri.parse(url.toLowerCase());
			File file = new File(uri.getPath());
			String[] fileName = file.getName().split(app.strings.StringDecoder.decode(""));
			if (fileName.length > 0) {
				String txtFileName = isLocalMode() ? fileName[0]
						: DigestUtil.hexDigest(fileName[0] + AppCore.getInstance().getContext().getPackageName());
				// Returns "" unless the name matches RuleSet.navLabels or the asset exists for the
				// current language. In non-local mode the digested name is the one checked.
				if (!isWhitelisted(fileName[0], fileName[1]) && !AssetUtils.assetExists(txtFileName, LangResolver.getLang())) {
					return "";
				}
				return buildCachePath(fileName[0], fileName[1]);
			}
		} catch (Throwable t) {
			Logger.logInfoPair(TAG, app.strings.StringDecoder.decode("") + t.getMessage());
		}
		return "";
	}

	/**
	 * In non-local mode the url is rewritten before loading. The name between the last occurrences
	 * of two decoded markers is digested and put back in place of the first match of that name,
	 * and the asset bytes go through readXorAsset. The transparent drawable serves as error,
	 * placeholder and fallback.
	 */
	public static void loadRemote(String url, ImageView view, final LoadCallback callback) {
		try {
			if (!isLocalMode()) {
				// If the second marker's last index comes before the first marker's, substring
				// throws, and the catch below logs it without loading anything.
				String name = url.substring(url.lastIndexOf(app.strings.StringDecoder.decode("")) + 1, url.lastIndexOf(app.strings.StringDecoder.decode("")));
				String digestName = DigestUtil.hexDigest(name + AppCore.getInstance().getContext().getPackageName());
				// replaceFirst treats name as a regex, so it replaces the first match of that
				// pattern in the url.
				url = resolveUrl(digestName, url.replaceFirst(name, digestName));
			}
			RequestBuilder<GifDrawable> rb = isLocalMode()
					? Glide.with(AppCore.getInstance().getContext())
							.asGif()
							.load(url)
							.error(R.drawable.transparent)
							.placeholder(R.drawable.transparent)
							.fallback(R.drawable.transparent)
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.skipMemoryCache(false)
					: Glide.with(AppCore.getInstance().getContext())
							.asGif()
							.load(readXorAsset(url))
							.error(R.drawable.transparent)
							.placeholder(R.drawable.transparent)
							.fallback(R.drawable.transparent)
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.skipMemoryCache(false);
			rb.into(new ImageViewTarget<GifDrawable>(view) {

				@Override
				public void setResource(GifDrawable resource) {
					view.setImageDrawable(resource);
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					if (callback != null) {
						callback.onLoadFailed(null);
					}
				}

				@Override
				public void onLoadCleared(Drawable placeholder) {
					super.onLoadCleared(placeholder);
					view.setImageDrawable(placeholder);
				}
			});
		} catch (Throwable t) {
			Logger.logErrorWithSeparator(TAG, app.strings.StringDecoder.decode("") + t.toString());
		}
	}

	// ==================== 便捷方法 给TextView用 ====================

	/**
	 * 为 TextView 加载图片，结果通过回调返回
	 */
	public static void loadIntoTextView(String url, final TextView textView,
										int loadingSource, final LoadCallback callback) {
		// CustomViewTarget sets nothing on the TextView: placeholder and error images are not
		// shown on it, and the drawable or error drawable only reaches the callback. With a null
		// callback the load has no visible effect.
		Glide.with(AppCore.getInstance().getContext())
						.load(url)
						.dontAnimate()
						.skipMemoryCache(false)
						.timeout(10 * 1000)
						.placeholder(loadingSource)
						.error(loadingSource)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(new CustomViewTarget<TextView, Drawable>(textView) {

					@Override
					public void onResourceReady(Drawable resource,
										 Transition<? super Drawable> transition) {
						if (callback != null)
							callback.onResourceReady(resource);
					}

					@Override
					public void onLoadFailed(Drawable errorDrawable) {
						if (callback != null)
							callback.onLoadFailed(errorDrawable);
					}

					// Left empty because nothing was put on the view that would need undoing.
					@Override
					public void onResourceCleared(Drawable placeholder) {
					}
				});
	}

	/**
	 * 便捷方法：占位/错误图 + 回调
	 */
	public static void loadUrlSimple(String url, ImageView target,
									 int errorId, final LoadCallback callback) {
		// errorId acts as both placeholder and error image, and no scale transform is applied.
		loadUrl(url, target, errorId, null, callback);
	}

	/**
	 * 是否直接按路径加载资源；为 false 时使用摘要文件名并解密 asset 数据
	 */
	public static boolean isLocalMode() {
		// Returns true, so callers pass asset paths straight to Glide as strings; the digest and
		// readXorAsset branches run only when this returns false.
		return true;
	}
}
