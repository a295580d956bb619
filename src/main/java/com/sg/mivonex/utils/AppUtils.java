/*
 * Static helpers used across the app for sharing content, opening the store and system settings,
 * posting notifications, checking connectivity and install source, saving and rotating JPEG
 * bitmaps, building styled toasts, loading sticker fonts from assets and blurring backgrounds.
 * Several methods share state through AppConstants. Its directory paths drive
 * createAppDirectories, saveBitmap, saveImageAndScan and clearCacheDir, and storeScreenSize writes
 * the screen size back into it. Both save methods call createAppDirectories themselves, so they
 * need no setup call. The font helpers read the bold and italic flags in DialogUtils to choose an
 * asset folder.
 */
package com.sg.mivonex.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sg.mivonex.R;
import com.sg.mivonex.activities.SplashActivity;
import com.sg.mivonex.utils.analytics.EventLogger;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.bravobit.ffmpeg.FFmpeg;

/**
 * Class with general app utility functions
 */

public class AppUtils {

    /**
     * Deletes a file or a whole directory tree depth-first, emptying each directory before
     * removing it. It returns false as soon as a plain file in the current directory cannot be
     * deleted, and the remaining entries stay in place. Neither the outcome of nested directories
     * nor the removal of dir itself changes the result, which is otherwise true. A null listing is
     * treated as an empty directory.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    File f = new File(dir, children[i]);
                    if (f.isDirectory()) {
                        deleteRecursively(f);
                    } else {
                        boolean success = f.delete();
                        if (!success) {
                            return false;
                        }
                    }
                }
            }
        }
        dir.delete();
        return true;
    }

    /**
     * Sends the text, followed by a link to this app's store page built from its package name,
     * through a system chooser titled Share.
     */
    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Shares a JPEG file together with the app's share message and store link. An empty
     * packageName leaves the choice of receiver to the system; any other value sends the intent
     * straight to that package. The cast requires the context to be an Activity, and the result
     * comes back to its onActivityResult with request code 56.
     */
    public static void shareImage(Context context, String path, final String packageName) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        shareIntent.setType("image/jpeg");
        File mediaFile = new File(path);
        Uri mediaUri;
        // From API 24 on, file URIs may not be passed to other apps, so a content URI is built
        // through a FileProvider. Its authority is the package name plus ".provider", and the
        // manifest must declare that authority or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mediaFile);
        } else {
            mediaUri = Uri.fromFile(mediaFile);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (!packageName.isEmpty()) {
            shareIntent.setPackage(packageName);
        }
        ((Activity) context).startActivityForResult(shareIntent, 56);
    }

    public static FFmpeg getFFmpegIfSupported(Context context) {
        FFmpeg ff = FFmpeg.getInstance(context);
        if (ff.isSupported()) {
            return ff;
        } else {
            return null;
        }
    }

    /**
     * Reports whether a network connection is usable. It first asks the application context for
     * the connectivity service and falls back to the given context if that throws. A missing
     * service, or any exception while querying, yields false.
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivity = null;
        try {
            connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            if (connectivity != null) {
                // On API 21 and later only the active network counts, and a network that is still
                // connecting is accepted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
                    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                }
                // Older versions scan every network and need one in the CONNECTED state; the first
                // match is logged with its type name.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            EventLogger.logDebug("Utils", "isConnectingToInternet: NETWORKNAME=" + anInfo.getTypeName());
                            return true;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Removes the temp directory itself, not only its contents. Either save method recreates it
     * through createAppDirectories.
     */
    public static void clearCacheDir() {
        File tmpDir = new File(AppConstants.slophiesTempDir);
        if (tmpDir.exists()) {
            deleteRecursively(tmpDir);
        }
    }

    /**
     * A package counts as installed only when it has a launchable activity, so an installed app
     * without a launcher entry reports false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        return launchIntent != null;
    }

    /**
     * Opens this app's store listing through a market URI. If no app handles that scheme, it falls
     * back to the web listing in a new task.
     */
    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions get the same flags
        // without it. NO_HISTORY keeps the store screen off the back stack, and NEW_TASK lets a
        // non-activity context start it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * Opens the system details screen for this app, where permissions can be changed. A
     * requestCode above zero reports back through onActivityResult; zero or a negative value just
     * starts the screen.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Builds the intent that a notification tap fires. NEW_TASK together with CLEAR_TASK replaces
     * any existing task, so the splash screen starts fresh as the root. The boolean extra under
     * launchedFromNotifKey lets the splash tell that it came from a notification.
     */
    public static Intent createSplashIntent(Context context) {
        Intent notifIntent = new Intent(context, SplashActivity.class);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notifIntent.putExtra(AppConstants.launchedFromNotifKey, true);
        return notifIntent;
    }

    /**
     * Posts a notification that fires notifIntent when tapped. The id is both the notification id,
     * so posting again with the same id replaces the earlier notification, and the PendingIntent
     * request code, so different ids keep separate intents.
     */
    public static void showNotification(Context context, String channelId, int id, final String title,
                                        final String message, Intent notifIntent) {
        String channelName = context.getString(R.string.scheduled_notification);
        String channelDescription = context.getString(R.string.scheduled_notification);
        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // notification intent to open app
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                notifIntent, PendingIntent.FLAG_ONE_SHOT);
        // The pending intent above is FLAG_ONE_SHOT, so it can be sent only once.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        // From API 26 every notification needs a channel, so the channel is registered on each
        // call. Registering an id that already exists only updates its name and description, and
        // both of these use the same string resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(message);
        notificationBuilder.setStyle(bigText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        // PRIORITY_LOW only affects devices below API 26; on newer ones the channel's default
        // importance decides how the notification appears.
        notificationBuilder.setPriority(Notification.PRIORITY_LOW);
        notificationBuilder.setColor(color);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Stores the default display's size in pixels in AppConstants.screenWidth and screenHeight.
     * Code that reads those fields gets their earlier values until this has run. If the window
     * service is missing, the fields are left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void storeScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        AppConstants.screenWidth = size.x;
        AppConstants.screenHeight = size.y;
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the temp directory, which clearCacheDir
     * empties. The file name comes from the current time in milliseconds, so two saves within the
     * same millisecond share a path and the second overwrites the first.
     */
    public static String saveBitmap(Bitmap bitmap) {
        String path;
        File f;
        AppUtils.createAppDirectories();
        path = AppConstants.slophiesTempDir + File.separator + "img" + System.currentTimeMillis() + ".jpg";
        f = new File(path);
        try {
            FileOutputStream output = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
            output.flush();
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Saves to the images directory, then broadcasts a media scan so the picture shows up in
     * galleries. Returns the path, or null when the file could not be written.
     */
    public static String saveImageAndScan(Context context, Bitmap bitmap) {
        String path;
        File f;
        createAppDirectories();
        path = AppConstants.slophiesImagesDir + File.separator + "img" + System.currentTimeMillis() + ".jpg";
        f = new File(path);
        try {
            FileOutputStream output = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
            output.flush();
            output.close();
            // The scan broadcast is sent only after the stream is flushed and closed, so the
            // scanner reads a complete file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        } catch (IOException e) {
            // If any write step throws, the broadcast that follows it is skipped and null tells
            // the caller that nothing was saved.
            path = null;
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Creates the base directory first, then the temp, video, images and gif directories,
     * including any missing parents, and skips the ones that already exist. The result of mkdirs
     * is not checked, so a directory that could not be made only shows up when a later write into
     * it throws.
     */
    public static void createAppDirectories() {
        File sDir = new File(AppConstants.slophiesDir);
        if (!sDir.exists())
            sDir.mkdirs();
        sDir = new File(AppConstants.slophiesTempDir);
        if (!sDir.exists())
            sDir.mkdirs();
        sDir = new File(AppConstants.slophiesVideoDir);
        if (!sDir.exists())
            sDir.mkdirs();
        sDir = new File(AppConstants.slophiesImagesDir);
        if (!sDir.exists())
            sDir.mkdirs();
        sDir = new File(AppConstants.slophiesGifDir);
        if (!sDir.exists())
            sDir.mkdirs();
    }

    /**
     * Rotates 90 degrees clockwise, so width and height swap, e.g. 1920x1080 becomes 1080x1920.
     * The bitmap is filtered, which smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Checks if the app is installed from the Play store. This is done by checking the installer
     * package name of the app.
     *
     * @return True if this app was installed from the PlayStore.
     */
    public static boolean isInstalledFromPlayStore(Context context) {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending",
                "com.google.android.feedback"));

        final String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        // The installer name is null when no installer was recorded, and that case returns false.
        return installer != null && validInstallers.contains(installer);
    }

    /**
     * Builds a toast with custom padding and background but does not show it; the caller must do
     * that. When the default toast view is a LinearLayout with exactly one TextView, the text is
     * recolored and a spinning, tinted icon is inserted before it. Any other layout gets only the
     * padding and background.
     */
    public static Toast makeStyledToast(Context context, int imageResId, CharSequence text,
                                        int duration, Drawable bg, int textColor, int imageColor, PorterDuff.Mode filterMode) {
        Toast toast = Toast.makeText(context, text, duration);
        View toastView = toast.getView();
        toastView.setPadding((int) context.getResources().getDimension(R.dimen.mediumPadding),
                (int) context.getResources().getDimension(R.dimen.tinyPadding),
                (int) context.getResources().getDimension(R.dimen.mediumPadding),
                (int) context.getResources().getDimension(R.dimen.tinyPadding));
        toastView.setBackgroundDrawable(bg);

        LinearLayout linearLayout = null;
        TextView smallTextView = null;
        if (toastView instanceof LinearLayout) {
            linearLayout = (LinearLayout) toastView;
            int childCount = linearLayout.getChildCount();

            if (childCount == 1) {
                View innerView = linearLayout.getChildAt(0);
                if (innerView instanceof TextView) {
                    smallTextView = (TextView) innerView;
                }
            }

            if (linearLayout != null && smallTextView != null) {
                LinearLayout.LayoutParams smallTextViewLayoutParams = (LinearLayout.LayoutParams) smallTextView.getLayoutParams();
                smallTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                smallTextView.setTextColor(textColor);

                // The icon size and margin are given in dp and rounded to pixels. At density 3.0,
                // 25 * 3 + 0.5 = 75.5 truncates to 75 px, and the 15 dp right margin becomes 45
                // px.
                final float scale = context.getResources().getDisplayMetrics().density;
                int size = (int) (25 * scale + 0.5f);

                LinearLayout.LayoutParams iconParams =
                        new LinearLayout.LayoutParams(size, size);
                iconParams.setMargins(0, 0, (int) (15 * scale + 0.5f), 0);

                iconParams.gravity = Gravity.CENTER_VERTICAL;

                ImageView toastImage = new ImageView(context);
                toastImage.setImageResource(imageResId);
                toastImage.setColorFilter(imageColor, filterMode);
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.object_rotate_reverse);
                toastImage.startAnimation(rotate);
                toastImage.setLayoutParams(iconParams);
                // Horizontal orientation puts the icon at index 0 beside the text instead of above
                // it.
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(toastImage, 0);
            }
        }
        return toast;
    }

    /**
     * Chooses the asset folder from DialogUtils.bold and DialogUtils.italic, where both together
     * select bold_italic. It lists that folder and loads the file at fontIndex, so the index
     * refers to the list for the current style. After a flag changes, the same index can name a
     * different font, and an index outside the list or a null fontIndex throws.
     */
    public static void applyFontToSticker(Integer fontIndex, TextSticker sticker, AssetManager assetManager) {
        Typeface typeface;
        String[] names;
        if (DialogUtils.bold && DialogUtils.italic) {
            names = listBoldItalicFonts(assetManager);
            typeface = Typeface.createFromAsset(assetManager, "fonts/bold_italic" + File.separator + names[fontIndex]);
            sticker.setTypeface(typeface);
        } else if (DialogUtils.bold) {
            names = listBoldFonts(assetManager);
            typeface = Typeface.createFromAsset(assetManager, "fonts/bold" + File.separator + names[fontIndex]);
            sticker.setTypeface(typeface);
        } else if (DialogUtils.italic) {
            names = listItalicFonts(assetManager);
            typeface = Typeface.createFromAsset(assetManager, "fonts/italic" + File.separator + names[fontIndex]);
            sticker.setTypeface(typeface);
        } else {
            names = listRegularFonts(assetManager);
            typeface = Typeface.createFromAsset(assetManager, "fonts/regular" + File.separator + names[fontIndex]);
            sticker.setTypeface(typeface);
        }
    }

    /**
     * Lists the file names in the regular font folder and returns an empty array on an I/O error.
     * The next three helpers do the same for the italic, bold and bold_italic folders.
     */
    public static String[] listRegularFonts(AssetManager assetManager) {
        String[] regularFontList = new String[0];
        try {
            regularFontList = assetManager.list("fonts/regular");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return regularFontList;
    }

    public static String[] listItalicFonts(AssetManager assetManager) {
        String[] fontList = new String[0];
        try {
            fontList = assetManager.list("fonts/italic");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontList;
    }

    public static String[] listBoldFonts(AssetManager assetManager) {
        String[] fontList = new String[0];
        try {
            fontList = assetManager.list("fonts/bold");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontList;
    }

    public static String[] listBoldItalicFonts(AssetManager assetManager) {
        String[] fontList = new String[0];
        try {
            fontList = assetManager.list("fonts/bold_italic");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontList;
    }

    /**
     * Blurs the bitmap through BlurUtils and wraps the result for use as a background. The input
     * bitmap is then recycled, so callers must not draw or reuse it after this call. If blurring
     * throws, the method returns null and the input is not recycled.
     */
    public static Drawable createBlurredDrawable(Activity context, Bitmap bitmap) {
        BitmapDrawable drawable = null;
        try {
            Bitmap blurred = BlurUtils.blurBitmap(context, bitmap);

            drawable = new BitmapDrawable(context.getResources(), blurred);
            // the source bitmap is no longer needed once the blurred copy exists
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

}
