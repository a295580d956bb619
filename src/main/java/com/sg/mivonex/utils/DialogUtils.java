/*
 * Builds and shows modal dialogs for deleting an item, a connection notice, keeping or discarding
 * an image, app updates, opening an app in the Play Store, and editing styled text. Several of
 * them size their window to nine tenths of AppConstants.screenWidth over a transparent background.
 * The text dialog keeps its state in static fields (editor, color, font index, bold and italic
 * flags), so those choices carry over from one opening to the next. A font is applied by loading
 * an asset file picked from the two flags and the font index.
 */
package com.sg.mivonex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.common.module.model.AdsOfThisCategory;
import com.common.module.view.CustomRecyclerView;
import com.sg.mivonex.R;
import com.sg.mivonex.adapters.ColorListAdapter;
import com.sg.mivonex.adapters.FontTypeListAdapter;

import java.io.File;

public class DialogUtils {

    /**
     * This is replaced each time showChangeTextDialog runs, so it refers to the editor of the most
     * recently built text dialog.
     */
    public static EditText textEditor;
    public static float textSize = 20f;
    public static boolean bold, italic;
    public static int fontIndex;

    /**
     * Holds a color resource id, not a color value. It is resolved with ContextCompat.getColor
     * when applied, and it persists from one dialog to the next.
     */
    public static int textColor = R.color.black;

    public static void showDeleteDialog(Context context, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_del_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        final TextView tvDelete = dialog.findViewById(R.id.tvDelete);

        // The caller's listener runs before the dialog is cancelled and receives the tapped Delete
        // view.
        tvDelete.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.cancel();
        });

        tvCancel.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    public static void showInternetConnectionDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_internet_connection);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This width replaces the MATCH_PARENT width set just above; with integer division, a
            // screen width of 1080 gives 1080 - 108 = 972. screenWidth must be assigned before
            // this runs, because at its default of 0 the width becomes 0.
            layoutParams.width = AppConstants.screenWidth - AppConstants.screenWidth / 10;
            window.setAttributes(layoutParams);
        }

        AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.show();
    }

    public static void showKeepOrDiscardDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_keep_discard_image);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvYes = dialog.findViewById(R.id.tvYes);
        CardView cvNo = dialog.findViewById(R.id.cvNo);

        tvYes.setOnClickListener(view -> {
            // context must be an Activity or the cast below throws ClassCastException; Yes closes
            // both the dialog and the screen behind it.
            dialog.dismiss();
            ((Activity) context).finish();
        });

        cvNo.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public static void showUpdateCheckDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_update_check_temp);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Uses the same nine-tenths width as the connection dialog.
            layoutParams.width = AppConstants.screenWidth - AppConstants.screenWidth / 10;
            window.setAttributes(layoutParams);
        }

        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        tvUpdateNow.setOnClickListener(view -> {
            AppUtils.openPlayStore(context);
            dialog.cancel();
        });

        tvLater.setOnClickListener(view -> dialog.cancel());

        // Touches outside the dialog are ignored, so only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showAppUpdateDialog(Context context, String versionName, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_app_update_available);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = AppConstants.screenWidth - AppConstants.screenWidth / 10;
            window.setAttributes(layoutParams);
        }

        TextView tvAppVersion = dialog.findViewById(R.id.tvAppVersion);
        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        // The version name is appended directly after the new_version string, with no separator
        // added here.
        tvAppVersion.setText(context.getResources().getString(R.string.new_version).concat(versionName));
        // The caller's listener is attached directly, so tapping this button does not close the
        // dialog by itself.
        tvUpdateNow.setOnClickListener(listener);
        tvLater.setOnClickListener(view -> dialog.cancel());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showNavigateToPlayStoreDialog(Activity activity, AdsOfThisCategory adsOfThisCategory,
                                                     View.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_navigate_playstore);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = AppConstants.screenWidth - AppConstants.screenWidth / 10;
            window.setAttributes(layoutParams);
        }

        AppCompatImageView imageView = dialog.findViewById(R.id.ivAdvAppLogo);
        AppCompatTextView appName = dialog.findViewById(R.id.tvAdvAppName);
        TextView description = dialog.findViewById(R.id.tvAdvDescription);
        TextView yesBtn = dialog.findViewById(R.id.tvYes);
        TextView noBtn = dialog.findViewById(R.id.tvNo);

        MediaUtils.bindAppLogoAndName(imageView, adsOfThisCategory.getAppLogo(),
                adsOfThisCategory.getAppName(), appName, activity);
        // The message is three pieces joined in order: the are_you_sure_you_want_to_open string,
        // the app name, and the in_playstore string.
        description.setText(activity.getResources().getString(R.string.are_you_sure_you_want_to_open)
                .concat(adsOfThisCategory.getAppName())
                .concat(activity.getResources().getString(R.string.in_playstore)));

        yesBtn.setOnClickListener(view -> {
            // The dialog is dismissed first, so the listener runs with the dialog already gone.
            dialog.dismiss();
            listener.onClick(view);
        });

        noBtn.setOnClickListener(view -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showChangeTextDialog(Context context, View.OnClickListener listener, String text) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_change_text_view);
        AssetManager am = context.getAssets();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = AppConstants.screenWidth - AppConstants.screenWidth / 10;
            window.setAttributes(layoutParams);
        }

        final TextView tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle);
        textEditor = dialog.findViewById(R.id.edtEditableTextView);
        // An empty string keeps whatever text the layout gives the editor; a non-empty one
        // replaces it.
        if (!text.isEmpty()) {
            textEditor.setText(text);
        }

        final Button btnTextFont = dialog.findViewById(R.id.btnTextFont);
        final Button btnTextColor = dialog.findViewById(R.id.btnTextColor);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnOk = dialog.findViewById(R.id.btnOk);

        final LinearLayout llTextBold = dialog.findViewById(R.id.llTextBold);
        final LinearLayout llTextItalic = dialog.findViewById(R.id.llTextItalic);

        final SeekBar sbTextSize = dialog.findViewById(R.id.sbTextSize);
        final CustomRecyclerView rvColorList = dialog.findViewById(R.id.rvColorList);
        final CustomRecyclerView rvFontTypeList = dialog.findViewById(R.id.rvFontTypeList);

        // Because textColor is static, the editor starts with the color last chosen in any earlier
        // opening.
        textEditor.setTextColor(ContextCompat.getColor(context, textColor));
        tvDialogTitle.setText(context.getString(R.string.addText));

        final ColorListAdapter colorListAdapter = new ColorListAdapter(context, colorIndex -> {
            if (!skipColorUpdate) {
                // The resource id is stored rather than the resolved color, so later openings
                // resolve it again through getColor.
                textColor = AppConstants.colorPalette[colorIndex];
                textEditor.setTextColor(ContextCompat.getColor(context, AppConstants.colorPalette[colorIndex]));
            }
        });

        final FontTypeListAdapter fontTypeListAdapter = new FontTypeListAdapter(context, am,
                position -> {
                    // The position is kept so that toggling bold or italic can reload the same
                    // index from the matching style folder.
                    fontIndex = position;
                    applyTextFont(position, textEditor, am);
                });

        btnTextColor.setOnClickListener(view -> {
            // Clearing the flag lets color picks take effect again once the color list is shown.
            skipColorUpdate = false;
            rvColorList.setVisibility(View.VISIBLE);
            rvFontTypeList.setVisibility(View.GONE);
        });

        btnTextFont.setOnClickListener(view -> {
            rvColorList.setVisibility(View.GONE);
            rvFontTypeList.setVisibility(View.VISIBLE);
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnOk.setOnClickListener(view -> {
            // The listener receives btnOk and runs before the dismiss, while textEditor still
            // holds the entered text.
            listener.onClick(btnOk);
            dialog.dismiss();
        });

        llTextBold.setOnClickListener(view -> {
            // Flips the flag and reloads the font at fontIndex with the new bold and italic pair.
            // It then shades the row when bold is on and clears the shade when it is off.
            bold = !bold;
            applyTextFont(fontIndex, textEditor, am);
            if (bold) {
                llTextBold.setBackgroundColor(ContextCompat.getColor(context, R.color.blackOpacity));
            } else {
                llTextBold.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        });

        llTextItalic.setOnClickListener(view -> {
            italic = !italic;
            applyTextFont(fontIndex, textEditor, am);
            if (italic) {
                llTextItalic.setBackgroundColor(ContextCompat.getColor(context, R.color.blackOpacity));
            } else {
                llTextItalic.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        });

        sbTextSize.setOnSeekBarChangeListener(new TextSizeChangeListener(sbTextSize));

        setupColorList(AppConstants.colorPalette, rvColorList, colorListAdapter);
        // The font list shows the regular fonts, so fontIndex is a position in listRegularFonts.
        // applyTextFont reuses that same index in the bold, italic and bold_italic lists.
        setupFontTypeList(AppUtils.listRegularFonts(am), rvFontTypeList, fontTypeListAdapter);
        dialog.show();
    }

    // While set, picking a color from the list leaves the text color unchanged.
    public static boolean skipColorUpdate;

    /**
     * Picks the style folder from the two flags; for example, bold on, italic off and position 2
     * give the asset path fonts/bold/ followed by listBoldFonts(am)[2]. The four font lists must
     * share order and length, because a position past the end of the chosen list throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void applyTextFont(Integer position, EditText editText, AssetManager am) {
        if (bold && italic) {
            editText.setTypeface(Typeface.createFromAsset(am, "fonts/"
                    .concat("bold_italic").concat(File.separator)
                    .concat(AppUtils.listBoldItalicFonts(am)[position])));
        } else if (bold) {
            editText.setTypeface(Typeface.createFromAsset(am, "fonts/"
                    .concat("bold").concat(File.separator).concat(AppUtils.listBoldFonts(am)[position])));
        } else if (italic) {
            editText.setTypeface(Typeface.createFromAsset(am, "fonts/"
                    .concat("italic").concat(File.separator)
                    .concat(AppUtils.listItalicFonts(am)[position])));
        } else {
            editText.setTypeface(Typeface.createFromAsset(am, "fonts/"
                    .concat("regular").concat(File.separator)
                    .concat(AppUtils.listRegularFonts(am)[position])));
        }
    }

    /**
     * Attaches the adapter, then hands it the same array that the color callback indexes into, so
     * positions in the list match palette indexes.
     */
    private static void setupColorList(int[] listColor, final CustomRecyclerView rvColorList, ColorListAdapter colorListAdapter) {
        rvColorList.setHasFixedSize(false);
        rvColorList.setAdapter(colorListAdapter);
        colorListAdapter.setColors(listColor);
    }

    /**
     * Attaches the adapter, then hands it the font file names; the position it reports back is an
     * index into this array.
     */
    private static void setupFontTypeList(String[] listFont, final CustomRecyclerView rvFontTypeList,
                                          FontTypeListAdapter fontTypeListAdapter) {
        rvFontTypeList.setHasFixedSize(false);
        rvFontTypeList.setAdapter(fontTypeListAdapter);
        fontTypeListAdapter.setFontNames(listFont);
    }
}
