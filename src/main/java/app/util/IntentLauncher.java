/*
 * Opens URLs and deep links in other installed apps, and reports from the main process whether a
 * package is installed. openUrl asks queryUrlHandlers for handlers of a fixed intent. With exactly
 * one handler it starts a plain view intent. Otherwise it walks preferredPackages in order, then
 * the handler list, passing each package to openInPackage until one launch succeeds. openDeepLink
 * rewrites a URL onto linkPrefix and sends it to targetPackage when isTargetInstalled says so, and
 * can fall back to openUrl. isPackageInstalled only reports true inside the process whose name,
 * from getProcessName, equals the app's package name.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

public class IntentLauncher {

  public static final String logTag = IntentLauncher.class.getName();

  /**
   * openDeepLink keeps a URL that already starts with linkPrefix. Otherwise it removes
   * strippedPrefix or altPrefix, only the first one that matches, and then prepends linkPrefix.
   */
  public static final String linkPrefix = StringDecoder.decode("");
  public static final String strippedPrefix = StringDecoder.decode("");
  public static final String altPrefix = StringDecoder.decode("");
  /**
   * openDeepLink restricts its intent to this package, and isTargetInstalled checks whether it is
   * installed.
   */
  public static final String targetPackage = StringDecoder.decode("");

  /**
   * The list order is the priority openUrl uses when it does not find exactly one handler; the
   * static block fills it at class load.
   */
  public static List<String> preferredPackages = new ArrayList<>();

  static {
    // These two decode results are discarded; only the adds below change the list.
    StringDecoder.decode("");
    StringDecoder.decode("");
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
    preferredPackages.add(StringDecoder.decode(""));
  }

  /**
   * A null or empty url does nothing, and no result is reported to the caller.
   */
  public static void openUrl(Context context, String url) {
    if (TextUtils.isEmpty(url)) return;

    // handlers come from a fixed intent that does not involve url, so the single-handler shortcut
    // depends only on what is installed.
    List<ResolveInfo> handlers = queryUrlHandlers(context);
    if (handlers != null && handlers.size() == 1) {
      startViewIntent(context, url);
    } else {
      List<String> priorityList = preferredPackages;
      Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
      PackageManager pm = context.getPackageManager();
      // appList is resolved against this url, so a preferred package is tried only when it can
      // handle it.
      List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
      for (String preferredPackage : priorityList) {
        for (ResolveInfo ri : appList) {
          if (preferredPackage != null && preferredPackage.equals(ri.activityInfo.packageName)) {
            if (openInPackage(context, url, ri.activityInfo.packageName)) return;
            // The first matching entry ends the inner loop even when the launch returns false, so
            // each preferred package gets one attempt before the next.
            break;
          }
        }
      }
      // As a last resort, each package from the url-independent handler list is tried in order; if
      // the list is null or all attempts fail, nothing opens.
      if (handlers != null) {
        for (ResolveInfo rInfo : handlers) {
          if (openInPackage(context, url, rInfo.activityInfo.packageName)) return;
        }
      }
    }
  }

  public static List<ResolveInfo> queryUrlHandlers(Context context) {
    String category = StringDecoder.decode("");
    String category2 = StringDecoder.decode("");
    String action = StringDecoder.decode("");

    Intent intent = new Intent(action);
    intent.addCategory(category);
    intent.addCategory(category2);
    // Passing a null type to setDataAndType leaves the intent with data only and no MIME type.
    intent.setDataAndType(Uri.parse(StringDecoder.decode("")), null);

    final PackageManager pm = context.getPackageManager();
    return pm.queryIntentActivities(intent, 32);
  }

  public static String getProcessName(Context context) {
    BufferedReader cmdlineReader = null;
    int pid = android.os.Process.myPid();
    ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
    // A missing ActivityManager returns null at once, without trying the command fallback.
    if (manager == null) return null;
    List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
    if (processList != null) {
      for (ActivityManager.RunningAppProcessInfo pi : processList) {
        if (pi.pid == pid) return pi.processName;
      }
    }
    // Fallback: run a command for this pid and take the last field of its second output line
    Process process = null;
    try {
      process = Runtime.getRuntime().exec(StringDecoder.decode("") + pid);
      cmdlineReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      // The first output line is read and discarded, and only the second is split. Because the
      // limit is positive, trailing empty fields are kept, so a line ending with the separator
      // yields an empty name.
      if (cmdlineReader.readLine() != null) {
        String procName = cmdlineReader.readLine();
        if (procName != null) {
          String[] nameParts = procName.split(StringDecoder.decode(""), Integer.MAX_VALUE);
          String name = nameParts[nameParts.length - 1];
          return name;
        }
      }
    } catch (Throwable ioe) {
      ioe.printStackTrace();
    } finally {
      // The finally block also runs after the early return of a name, so the reader is closed and
      // the process destroyed on every path.
      try {
        if (cmdlineReader != null) cmdlineReader.close();
      } catch (IOException e1) {
        Logger.logErrorWithSeparator(logTag, e1.toString());
      }
      if (process != null) process.destroy();
    }
    return null;
  }

  public static boolean startViewIntent(final Context context, final String url) {
    if (url == null) return false;
    Uri uri = Uri.parse(url);
    if (uri != null) {
      Intent intent = new Intent(StringDecoder.decode(""), uri);
      // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
        // The method returns true only when startActivity did not throw; lookup failures and other
        // errors are logged and give false.
        return true;
      } catch (ActivityNotFoundException e) {
        Logger.logInfo(StringDecoder.decode("") + url);
      } catch (Exception exp) {
        Logger.logErrorMessage(exp.getMessage());
        Logger.logInfo(StringDecoder.decode("") + url);
      }
    }
    return false;
  }

  public static boolean openInPackage(Context context, String link, String packageName) {
    String name;
    try {
      PackageManager mgr = context.getApplicationContext().getPackageManager();
      // The launch intent is used only to learn the package's launcher activity class, which then
      // receives the link.
      Intent intentLaunch = mgr.getLaunchIntentForPackage(packageName);
      if (intentLaunch == null) {
        return false;
      } else {
        // If resolveActivity returns null, getClassName throws, and the catch turns that into
        // false.
        ComponentName cn = intentLaunch.resolveActivity(mgr);
        name = cn.getClassName();
      }
    } catch (Exception e) {
      Logger.logErrorWithSeparator(logTag, e.toString());
      return false;
    }
    if (TextUtils.isEmpty(name)) return false;

    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(StringDecoder.decode(""));
    intent.setData(Uri.parse(link));
    intent.setClassName(packageName, name);
    // Exceptions from this startActivity are not caught here and reach the caller; true means only
    // that the start was requested.
    context.startActivity(intent);
    return true;
  }

  @SuppressLint("NewApi")
  public static boolean openDeepLink(Context context, String url, boolean openOtherwise) {
    if (context == null || TextUtils.isEmpty(url)) return false;

    if (isTargetInstalled(context)) {
      try {
        if (!url.startsWith(linkPrefix)) {
          if (url.startsWith(strippedPrefix)) {
            // replace removes every occurrence of the prefix, not only the leading one. For
            // example, strippedPrefix + "x" becomes "x" and then linkPrefix + "x".
            url = url.replace(strippedPrefix, "");
          } else if (url.startsWith(altPrefix)) {
            url = url.replace(altPrefix, "");
          }
          url = linkPrefix + url;
        }

        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
        intent.setPackage(targetPackage);
        // An Activity context gets document and no-history flags. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
      } catch (Exception e) {}
    } else {
      if (!openOtherwise) return false;
    }

    // openUrl is reached after a failed targeted launch, or when the target is missing and
    // openOtherwise is true; the method still returns false either way.
    openUrl(context, url);

    return false;
  }

  /**
   * The parameter hides the static targetPackage field. The result is false outside the main
   * process even when the package exists, and a missing package gives false without logging.
   */
  public static boolean isPackageInstalled(Context context, String targetPackage) {
    boolean isInstalled = false;
    if (context == null || targetPackage == null) return false;

    try {
      if (isMainProcess(context)) {
        context.getPackageManager().getPackageInfo(targetPackage, 1024);
        isInstalled = true;
      }
    } catch (PackageManager.NameNotFoundException e) {

    } catch (Exception e) {
      Logger.logErrorWithSeparator(logTag, e.getMessage());
    }
    return isInstalled;
  }

  /**
   * A null process name or any exception counts as not the main process, so callers then get
   * false.
   */
  public static boolean isMainProcess(Context context) {
    try {
      String processName = getProcessName(context);
      if (processName != null)
        return processName.equals(context.getPackageName());
    } catch (Exception e) {
      Logger.logErrorWithSeparator(logTag, e.getMessage());
    }
    return false;
  }

  public static boolean isTargetInstalled(Context context) {
    return isPackageInstalled(context, targetPackage);
  }
}
